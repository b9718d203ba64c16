package app.images.source

/** Glide's data source of a loaded image, under the name the sticker preview gives it. */
typealias ImageDataSource = com.bumptech.glide.load.DataSource
