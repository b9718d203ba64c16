package app.emojifont

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.edit
import app.module.AppModule
import com.ixtebex.settings.AppSettings
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okio.HashingSource
import okio.blackholeSink
import okio.buffer
import okio.source
import te.FontCallbacks
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Handles downloading, validation, and management of the emoji font used for rendering emoji. */
object EmojiFontLoader {
    /** URL of the emoji font file. */
    private val fontUrl = URL("https://static.keyboard-cdn.example/emoji/NotoColorEmoji-emojicompat-v16.ttf")

    /** Typeface currently used for emoji; the system default until a custom font is applied. */
    private var currentTypeface: Typeface = Typeface.DEFAULT

    /** MD5 hash used to verify the integrity of the downloaded emoji font. */
    private const val fontMD5 = "4404de083a7f5b25115ebb88ae1dc65d"

    /** State holder for the downloaded emoji font that triggers UI recompositions when updated. */
    val emojiFontState = mutableStateOf<FontFamily?>(null)

    /** [TextPaint] used to render emoji. */
    val textPaint = TextPaint()

    /** File where the emoji font is saved */
    fun fontFile(): File =
        File(File(AppModule.getAppContext().filesDir, "emoji_font"), "emojicompat.ttf")

    /** Checks and compares the MD5 hash of the font file to validate its integrity. */
    fun isFontFileValid(): Boolean {
        // A missing or empty file is rejected without being hashed.
        if (!fontFile().exists() || fontFile().length() <= 0L) return false
        val fileMd5 =
            try {
                HashingSource.md5(fontFile().source()).use { hashingSource ->
                    hashingSource.buffer().readAll(blackholeSink())
                    hashingSource.hash.hex()
                }
            } catch (e: Exception) {
                // A read failure gives null, which never equals fontMD5, so the file counts as
                // invalid.
                null
            }

        // okio's hex() is lowercase, so this matches only because fontMD5 is written in lowercase.
        return fileMd5 == fontMD5
    }

    /** Checks if the stored font MD5 in preferences matches the expected hash. */
    @JvmStatic
    fun isFontMd5Verified(): Boolean =
        AppSettings.instance.prefs.getString("verified_emoji_font_md5", null) == fontMD5

    /**
     * Loads and applies the emoji font to the UI.
     *
     * If the font is flagged as ready to use but no verified hash is stored, the method verifies
     * the actual font file and updates the preference accordingly.
     *
     * If the font is verified, it attempts to load the typeface from the file. If loading fails,
     * it clears the verified hash and falls back to the default system font.
     */
    fun applyEmojiFont() {
        val prefs = AppSettings.instance.prefs
        val storedMd5 = prefs.getString("verified_emoji_font_md5", null)

        // Safety check: If the font is flagged as ready but no verified hash is stored,
        // verify the actual file to check if it's still valid.
        if (prefs.getBoolean("is_emoji_font_ready_to_use", false) && storedMd5 == null) {
            // setFontVerified always removes the readiness flag, so this file check runs at most
            // once per flag.
            setFontVerified(isFontFileValid())
        }
        val customTypeface: Typeface? =
            if (isFontMd5Verified()) {
                try {
                    // If loading throws, the stored hash is cleared, so later calls skip this file
                    // until it is verified again.
                    Typeface.createFromFile(fontFile())
                } catch (e: Exception) {
                    // If the file cannot be loaded, clear the verified hash.
                    setFontVerified(false)
                    null
                }
            } else null

        // Update the global font state.
        currentTypeface = customTypeface ?: Typeface.DEFAULT
        emojiFontState.value = customTypeface?.let { FontFamily(it) }
        textPaint.typeface = currentTypeface
    }

    /**
     * Updates SharedPreferences with the verification status of the downloaded emoji font.
     *
     * If the font is verified, the expected MD5 hash is saved. If not, the MD5 entry is cleared.
     * The readiness flag is always removed.
     */
    fun setFontVerified(verified: Boolean) {
        AppSettings.instance
            .prefs
            .edit {
                // In SharedPreferences, putString with null removes the key, so an unverified font
                // leaves no hash stored.
                putString("verified_emoji_font_md5", if (verified) fontMD5 else null)
                // Always reset the readiness flag.
                remove("is_emoji_font_ready_to_use")
            }
    }

