package com.ixtebex.feedback

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.d_2
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.R
import app.feedback2.ActionClickListener
import app.feedback2.FeedbackDismissListener
import app.feedback2.FinishClickListener
import app.feedback2.FinishIfActiveDismissListener
import app.feedback2.NoOpClickListener
import app.feedback2.OptionChoiceListener
import app.feedback2.ThankYouCoroutine
import app.ui.InputFieldHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The feedback form: a dialog with the config's options, a comment field and submit. Submit sends
 * the report to the config's address (app.feedback2.ActionClickListener), then thanks the user and
 * closes; cancel or dismissing the dialog closes it. The config comes as JSON in the intent
 * (EXTRA_CONFIG), else res/raw/feedback_config.json.
 */
class FeedbackActivity : AppCompatActivity() {
    @JvmField
    val selectedOptions = HashSet<FeedbackConfig.Option>()
    lateinit var configItem: FeedbackConfig
    lateinit var dialog: d_2
    lateinit var binding: InputFieldHolder
    @JvmField
    var comment: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra(EXTRA_CONFIG)
            ?: resources.openRawResource(R.raw.feedback_config).bufferedReader().use { it.readText() }
        val config = FeedbackConfig.parse(json)
        configItem = config
        val form = layoutInflater.inflate(R.layout.feedback_form, null)
        val commentLayout = form.findViewById<TextInputLayout>(R.id.feedback_comment_layout)!!
        val commentField = form.findViewById<TextInputEditText>(R.id.feedback_comment)!!
        binding = InputFieldHolder(commentLayout, commentField, commentLayout)
        commentField.doAfterTextChanged {
            comment = it?.toString()?.trim().orEmpty()
            refreshSubmitState()
        }
        dialog = d_2(this).apply {
            setTitle(config.title)
            if (config.isDismissOnly) {
                setMessage(config.message)
                setOnDismissListener(FeedbackDismissListener(this@FeedbackActivity))
            } else {
                setMultiChoiceItems(
                    config.options.map { it.text }.toTypedArray(),
                    BooleanArray(config.options.size),
                    OptionChoiceListener(this@FeedbackActivity, config),
                )
                setView(form)
                setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.feedback_cancel), FinishClickListener(this@FeedbackActivity))
                setOnDismissListener(FinishIfActiveDismissListener(this@FeedbackActivity))
            }
            setButton(DialogInterface.BUTTON_POSITIVE, getString(if (config.isDismissOnly) R.string.feedback_ok else R.string.feedback_submit), NoOpClickListener())
        }
        dialog.show()
        // Set on the button itself, so a tap doesn't dismiss the dialog before the report is sent.
        dialog.E.i?.setOnClickListener(ActionClickListener(0, this))
        refreshSubmitState()
    }

    /** Options picked or a comment typed; a picked option that needs a comment needs one typed. */
    fun canSubmit(): Boolean {
        if (configItem.options.isEmpty() || selectedOptions.any { it.requiresComment() }) {
            return comment.isNotBlank()
        }
        return selectedOptions.isNotEmpty() || comment.isNotBlank()
    }

    /** Dims submit while the form can't be sent, and marks the comment required when it is. */
    fun refreshSubmitState() {
        if (!::dialog.isInitialized) return
        dialog.E.i?.alpha = if (canSubmit()) 1f else 0.5f
        val required = selectedOptions.any { it.requiresComment() }
        (binding.inputLayout as TextInputLayout).hint =
            getString(if (required) R.string.feedback_comment_required else R.string.feedback_comment)
    }

    /** Remembers that this form was answered. */
    fun onFeedbackDone() {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("done_" + configItem.configId, true).apply()
    }

    /** The report was sent: thank the user and close. */
    fun onResponseSent() {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ThankYouCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        if (::dialog.isInitialized) dialog.dismiss()
        super.onDestroy()
    }

    companion object {
        const val classMarker = 0
        const val EXTRA_CONFIG = "feedback_config"
        const val PREFS = "feedback"
    }
}
