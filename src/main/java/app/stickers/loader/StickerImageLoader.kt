package app.stickers.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.images.ImageLoadListener
import app.images.target.ImageTarget
import app.stickers.Sticker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads a sticker's image into a view with Glide and tells the two listeners how it went. */
object StickerImageLoader {

    /**
     * The image goes into [view]; both listeners hear the load, [swappedListener] first when
     * [swapped] is set (the view shows the sticker in place of another), else [listener] first.
     */
    @JvmStatic
    fun load(
        sticker: Sticker,
        view: ImageView,
        swapped: Boolean,
        swappedListener: ImageLoadListener<Drawable>,
        listener: ImageLoadListener<Drawable>,
    ) {
        val target = ImageTarget(view)
        val listeners = if (swapped) listOf(swappedListener, listener) else listOf(listener, swappedListener)
        Glide.with(view).load(sticker.getImageUrl()).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, glideTarget: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listeners.forEach { it.onLoadFailed(e, target) }
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, glideTarget: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listeners.forEach { it.onResourceReady(resource, model, target, dataSource) }
                return false
            }
        }).into(view)
    }
}
