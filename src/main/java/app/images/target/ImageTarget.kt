package app.images.target

import android.widget.ImageView

/** The view an image is loaded into. */
class ImageTarget(val view: ImageView)
