package com.ixtebex.stickers.types.receivedsticker

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.stickers.received.PermissionToastRunnable
import app.stickers.whatsapp.WhatsAppPaths
import app.vellabex.testing.TilesTestingCallbacks

/**
 * Asks for document-URI access to WhatsApp's sticker folder, or with "is_status" to the status
 * folder of the app "host_package_name" names: opens the system document picker on that folder
 * and, once it shows, the notice that tells the user to allow it. TilesTestingCallbacks takes the
 * picked folder.
 */
class DocumentUriWaStickerPermissionActivity : AppCompatActivity() {
    /** Whether access is asked for the status folder rather than the sticker folder. */
    @JvmField
    var forStatus = false

    /** The same mode, as the notice is told it. */
    @JvmField
    var isStatus = false

    /** True while the document picker is open. */
    @JvmField
    var awaitingResult = false

    private val handler = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    private val folderPicker =
        registerForActivityResult(
            ActivityResultContracts.OpenDocumentTree(),
            TilesTestingCallbacks(this) as ActivityResultCallback<Uri?>,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forStatus = intent.getBooleanExtra("is_status", false)
        isStatus = forStatus
        val folder =
            when {
                !forStatus -> WhatsAppPaths.Personal.stickerPath
                intent.getStringExtra("host_package_name") == "com.whatsapp.w4b" -> WhatsAppPaths.Business.statusPath
                else -> WhatsAppPaths.Personal.statusPath
            }
        awaitingResult = true
        if (savedInstanceState == null) folderPicker.launch(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:$folder"))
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

        /** WhatsApp's received-sticker folders; access to either lets the keyboard read them. */
        @JvmField
        val stickerPaths: Set<String> = setOf(WhatsAppPaths.Personal.stickerPath, WhatsAppPaths.Business.stickerPath)
    }
}
