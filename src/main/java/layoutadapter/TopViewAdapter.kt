package layoutadapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.actions2.InputLayoutMode
import app.keyboardlayout.LayoutItemView
import com.clusterdev.malayalamkeyboard.R

/**
 * The entries of the top bar's layout selector: one LayoutItemView for each input layout mode on
 * offer, the current one marked; a tap hands the mode and its position to onClick. Landscape shows
 * the wide images in a grid of spanCount columns.
 */
class TopViewAdapter(
    private val isLandscapeMode: Boolean,
    private val onClick: (InputLayoutMode, Int) -> Unit,
) : RecyclerView.Adapter<TopViewAdapter.ItemViewHolder>() {
    private var modes = availableModes()

    class ItemViewHolder(val itemView: LayoutItemView) : RecyclerView.ViewHolder(itemView)

    fun spanCount(): Int = modes.size.coerceAtLeast(1)

    /** Takes the modes on offer and the current one again. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems() {
        modes = availableModes()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = modes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutItemView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val mode = modes[position]
        val context = holder.itemView.context
        holder.itemView.bindItem(
            if (isLandscapeMode) mode.drawableIdWide else mode.drawableIdSingleLine,
            mode.isSelected,
            mode.getTitle(context),
            { onClick(mode, holder.bindingAdapterPosition) },
            ContextCompat.getColorStateList(context, R.color.input_layout_item_text),
            LayoutItemView.ItemState.ENABLED,
        )
    }

    private fun availableModes(): List<InputLayoutMode> =
        InputLayoutMode.Companion.getAvailableModes().filterIsInstance<InputLayoutMode>()
}
