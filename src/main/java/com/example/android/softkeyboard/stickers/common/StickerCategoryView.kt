package com.example.android.softkeyboard.stickers.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stickers.Sticker
import app.tiles.ui.ItemClickListener
import app.tiles.ui.LoadingViewHolder
import app.ui.TileImageBinding
import com.bumptech.glide.Glide
import stickermodel.StickerCategory

/**
 * One category's page: its stickers in a grid; a tap opens the sticker's preview (through the view
 * model), from which it is sent.
 */
@SuppressLint("ViewConstructor")
class StickerCategoryView(
    context: Context,
    private val attributes: StickerScreenAttributes,
    private val viewModel: StickerScreenViewModel,
    private val category: StickerCategory
) : RecyclerView(context) {

    /**
     * The tapped sticker and its position go to the view model, which shows the preview; the item is
     * then bound again, which hides the progress shown while the preview opened.
     */
    private val previewOpener = object : nu.p_2<Sticker, Int, Unit> {
        override fun invoke(sticker: Sticker, position: Int) {
            viewModel.onStickerClicked(category, position)
            adapter?.notifyItemChanged(position)
        }
    }

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = object : Adapter<LoadingViewHolder>() {
            override fun getItemCount(): Int = category.stickers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
                val binding = TileImageBinding.inflate(LayoutInflater.from(parent.context), parent)
                binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, attributes.stickerSize)
                return LoadingViewHolder(binding)
            }

            override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {
                val sticker = category.stickers[position]
                holder.binding.progressBar.visibility = View.GONE
                Glide.with(holder.itemView).load(sticker.url).into(holder.binding.imageView)
                val item = app.stickers.StickerItem(stickeritem.StickerItem(sticker.url, category.name, sticker.isAnimated))
                holder.itemView.setOnClickListener(ItemClickListener(holder, previewOpener, item, position, 0))
            }
        }
    }

    /** Draws the stickers again. */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }
}
