package com.ixtebex.vellabex

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TileActionHandler
import com.bumptech.glide.Glide
import layout.TilesLayout
import tiletheme.ThemeColors
import vellabex.viewholders.AppSuggestionViewHolder
import vellabex.viewholders.PromotedTileClickListener

/**
 * The promoted tiles list: one card a tile, with its icon, its label (the typed text on a search
 * tile) and its highlight text; a tap hands the tile to [onTileClick].
 */
@Suppress("UNCHECKED_CAST")
class VellaBexView2(
    val dimens: VellaBexView.TileDimens,
    val onTileClick: TileActionHandler
) : RecyclerView.Adapter<AppSuggestionViewHolder>() {

    /** One shown tile with the look it takes from its list and the theme. */
    data class PromotedTileItem(
        val style: TilesLayout,
        val suggestion: AppSuggestionModel,
        val hasKeyboardHighlight: Boolean,
        val showBorderHighlight: Boolean,
        val theme: ThemeColors,
        val autoDark: Boolean,
        val allowBorderHighlight: Boolean
    )

    val differ: AsyncListDiffer<PromotedTileItem> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PromotedTileItem>() {
            override fun areItemsTheSame(oldItem: PromotedTileItem, newItem: PromotedTileItem) =
                oldItem.suggestion.id == newItem.suggestion.id &&
                    oldItem.suggestion.label() == newItem.suggestion.label()

            override fun areContentsTheSame(oldItem: PromotedTileItem, newItem: PromotedTileItem) =
                oldItem == newItem && oldItem.suggestion.pos == newItem.suggestion.pos
        })

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppSuggestionViewHolder =
        AppSuggestionViewHolder.Factory.create(
            parent, true, onTileClick as Function1<AppSuggestionModel, Unit>, dimens
        )

    override fun onBindViewHolder(holder: AppSuggestionViewHolder, position: Int) {
        val item = differ.currentList[position]
        val tile = item.suggestion
        val binding = holder.binding
        // Scrollable tiles have a fixed width; the others share the row.
        if (item.style.isScrollableTile) {
            binding.root.layoutParams.width =
                if (item.autoDark) dimens.largeScrollableTileSize else dimens.smallScrollableTileSize
        }
        binding.container.setCardBackgroundColor(item.theme.cardBackgroundColor())
        binding.title.text = tile.pos ?: tile.label()
        binding.title.setTextColor(item.theme.textColor())
        binding.subtitle.visibility = View.GONE
        // The highlight text shows only when a tile of the list has one.
        val highlight = tile.highlightText()
        binding.description.text = highlight
        binding.description.setTextColor(item.theme.textColor())
        binding.description.visibility =
            if (item.allowBorderHighlight && highlight.isNotEmpty()) View.VISIBLE else View.GONE
        binding.paddingEnd.visibility = if (item.hasKeyboardHighlight) View.VISIBLE else View.GONE
        binding.errorPreview.visibility = View.GONE
        binding.imageLoadingLottie.visibility = View.GONE
        binding.previewLottie.visibility = View.GONE
        // A tile without an icon url is a local app: its launcher icon is shown.
        val context = binding.root.context
        val icon: Any? =
            tile.iconUrl().ifEmpty {
                try {
                    context.packageManager.getApplicationIcon(tile.launchPackage())
                } catch (e: Exception) {
                    null
                }
            }
        Glide.with(context).load(icon).into(binding.imageView)
        binding.root.setOnClickListener(PromotedTileClickListener(holder, item))
    }
}
