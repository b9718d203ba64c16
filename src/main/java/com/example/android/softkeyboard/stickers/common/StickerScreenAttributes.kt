package com.example.android.softkeyboard.stickers.common

import android.content.Context
import android.util.AttributeSet
import com.clusterdev.malayalamkeyboard.R

/** The sticker screen's look, from its layout attributes: the tabs' text colour and a sticker's size. */
class StickerScreenAttributes(val tabTextColor: Int, val stickerSize: Int) {
    companion object {
        @JvmStatic
        fun create(context: Context, attrs: AttributeSet?): StickerScreenAttributes {
            val values = context.obtainStyledAttributes(attrs, R.styleable.StickersScreen)
            try {
                return StickerScreenAttributes(
                    values.getColor(R.styleable.StickersScreen_tabTextColor, 0xFF202020.toInt()),
                    values.getDimensionPixelSize(R.styleable.StickersScreen_stickerSize,
                        context.resources.getDimensionPixelSize(R.dimen.media_search_result_item_height))
                )
            } finally {
                values.recycle()
            }
        }
    }
}
