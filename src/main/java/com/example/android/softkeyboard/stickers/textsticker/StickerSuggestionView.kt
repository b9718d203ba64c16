/*
 * Builds the sticker preview shown above the keyboard, either for typed text drawn on a
 * TextStickerCanvas or for a custom image file. trySetStickerText checks the composing text.
 * showTextSticker and showImageSticker choose which content is visible and animate the view in,
 * and hide scales it back out. A tap on the text preview renders the canvas to a 512x512 square,
 * saves it as WebP under 100 KB at InstantStickers/TS.webp, and passes that file to
 * stickerClickListener. A tap on an image records its path as a recent sticker and passes its file
 * on. stickerClickListener is lateinit and must be assigned before any tap.
 */
package com.example.android.softkeyboard.stickers.textsticker

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.isVisible

import com.android.inputmethod.latin.settings.Settings
import com.bumptech.glide.Glide
import com.clusterdev.malayalamkeyboard.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

import analytics.AnalyticsHelper

import customstickers.CustomStickerHelper

import databinding.StickerSuggestionBinding

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

import kotlin.math.max

import recentstickers.RecentStickerManager

import stickerview.StickerClickListener
import stickerview.dp

import yc.d_2

class StickerSuggestionView(
    val cxt: Context,
    attrs: AttributeSet
) : LinearLayout(cxt, attrs) {
    private val binding = StickerSuggestionBinding.inflate(LayoutInflater.from(cxt), this, true)

    lateinit var stickerClickListener: StickerClickListener
    var stickerText = ""

    private var longTextCount = 0
    /**
     * Targets for the shrink animation in hide. animateIn overwrites both, and animYPos starts at
     * the text sticker size.
     */
    var animXPos = (-50f).dp
    private var animYPos: Float = resources.getDimensionPixelSize(R.dimen.text_sticker_size).toFloat()

    /**
     * Limits the too-long toast to one per run of rejected texts. trySetStickerText clears it once
     * a text is accepted.
     */
    var shownLongTextMessage = false

    val textStickerView: TextStickerCanvas
    var currentPackage = ""

    init {
        StickerSuggestionBinding.bind(binding.root)

        textStickerView = findViewById(R.id.textStickerView)

        textStickerView.setOnClickListener(::onStickerViewClick)
    }

    private fun onStickerViewClick(view: View) {
        Settings.getInstance().generateAudioHapticFeedback(0, view)

        AnalyticsHelper.logEvent(cxt, "text_sticker_preview_clicked", stickerText)

        // The canvas bitmap is padded to a square and scaled, so the saved sticker is always
        // 512x512.
        val bitmap = textStickerView.getBitmap().toSquareBitmap()

        val directory = File(context.filesDir, "InstantStickers")
        if (! directory.exists()) {
            directory.mkdirs()
        }

        // Every tap writes to the same file name, so each new text sticker overwrites the previous
        // one before the listener receives it.
        val savedStickerFile = File(directory, "TS.webp")
        try {
            // The result of createNewFile is ignored. Any IOException from creating, encoding or
            // writing skips the listener, gets recorded, and shows a failure toast.
            savedStickerFile.createNewFile()
            saveBitmapAsWebp(bitmap, savedStickerFile)
            stickerClickListener.onStickerClick(savedStickerFile)
        } catch (e: IOException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(
                    cxt,
                    cxt.getString(R.string.text_sticker_create_failed),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showLongTextToast2(message: String) {
        if (! shownLongTextMessage) {
            shownLongTextMessage = true
            Toast.makeText(
                    cxt,
                    message,
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun incrementCounter() {
        // The count is only passed on to trySetText; nothing in this class lowers it.
        longTextCount += 1
    }

    @Throws(IOException::class)
    fun saveBitmapAsWebp(bitmap: Bitmap, file: File) {
        // This is the same API-level test as isLegacyWebpDevice. On those levels the raw pixels go
        // through WebPEncodeRGBA, and on every other level Bitmap.compress writes WEBP.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.N ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
        ) {
            val output = FileOutputStream(file, false)
            val size = bitmap.byteCount
            val b = ByteBuffer.allocate(size)
            bitmap.copyPixelsToBuffer(b)
            val byteArray: ByteArray = b.array()
            // This is bytes per row. For a 512x512 ARGB_8888 bitmap, size is 1,048,576 and stride
            // is 1,048,576 / 512 = 2048, which is 4 bytes per pixel.
            val stride: Int = size / bitmap.height
            var quality = 100
            var webp: ByteArray

            var bos = BufferedOutputStream(output)
            // Lowers the quality until the encoded sticker is below 100 KB
            do {
                webp = d_2.WebPEncodeRGBA(
                    byteArray,
                    bitmap.width, bitmap.height,
                    stride, quality.toFloat()
                )
                // Quality steps through 100, 90, 80 and so on. The size test uses whole kilobytes:
                // 102,399 bytes gives 99 and stops, while 102,400 gives 100 and encodes again 10
                // lower.
                quality -= 10
            } while (webp.size / 1024 >= 100)

            bos.write(webp)
            bos.flush()
            bos.close()
        } else {
            val output = FileOutputStream(file, false)
            var quality = 100
            var bos: ByteArrayOutputStream
            do {
                // A fresh buffer on each pass means only the last attempt's bytes are written,
                // under the same whole-kilobyte limit as the branch above.
                bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.WEBP, quality, bos)
                quality -= 10
            } while (bos.toByteArray().size / 1024 >= 100)
            output.write(bos.toByteArray())
            output.close()
        }
    }

    // Centers the bitmap on a square canvas and scales it to 512x512
    private fun Bitmap.toSquareBitmap(): Bitmap {
        val dstWidth = this.width
        val dstHeight = this.height
        // For example, a 300x200 bitmap gives a 300x300 canvas with the image drawn at (0, 50),
        // leaving transparent bands above and below, and is then scaled to 512x512.
        val dimen = max(dstHeight, dstWidth)

        val bitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(
                this,
                ((dimen - dstWidth) / 2).toFloat(),
                ((dimen - dstHeight) / 2).toFloat(),
                null
        )

        // Passing false scales without bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, 512, 512, false)
    }

    fun hide() {
        // The text is cleared even when the view is already gone, so stickerText is always empty
        // after hide.
        stickerText = ""

        if (visibility == View.GONE) {
            return
        }

        // Shrinks toward animXPos and animYPos over 250 ms. GONE is set on both end and cancel, so
        // the view ends hidden even if the animation is interrupted.
        this@StickerSuggestionView
                .animate()
                .translationY(animYPos)
                .translationX(animXPos)
                .scaleY(0f)
                .scaleX(0f)
                .setDuration(250)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        visibility = View.GONE
                    }

                    override fun onAnimationCancel(p0: Animator) {
                        visibility = View.GONE
                    }

                    override fun onAnimationRepeat(p0: Animator) {}
                })
    }

    /**
     * isShown also requires every ancestor to be visible, so these report what is actually on
     * screen, not just the view's own flag.
     */
    fun isImageShown(): Boolean {
        return isShown && binding.ivCustomSticker.isShown
    }

    fun isTextShown(): Boolean {
        return isShown && binding.textStickerContainer.isShown
    }

    fun trySetStickerText(composingText: String): Boolean {
        // Checks run in order: blank text, then more than 40 characters, then whether the canvas
        // accepts the text at the current longTextCount. stickerText is stored only when all three
        // pass.
        if (composingText.isBlank()) {
            Toast.makeText(context, R.string.text_sticker_text_empty, Toast.LENGTH_SHORT).show()
            return false
        }

        if (composingText.length > 40) {
            showLongTextToast2(cxt.getString(R.string.text_sticker_text_too_long))
            return false
        }

        if (textStickerView.trySetText(composingText, longTextCount)) {
            stickerText = composingText
            shownLongTextMessage = false
            return true
        }

        // A canvas refusal is treated as too long and shares the same once-only toast.
        showLongTextToast2(cxt.getString(R.string.text_sticker_text_too_long))
        return false
    }

    private fun animateIn(offsetX: Float, bottomOfView: Float) {
        animXPos = -50f
        animYPos = bottomOfView

        binding.placeholder.isVisible = false
        binding.stickerContent.isVisible = true

        // Only a view that is not visible gets animated in. If it is already visible, the content
        // swap above applies in place with no animation.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            translationY = animYPos
            translationX = offsetX
            scaleY = 0f
            scaleX = 0f
            animate()
                    .translationY(0f)
                    .translationX(0f)
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(250)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(null)
        }
    }

    fun showImageSticker(bottomOfView: Float, uriString: String) {
        binding.ivCustomSticker.isVisible = true
        binding.textStickerContainer.isVisible = false

        // Only the path part of the URI is used, and the non-null assertion throws if the URI has
        // none.
        val path = Uri.parse(uriString).path!!
        val file = File(path)
        CustomStickerHelper.setPendingStickerUri(null)
        Glide.with(this).load(file).into(binding.ivCustomSticker)
        // The listener is replaced on each call, so a tap always uses the file from the latest
        // call.
        binding.ivCustomSticker.setOnClickListener {
            handleStickerCardClick(path, file, it)
        }
        animateIn(-50f, bottomOfView)
    }

    fun showTextSticker(offsetX: Float, bottomOfView: Float) {
        binding.ivCustomSticker.isVisible = false
        binding.textStickerContainer.isVisible = true
        Settings.getInstance().setTextStickerUsed()
        animateIn(offsetX, bottomOfView)
    }

    private fun handleStickerCardClick(stickerPath: String, stickerFile: File, view: View) {
        CustomStickerHelper.setCustomStickerUsed(binding.ivCustomSticker.context, true)
        Settings.getInstance().generateAudioHapticFeedback(0, view)
        RecentStickerManager.getInstance(context).addRecentSticker(stickerPath)
        stickerClickListener.onStickerClick(stickerFile)
    }

    companion object {

        /**
         * True on API 19 and lower, and on 24 and 25 (N and N_MR1).
         */
        fun isLegacyWebpDevice(): Boolean {
            return  Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.N      ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
        }

        /**
         * Runs when the companion is first initialized, loading webp_wrap only on the levels where
         * saveBitmapAsWebp takes the WebPEncodeRGBA branch.
         */
        init {
            if (isLegacyWebpDevice()) {
                System.loadLibrary("webp_wrap")
            }
        }
    }
}
