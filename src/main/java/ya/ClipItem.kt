package ya

import com.ixtebex.clipboard.syrelor.SyreLorExpandedDialog

/**
 * One chip of the quick paste strip: the text it pastes (an image clip's: the path of its copy),
 * where it came from, what it holds, and whether it is the whole copied clip (which the strip can
 * close or open in the expanded dialog) or an item found in it. A part picked in the expanded dialog
 * carries what was cut away (manualExtraction).
 */
data class ClipItem
@JvmOverloads
constructor(
    @JvmField val text: String,
    @JvmField val source: String?,
    @JvmField val type: ClipType,
    @JvmField val isFullItemSelected: Boolean = true,
    @JvmField val isSensitive: Boolean = false,
    @JvmField val isImage: Boolean = false,
    @JvmField val isGif: Boolean = false,
) {
  @JvmField var manualExtraction: SyreLorExpandedDialog.ManualExtractionData? = null

  /** A part the user picked in the expanded dialog. */
  val isManualExtraction: Boolean
    get() = manualExtraction != null

  fun getType(): ClipType = type

  fun isFullItemSelected(): Boolean = isFullItemSelected

  fun isImage(): Boolean = isImage

  fun isGif(): Boolean = isGif

  /** Image and GIF clips show their picture instead of text. */
  fun hasThumbnail(): Boolean = isImage || isGif
}
