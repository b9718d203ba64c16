package com.ixtebex.stickers.types.receivedsticker

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.stickers.received.PermissionToastRunnable

/**
 * Asks for document-URI access to WhatsApp's sticker and status folders: opens the system
 * document picker and, once it shows, the notice that tells which folder to allow.
 */
class DocumentUriWaStickerPermissionActivity : AppCompatActivity() {
    /** Whether access is asked for the status folder rather than the sticker folder. */
    @JvmField
    var isStatus = false

    private val handler = Handler(Looper.getMainLooper())

    private val folderPicker =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            if (uri != null) {
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStatus = intent.getBooleanExtra("is_status", false)
        folderPicker.launch(null)
        // The notice goes over the picker, so it is opened once the picker is up.
        handler.postDelayed(PermissionToastRunnable(this), 500)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /** The system document picker's packages, where the keyboard shows while access is being given. */
        @JvmField
        val documentUriPackageNames: Set<String> = setOf("com.android.documentsui", "com.google.android.documentsui")

        /** The folders, under WhatsApp's media folder, whose stickers and statuses are read. */
        @JvmField
        val stickerPaths: Set<String> = setOf("WhatsApp Stickers", ".Statuses")
    }
}
