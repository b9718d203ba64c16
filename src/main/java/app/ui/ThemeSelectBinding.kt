package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView

/** View binding of layout/fragment_theme_select.xml. */
class ThemeSelectBinding(
    val root: FrameLayout,
    val borderToggle: Switch,
    val colorVariantsScroll: HorizontalScrollView,
    val deleteThemeImageView: ImageView,
    val editThemeImageView: ImageView,
    val colorVariantsLayout: LinearLayout,
    val photoToolsLayout: LinearLayout,
    val themeRecyclerView: RecyclerView,
    val variantsDivider: View,
)
