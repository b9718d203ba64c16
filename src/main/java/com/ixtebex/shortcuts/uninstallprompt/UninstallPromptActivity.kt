/*
 * Shows a dialog-style prompt asking the user whether to uninstall this app. onCreate inflates the
 * binding and sets up the window before the superclass call. It then fills in the message and
 * wires the listeners, and logs that the prompt was shown. Each path out of the prompt calls
 * finish(): a background tap, cancel, or a successful uninstall launch. A failed launch is the
 * exception: it falls back to the Play Store page and leaves the prompt open.
 */
package com.ixtebex.shortcuts.uninstallprompt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import analytics.Analytics
import analyticsevents.AnalyticsEvent
import databinding.UninstallPromptBinding
import reporting.ErrorReporter
import com.clusterdev.malayalamkeyboard.R
import utils.ViewListenerUtils
import utils.WindowUtils

class UninstallPromptActivity : AppCompatActivity() {
    private lateinit var binding: UninstallPromptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated first because its root is needed for the inset call that runs
        // before super.onCreate.
        binding = UninstallPromptBinding.inflate(layoutInflater)
        WindowUtils.configure(this, false, false)
        WindowUtils.applyRootInsets(binding.root)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Bind UI and listeners.
        showMessage()
        setUpListeners()
        Analytics.logEvent(AnalyticsEvent.UNINSTALL_PROMPT_SHOWN)
    }

    private fun showMessage() {
        val msgString =
            getString(
                R.string.uninstall_prompt_message,
                getString(R.string.uninstall_prompt_message_first_part),
                getString(R.string.uninstall_prompt_message_second_part),
            )
        // The formatted string is parsed as HTML in compact mode, so markup in the string
        // resources shows as styled text rather than literal tags.
        binding.messageView.text = HtmlCompat.fromHtml(msgString, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun setUpListeners() {
        // Close on tapping the background area.
        ViewListenerUtils.setOnClick(binding.root) {
            finish()
        }

        // Consume touches on the content.
        ViewListenerUtils.setOnTouch(binding.content) {
        }

        // Handle cancel.
        ViewListenerUtils.setOnClick(binding.btnCancel) {
            Analytics.logEvent(AnalyticsEvent.UNINSTALL_PROMPT_CANCEL_CLICKED)
            finish()
        }

        // Handle uninstall.
        ViewListenerUtils.setOnClick(binding.btnUninstall) {
            try {
                // Launch system uninstall UI.
                Intent(Intent.ACTION_DELETE).apply {
                    // The package URI names this app's own package, so the system delete screen
                    // targets this app.
                    data = Uri.parse("package:$packageName")
                }.also {
                    // This event is logged before startActivity, so it is recorded even when the
                    // launch below throws.
                    Analytics.logEvent(AnalyticsEvent.UNINSTALL_PROMPT_UNINSTALL_CLICKED)
                    startActivity(it)
                    finish()
                }
            } catch (e: Exception) {
                // On failure, finish() is skipped, so the prompt stays visible behind the Play
                // Store page opened next.
                ErrorReporter.instance.logException(e)
                WindowUtils.openPlayStore(this, packageName)
            }
        }
    }
}
