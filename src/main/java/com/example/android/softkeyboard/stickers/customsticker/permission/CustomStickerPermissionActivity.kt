/*
 * Gets storage read permission before opening the custom sticker image picker, and shows a Compose
 * dialog when the request is refused. onCreate sets the content first. It then goes straight to
 * the picker if permission is already held, or otherwise launches the permission request. The
 * launcher's result decides between opening the picker and one of two denial states.
 * PermissionScreen observes those two flags and draws nothing while both are false, so the screen
 * stays empty during the system prompt. If the dialog sends the user to app settings,
 * openedAppSettings makes onResume re-check the permission once on return.
 */
package com.example.android.softkeyboard.stickers.customsticker.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData

import com.android.inputmethod.latin.settings.Settings
import com.clusterdev.malayalamkeyboard.R
import com.example.android.softkeyboard.stickers.customsticker.imagepicker.CustomStickerImagePickerActivity

import customstickers.CustomStickerHelper

import permissiondialog.PermissionDialog

import v.k

class CustomStickerPermissionActivity : ComponentActivity() {

    /**
     * Both flags start false. When permissionDeniedState is true, the dialog shows its settings
     * variant instead of its allow variant.
     */
    private val permissionDeniedState: MutableLiveData<Boolean> = MutableLiveData(false)
    private val showRationaleState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Only openAppSettings sets this and only onResume clears it, so the re-check runs once per
     * trip to settings rather than on every resume.
     */
    private var openedAppSettings = false

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches the
     * STARTED state, which registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                openImagePicker()
            } else {
                // After a refusal, this is true when the user can still be asked again, so the
                // dialog offers to ask again. It is false once further prompts are blocked, which
                // leaves only the settings route.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showRationaleState.n(true)
                } else {
                    permissionDeniedState.n(true)
                }
            }
        }

    @Composable
    private fun PermissionScreen() {
        val showRationale = showRationaleState.observeAsState().value ?: false
        val permissionDenied = permissionDeniedState.observeAsState().value ?: true
        // With neither flag set, the request is pending or unanswered, so nothing is drawn over
        // the activity.
        if (! showRationale && ! permissionDenied)
            return

        Box(
            contentAlignment = Alignment.Companion.f(),
            modifier =
                Modifier
                    .k()
                    .background(colorResource(R.color.color_custom_sticker_activity_overlay))
        ) {
            // The button label and the explanation both follow permissionDenied, which wins when
            // both flags are true.
            val textFinal =
                if (permissionDenied) stringResource(R.string.settings)
                else stringResource(R.string.allow)

            val explainFinal =
                if (permissionDenied) stringResource(R.string.custom_sticker_permission_dialog_enable_storage_from_settings)
                else stringResource(R.string.custom_sticker_permission_dialog_allow_storage_permission)
            PermissionDialog(
                explainFinal,
                textFinal) {
                    // A click plays the keyboard's feedback, then either leaves for settings or
                    // asks again through the same launcher, so the answer lands in the callback
                    // above.
                    Settings.getInstance().generateAudioHapticFeedback(0, null)
                    if (permissionDenied) this@CustomStickerPermissionActivity.openAppSettings()
                    else this@CustomStickerPermissionActivity.requestStoragePermission()
                }
        }
    }

    private fun openImagePicker() {
        val intent = Intent(this, CustomStickerImagePickerActivity::class.java)
        startActivity(intent)
        // finish removes this screen, so going back from the picker does not return to the
        // permission overlay.
        finish()
    }

    private fun openAppSettings() {
        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        openedAppSettings = true
    }

    private fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PermissionScreen()
        }

        // This runs after setContent, so the Compose tree is already observing the flags when a
        // denial arrives.
        if (CustomStickerHelper.hasStoragePermission(this)) {
            openImagePicker()
        } else {
            requestStoragePermission()
        }
    }

    // Re-checks the permission after the user returns from the app settings screen
    override fun onResume() {
        super.onResume()
        if (openedAppSettings) {
            openedAppSettings = false
            // If permission is still missing, the flags are left unchanged and the same dialog
            // stays on screen.
            if (CustomStickerHelper.hasStoragePermission(this)) {
                openImagePicker()
            }
        }
    }
}
