package app.images.error

/** Glide's load failure, under the name the sticker preview gives it. */
typealias ImageLoadException = com.bumptech.glide.load.engine.GlideException
