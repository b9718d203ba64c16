package com.ixtebex.vellabex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TileActionHandler
import app.callbacks.VellaBexResetAction
import app.ui.ActionTileBinding
import com.bumptech.glide.Glide
import layout.TilesLayout
import tiletheme.ThemeColors
import app.ui.ButtonTileBinding
import app.ui.CardTileBinding
import app.ui.ImageTileBinding
import app.ui.TextTileBinding
import vellabex.viewholders.AppSuggestionViewHolder
import vellabex.viewholders.AutoSizeLayoutListener
import vellabex.viewholders.AutoSizeViewHolder
import vellabex.viewholders.ButtonTileViewHolder
import vellabex.viewholders.CardTileViewHolder
import vellabex.viewholders.ImageTileViewHolder
import vellabex.viewholders.PromotedTileClickListener
import vellabex.viewholders.RetryTileViewHolder

/**
 * The promoted tiles list: each tile in its type's holder, with its icon, its label (the typed text
 * on a search tile) and its highlight text; a tap hands the tile to [onTileClick].
 */
@Suppress("UNCHECKED_CAST")
class VellaBexView2(
    val dimens: VellaBexView.TileDimens,
    val onTileClick: TileActionHandler,
    val onRetry: VellaBexResetAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** One shown tile with the look it takes from its list and the theme. */
    data class PromotedTileItem(
        val style: TilesLayout,
        val suggestion: AppSuggestionModel,
        val hasKeyboardHighlight: Boolean,
        val showBorderHighlight: Boolean,
        val theme: ThemeColors,
        val autoDark: Boolean,
        val allowBorderHighlight: Boolean
    ) {
        /** What a tap on the tile acts on (the tile listeners' name for its suggestion). */
        @JvmField val action: AppSuggestionModel = suggestion

        /** The same suggestion, under the name the tile holders' listeners read. */
        @JvmField val model: AppSuggestionModel = suggestion
    }

    val differ: AsyncListDiffer<PromotedTileItem> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PromotedTileItem>() {
            override fun areItemsTheSame(oldItem: PromotedTileItem, newItem: PromotedTileItem) =
                oldItem.suggestion.id == newItem.suggestion.id &&
                    oldItem.suggestion.label() == newItem.suggestion.label()

            override fun areContentsTheSame(oldItem: PromotedTileItem, newItem: PromotedTileItem) =
                oldItem == newItem && oldItem.suggestion.pos == newItem.suggestion.pos
        })

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * A tile's type picks its holder: a search tile is a text tile, a pill or append tile a button,
     * an install card a card, a banner tile an image, a failed request's error tile the retry tile,
     * and any other tile the horizontal app tile.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        val tile = item.suggestion
        return when {
            tile.isError() -> TYPE_RETRY
            tile.isSearch() -> TYPE_TEXT
            tile.isPill() || tile.isAppendTile() -> TYPE_BUTTON
            tile.cardType == "install_card" -> TYPE_CARD
            item.style == TilesLayout.BANNER -> TYPE_IMAGE
            else -> TYPE_APP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TEXT -> AutoSizeViewHolder(TextTileBinding.inflate(inflater, parent, false), onTileClick, dimens)
            TYPE_BUTTON -> ButtonTileViewHolder(ButtonTileBinding.inflate(inflater, parent, false), onTileClick, dimens)
            TYPE_CARD -> CardTileViewHolder(CardTileBinding.inflate(inflater, parent, false), dimens, onTileClick)
            TYPE_RETRY -> RetryTileViewHolder(ActionTileBinding.inflate(inflater, parent, false), onTileClick, onRetry, dimens)
            TYPE_IMAGE -> ImageTileViewHolder(ImageTileBinding.inflate(inflater, parent, false), dimens, onTileClick)
            else -> AppSuggestionViewHolder.Factory.create(
                parent, true, onTileClick as Function1<AppSuggestionModel, Unit>, dimens
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        val tile = item.suggestion
        val label = tile.pos ?: tile.label()
        val textColor = item.theme.textColor()
        when (holder) {
            is AutoSizeViewHolder -> {
                holder.binding.title.text = label
                holder.binding.title.setTextColor(textColor)
                // The title is fitted to the tile once it is laid out.
                holder.binding.title.addOnLayoutChangeListener(AutoSizeLayoutListener(holder.binding.title, holder))
                holder.binding.root.setOnClickListener(app.listeners.ActionClickListener(holder, 1, item))
            }
            is ButtonTileViewHolder -> {
                holder.binding.title.text = label
                holder.binding.root.setOnClickListener(app.listeners.SettingsSwitchClickListener(holder, 1, item))
            }
            is CardTileViewHolder -> {
                holder.binding.root.setCardBackgroundColor(item.theme.cardBackgroundColor())
                holder.binding.title.text = label
                holder.binding.title.setTextColor(textColor)
                Glide.with(holder.binding.root.context).load(tile.iconUrl()).into(holder.binding.imageView)
                holder.binding.root.setOnClickListener(vellabex.viewholders.TextStickerPreviewClickListener(holder, 0, item))
            }
            is ImageTileViewHolder -> {
                Glide.with(holder.binding.root.context).load(tile.iconUrl()).into(holder.binding.imageView)
                holder.binding.root.setOnClickListener(vellabex.viewholders.StickerMenuClickListener(holder, 0, item))
            }
            is RetryTileViewHolder -> {
                holder.binding.title.text = label
                // A tap resets the keyboard's input and tiles state, which asks for the tiles again.
                holder.binding.root.setOnClickListener(vellabex.viewholders.AddNativeWordClickListener(holder, 0))
            }
            is AppSuggestionViewHolder -> bindAppTile(holder, item)
        }
    }

    private fun bindAppTile(holder: AppSuggestionViewHolder, item: PromotedTileItem) {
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

    companion object {
        const val TYPE_APP = 0
        const val TYPE_TEXT = 1
        const val TYPE_BUTTON = 2
        const val TYPE_CARD = 3
        const val TYPE_IMAGE = 4
        const val TYPE_RETRY = 5
    }
}
