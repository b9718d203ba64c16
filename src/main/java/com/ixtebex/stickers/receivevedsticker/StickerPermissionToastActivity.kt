/*
 * Shows a toast-like screen for sticker permissions that closes when its main container is
 * touched. After super.onCreate, the binding is inflated and set as content. Then inset padding
 * and the touch listener are attached, and both callbacks go through companion helpers that
 * receive the activity explicitly.
 */
package com.ixtebex.stickers.receivevedsticker

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.StickerPermissionToastBinding
import utils.ViewListenerUtils
import utils.WindowUtils

class StickerPermissionToastActivity : AppCompatActivity() {
    private lateinit var binding: StickerPermissionToastBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowUtils.configure(this, false, false)
        super.onCreate(savedInstanceState)

        binding = StickerPermissionToastBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowUtils.setOnApplyWindowInsets(
            binding.root,
        ) { left, top, right, bottom ->
            applyWindowInsets(
                this,
                left,
                top,
                right,
                bottom,
            )
        }

        // Any touch on llRoot finishes the activity; the view passed in plays no part in the
        // result.
        ViewListenerUtils.setOnTouch(binding.llRoot) { view -> onCloseClicked(this, view) }
    }

    companion object {
        /** Read by the screen's listeners so that this class is initialised before they act. */
        @JvmField
        var INIT_MARKER = 0

        private fun applyWindowInsets(
            activity: StickerPermissionToastActivity,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ) {
            // Left, right and bottom insets become root padding, while the top keeps its current
            // padding. For example, insets (0, 24, 0, 48) give left 0, right 0 and bottom 48, with
            // the top unchanged.
            activity.binding.root.setPadding(left, activity.binding.root.paddingTop, right, bottom)
        }

        private fun onCloseClicked(activity: StickerPermissionToastActivity, view: View) {
            activity.finish()
        }
    }
}
