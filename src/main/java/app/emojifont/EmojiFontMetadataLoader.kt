package app.emojifont

import android.graphics.Typeface
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.io.FileInputStream

/**
 * Loads EmojiCompat's emoji data from the app's emoji font once it is downloaded and verified.
 * Without it the load fails, and GlyphSupportCache asks the system's fonts instead.
 */
class EmojiFontMetadataLoader : EmojiCompat.MetadataRepoLoader {
    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        if (!EmojiFontLoader.isFontMd5Verified()) {
            loaderCallback.onFailed(IllegalStateException("No verified emoji font"))
            return
        }
        try {
            val file = EmojiFontLoader.fontFile()
            FileInputStream(file).use {
                loaderCallback.onLoaded(MetadataRepo.create(Typeface.createFromFile(file), it))
            }
        } catch (e: Exception) {
            loaderCallback.onFailed(e)
        }
    }

    companion object {
        /** Sets up EmojiCompat, once per process, on the app's emoji font. */
        @JvmStatic
        fun init() {
            EmojiCompat.init(object : EmojiCompat.Config(EmojiFontMetadataLoader()) {})
        }
    }
}
