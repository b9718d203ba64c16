/*
 * Shows a short confirmation screen that closes itself after four seconds or when its toast view
 * is tapped. onCreate posts the delayed dismissal on handler and wires the click. A tap clears
 * every pending handler message before finishing, so the timed finish does not run afterwards.
 * finish also suppresses the exit transition.
 */
package com.example.android.softkeyboard.stickers.customsticker.preview

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import databinding.CustomStickerAddedToastBinding

class CustomStickerAddedToastActivity : AppCompatActivity() {
    private val handler = Handler()

    private lateinit var binding: CustomStickerAddedToastBinding


    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomStickerAddedToastBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handler.postDelayed(this@CustomStickerAddedToastActivity::dismissToast, 4000)
        binding.toastView.setOnClickListener(this::dismissToastOnClick)
    }

    private fun dismissToast() {
        this@CustomStickerAddedToastActivity.finish()
    }

    private fun dismissToastOnClick(view: View) {
        handler.removeCallbacksAndMessages(null)
        this@CustomStickerAddedToastActivity.finish()
    }
}
