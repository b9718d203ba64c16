package com.ixtebex.stickers.types.receivedsticker

import androidx.appcompat.app.AppCompatActivity

/** Asks for document-URI access to WhatsApp's sticker and status folders. */
class DocumentUriWaStickerPermissionActivity : AppCompatActivity() {
    companion object {
        /** The system document picker's packages, where the keyboard shows while access is being given. */
        @JvmField
        val documentUriPackageNames: Set<String> = setOf("com.android.documentsui", "com.google.android.documentsui")
    }
}