    /** Downloads the emoji font from [fontUrl] and streams the data to [fontFile]. */
    @Throws(IOException::class)
    private suspend fun downloadFont(listener: FontCallbacks.Download) {
        // Clears the stored hash before writing, so a download that stops partway is never loaded
        // as verified by applyEmojiFont.
        setFontVerified(false)
        // Create directories if they don't exist
        File(AppModule.getAppContext().filesDir, "emoji_font").mkdirs()

        val connection =
            FirebasePerfUrlConnection.instrument(fontUrl.openConnection()) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connect()

        var downloadedLength: Long = 0
        // This is -1 when the server sends no length; the Long getter is used where available
        // because the Int getter cannot hold lengths above Int.MAX_VALUE.
        val fileLength =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) connection.contentLengthLong
            else connection.contentLength.toLong()

        try {
            connection.inputStream.use { connectionInputStream ->
                val data = ByteArray(1024)
                var count: Int

                FileOutputStream(fontFile()).use {
                    while (connectionInputStream.read(data).also { count = it } != -1) {
                        // If the current coroutine was cancelled, exit without processing the
                        // downloaded data.
                        if (!coroutineContext.isActive) break

                        // count can be less than the buffer size, so only the bytes from the last
                        // read are counted and written.
                        downloadedLength += count
                        // Uses binary megabytes, so 3,145,728 bytes gives 3.0.
                        val progressMB = downloadedLength.toFloat() / 1024f / 1024f
                        val totalMB = fileLength.toFloat() / 1024f / 1024f
                        // Progress is delivered on the main thread once for every chunk of up to
                        // 1024 bytes.
                        withContext(Dispatchers.Main) {
                            reportDownloadProgress(
                                listener,
                                downloadedLength,
                                fileLength,
                                progressMB,
                                totalMB
                            )
                        }
                        it.write(data, 0, count)
                    }
                }
            }
        } finally {
            // Clean up resources to prevent memory leaks.
            connection.disconnect()
            connection.inputStream.close()
        }
    }

    /**
     * Initializes the emoji font by:
     * - Validating a cached font file if present.
     * - Downloading the font if validation fails.
     * - Applying the downloaded font or falling back to the default system font in case of
     *   error/cancellation.
     */
    suspend fun initEmojiFont(
        downloadListener: FontCallbacks.Download,
        applyListener: FontCallbacks.Apply,
        fallbackListener: FontCallbacks.Fallback
    ) {
        // Check if the font file is valid.
        if (isFontFileValid()) {
            // Mark the font as verified by updating SharedPreferences.
            setFontVerified(true)
            // The hash must be stored before this call, because applyEmojiFont loads the file only
            // when the stored hash matches fontMD5.
            applyEmojiFont()

            // Notify listeners that the cached font has been applied successfully.
            withContext(Dispatchers.Main) { reportCachedFontApplied(applyListener) }
            // A valid cached file means no download happens.
            return
        }

        // CancellationException is caught before Exception; in the reverse order a cancelled
        // download would be reported as a font failure.
        try {
            // If no valid font was found, attempt to download the font.
            downloadFont(downloadListener)

            // If the current coroutine was cancelled, clean up and exit early.
            coroutineContext.ensureActive()

            // Store the verification result of the downloaded file and apply it.
            val isDownloadedFontValid = isFontFileValid()
            setFontVerified(isDownloadedFontValid)
            // Runs after setFontVerified, so an invalid download leaves the default typeface in
            // place.
            applyEmojiFont()

            if (isDownloadedFontValid) {
                // Notify listeners that the downloaded font has been applied successfully.
                withContext(Dispatchers.Main) { reportDownloadedFontApplied(applyListener) }
            } else {
                // Use the default system font as a fallback.
                withContext(Dispatchers.Main) { reportUseFallbackFont(fallbackListener) }
            }
        } catch (_: CancellationException) {
            // Delete the partially downloaded file on cancellation.
            fontFile().delete()
        } catch (e: Exception) {
            // This also covers connection and read errors from downloadFont; the stored hash stays
            // cleared.
            withContext(Dispatchers.Main) { reportFontFailure(fallbackListener) }
        }
    }
}
