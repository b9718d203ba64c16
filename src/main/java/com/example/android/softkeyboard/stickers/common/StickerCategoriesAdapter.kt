package com.example.android.softkeyboard.stickers.common

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import stickermodel.StickerCategory

/** The category tabs; a tap hands the category to onClick. No tabs show while loading. */
class StickerCategoriesAdapter(
    private val attributes: StickerScreenAttributes,
    private val onClick: (StickerCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categories: List<StickerCategory?> = emptyList()

    var isLoading = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun updateCategories(categories: List<StickerCategory?>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    fun indexOf(category: StickerCategory): Int = categories.indexOf(category)

    override fun getItemCount(): Int = if (isLoading) 0 else categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tab = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextColor(attributes.tabTextColor)
            setPadding(24, 0, 24, 0)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return object : RecyclerView.ViewHolder(tab) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position] ?: run {
            (holder.itemView as TextView).text = ""
            holder.itemView.setOnClickListener(null)
            return
        }
        (holder.itemView as TextView).text = category.name
        holder.itemView.setOnClickListener { onClick(category) }
    }
}
