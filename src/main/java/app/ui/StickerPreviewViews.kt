package app.ui

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtebex.common.ui.ClippedImageView

/** The views of the sticker_preview layout that the sticker preview binds. */
class StickerPreviewViews(
    @JvmField val root: View,
    val actionButton: AppCompatImageView,
    val bottomSheet: ConstraintLayout?,
    val buttonLayout: LinearLayout,
    val closePreviewButton: AppCompatImageView,
    val favouriteIcon: ImageView,
    val llNoNetwork: LinearLayout,
    val loading: ProgressBar,
    val moreButton: AppCompatImageView,
    val progressLayout: ConstraintLayout,
    val scrim: View?,
    val backButton: ImageButton,
    val favouriteButton: FrameLayout,
    val image: ClippedImageView,
    val nextButton: ImageButton,
    val sendButton: Button,
    val cancelButton: AppCompatImageView,
    val sendingProgressBar: ProgressBar,
)
