package app.images

import app.images.target.ImageTarget
import app.images.error.ImageLoadException
import app.images.source.ImageDataSource

/** Told when an image load into a view finishes or fails. */
interface ImageLoadListener<T> {
    fun onResourceReady(resource: T, model: Any, target: ImageTarget, dataSource: ImageDataSource)

    fun onLoadFailed(e: ImageLoadException?, target: ImageTarget)
}
