/*
 * Shows a sticker permission notice as its own activity screen.
 */
package com.example.android.softkeyboard.stickers.receivevedsticker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.StickerPermissionToastBinding

class StickerPermissionToastActivity : AppCompatActivity() {
    private lateinit var binding: StickerPermissionToastBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = StickerPermissionToastBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The close button finishes the activity, dismissing the notice.
        binding.btnClose.setOnClickListener { finish() }
    }
}
