package com.example.android.softkeyboard.stickers.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import stickermodel.StickerCategory

/** One category's page: its stickers in a grid; a tap sends the sticker through the view model. */
@SuppressLint("ViewConstructor")
class StickerCategoryView(
    context: Context,
    private val attributes: StickerScreenAttributes,
    private val viewModel: StickerScreenViewModel,
    private val category: StickerCategory
) : RecyclerView(context) {

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount(): Int = category.stickers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val image = AppCompatImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, attributes.stickerSize)
                return object : ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val sticker = category.stickers[position]
                Glide.with(holder.itemView).load(sticker.url).into(holder.itemView as AppCompatImageView)
                holder.itemView.setOnClickListener { viewModel.onStickerClicked(sticker) }
            }
        }
    }

    /** Draws the stickers again. */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }
}
