package app.theme.select

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import com.ixtebex.themes.CustomPhotoTheme
import com.ixtebex.themes.KeyboardTheme as Theme
import com.ixtebex.themes.PhotoTheme
import com.ixtebex.themes.ThemeCategory
import com.ixtebex.themes.ThemeStorage

/**
 * One section of the theme picker: a header, then a tile for each theme (or for each colour
 * family, showing its current variant), and an optional "new theme" tile. A collapsed section
 * shows only its header until the header is tapped.
 */
class ThemeAdapter(
    val title: String,
    private val listener: ThemeAdapterListener,
    var items: ThemeItems,
    private val layout: ThemeItemLayout,
    collapsed: Boolean,
    private val showNewThemeEntry: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ThemeAdapterListener {
        fun onThemeClick(theme: Theme)

        fun onNewThemeClick()

        fun isPhotoThemeDownloading(theme: PhotoTheme): Boolean
    }

    sealed interface ThemeItems {
        data class ThemeListItems(val themes: List<Theme>) : ThemeItems

        data class ThemeCategoryItems(val categories: List<ThemeCategory>) : ThemeItems
    }

    sealed interface ThemeItemLayout {
        data object Row : ThemeItemLayout

        data class Grid(val columnCount: Int) : ThemeItemLayout
    }

    /** The themes of a plain list section. */
    var themesList: List<Theme> = (items as? ThemeItems.ThemeListItems)?.themes ?: emptyList()

    @JvmField
    var expanded: Boolean = !collapsed

    class HeaderViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: View = view.findViewById<View>(R.id.themePreview)!!
        val name: TextView = view.findViewById<TextView>(R.id.themeName)!!
        val selected: View = view.findViewById<View>(R.id.themeSelected)!!
        val progress: View = view.findViewById<View>(R.id.themeProgress)!!
    }

    private val themeCount: Int
        get() = when (val current = items) {
            is ThemeItems.ThemeListItems -> current.themes.size
            is ThemeItems.ThemeCategoryItems -> current.categories.size
        }

    /** A section with no themes shows nothing, not even its header. */
    override fun getItemCount(): Int =
        if (themeCount == 0) 0 else if (!expanded) 1 else 1 + themeCount + if (showNewThemeEntry) 1 else 0

    /** 1 is the header, 2 a grid tile and 3 a full-width row tile (see SpanSizeLookup). */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_HEADER
        layout is ThemeItemLayout.Grid -> TYPE_GRID_ITEM
        else -> TYPE_ROW_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_HEADER) {
            val header = HeaderViewHolder(inflater.inflate(R.layout.theme_section_header, parent, false) as TextView)
            header.itemView.setOnClickListener(HeaderClickListener(header))
            return header
        }
        return ThemeViewHolder(inflater.inflate(R.layout.theme_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            (holder.itemView as TextView).text = title
            return
        }
        holder as ThemeViewHolder
        val context = holder.itemView.context
        val index = position - 1
        if (index == themeCount) {
            holder.preview.setBackgroundColor(0xFFE0E0E0.toInt())
            holder.name.setText(R.string.themes_new_theme)
            holder.selected.visibility = View.GONE
            holder.progress.visibility = View.GONE
            holder.itemView.setOnClickListener { listener.onNewThemeClick() }
            return
        }
        val current = AppSettings.currentTheme()
        val theme = when (val all = items) {
            is ThemeItems.ThemeListItems -> all.themes[index]
            is ThemeItems.ThemeCategoryItems -> all.categories[index].let { category ->
                category.allThemes.find { it.matchesId(current.id) } ?: category.allThemes.first()
            }
        }
        holder.preview.setBackgroundColor(theme.resolveNavBarColor(context))
        // An own photo theme's tile shows its photo.
        if (theme is CustomPhotoTheme) holder.preview.background = Drawable.createFromPath(ThemeStorage.getCustomThemeImage(context, theme.id).path)
        holder.name.text = theme.id
        holder.selected.visibility = if (theme.matchesId(current.id)) View.VISIBLE else View.GONE
        holder.progress.visibility =
            if (theme is PhotoTheme && listener.isPhotoThemeDownloading(theme)) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onThemeClick(theme) }
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_GRID_ITEM = 2
        const val TYPE_ROW_ITEM = 3
    }
}
