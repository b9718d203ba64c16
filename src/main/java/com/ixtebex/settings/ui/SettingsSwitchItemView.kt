/*
 * Builds a settings row with a title, optional start icon, subtitle, toggle, divider and highlight
 * view, backed by one boolean setting. When XML attributes exist, init inflates the layout and
 * reads them by index from AttributeIds.hintAttrs into the setting name, type, dependency name,
 * confirmation options and initial view state. bindSettings stores the activity and
 * SettingsViewModel in lateinit fields, so it must run before any save or confirmation dialog. It
 * loads the stored value, sets visibility by key relevance, and, when a dependency is named,
 * observes the view model's changes to follow it. handleToggleClick flips the toggle and either
 * saves at once or, when requireConfirmationFor equals the new value, asks in a dialog first.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.attrs.AttributeIds
import app.ui.SwitchItemBinding
import com.clusterdev.malayalamkeyboard.R
import dialogs.ConfirmationDialog
import logging.LogUtils
import app.settings2.SettingsItemView
import app.settings2.SettingChangedEvent
import app.settings2.SettingsSwitchClickListener
import app.settings2.SettingsSwitchDeferredAction
import app.settings2.SettingsSwitchTouchListener
import app.settings2.SettingsViewModel
import app.settings.bridge.AccessibilityUtils
import viewutils.setOnClickListenerSafe

class SettingsSwitchItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), SettingsItemView {
    // Exposed as a field; handleToggleClick reads the toggle state through it.
    @JvmField val binding: SwitchItemBinding
    // -1 until an attribute supplies a type; the settingType getter maps it to a Class through
    // AccessibilityUtils.settingsClass.
    private var settingTypeAttr: Int = -1
    // Name of a boolean setting that gates this row's content; an empty string means there is no
    // dependency.
    @JvmField var dependsOnSetting = ""
    private var confirmationDialogTitle = ""
    private var confirmationDialogMessage = ""
    // null means no confirmation. Otherwise the dialog appears only when the toggle would change
    // to this value, so true asks before switching on but not before switching off.
    private var requireConfirmationFor: Boolean? = null
    // Stays null until set from attributes; requireSettingsName reports an error and throws while
    // it is null.
    private var settingsName: String? = null
    // Set in bindSettings; setCheckedAndSave and the confirmation dialog read these, so they throw
    // if used before binding.
    private lateinit var sharedViewModel: SettingsViewModel
    private lateinit var activity: FragmentActivity
    private val settingType: Class<*>
        get() = AccessibilityUtils.settingsClass(settingTypeAttr)
    override fun getKey(): String? = settingsName

    // Returns the name, or reports the error and throws NullPointerException, so callers get
    // either a non-null name or an exception.
    private fun requireSettingsName(): String {
        val settingsName = this.settingsName
        if (settingsName != null) {
            return settingsName
        }
        LogUtils.reportError("settingsName is required")
        throw NullPointerException()
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.item_switch_view, this, false)
        addView(rootView)
        // The whole layout is bound at once through the generated bind call.
        binding = SwitchItemBinding.bind(rootView)

        // Disable view state saving.
        binding.toggle.isSaveEnabled = false
        binding.content.isSaveEnabled = false
        isSaveEnabled = false

        if (attrs != null) {
            // obtainStyledAttributes returns values in the order of the given array, so every
            // index read below must match hintAttrs' order.
            val typedArray = context.obtainStyledAttributes(attrs, AttributeIds.hintAttrs)
            val title = typedArray.getString(11) ?: ""
            val titleStartIcon = typedArray.getResourceId(12, 0)
            val subtitle = typedArray.getString(9) ?: ""
            val isChecked = typedArray.getBoolean(10, false)
            val isEnabled = typedArray.getBoolean(3, true)
            val showToggle = typedArray.getBoolean(8, true)
            val showDivider = typedArray.getBoolean(7, true)
            val settingsName = typedArray.getString(5)
            val settingType = typedArray.getInt(6, -1)
            val dependsOnSetting = typedArray.getString(2)
            // hasValue separates an absent attribute, which gives null and no confirmation, from
            // an explicit false.
            val requireConfirmationFor =
                if (typedArray.hasValue(4)) {
                    typedArray.getBoolean(4, false)
                } else null

            val confirmationDialogTitle = typedArray.getString(1) ?: ""
            val confirmationDialogMessage = typedArray.getString(0) ?: ""
            // Recycled after all reads are done; the TypedArray must not be touched past this
            // point.
            typedArray.recycle()

            this.settingsName = settingsName
            settingTypeAttr = settingType
            // A missing attribute keeps the empty default, meaning no dependency.
            if (dependsOnSetting != null) {
                this.dependsOnSetting = dependsOnSetting
            }
            this.requireConfirmationFor = requireConfirmationFor
            this.confirmationDialogTitle = confirmationDialogTitle
            this.confirmationDialogMessage = confirmationDialogMessage
            setTitle(title)
            setTitleStartIcon(titleStartIcon)
            setSubTitle(subtitle)
            setSwitchChecked(isChecked)
            // isEnabled false hides the content area entirely rather than disabling it.
            binding.content.visibility = if (isEnabled) VISIBLE else GONE
            // A hidden toggle is set INVISIBLE, so it still takes up its space in the layout.
            binding.toggle.visibility = if (!showToggle) INVISIBLE else VISIBLE
            setHighlighted(showDivider)
        }
    }

    fun setSubTitle(subTitle: CharSequence) {
        binding.subtitle.text = subTitle
        binding.subtitle.visibility = if (subTitle.isNotEmpty()) VISIBLE else GONE
    }

    private fun setSwitchChecked(isChecked: Boolean) {
        binding.toggle.isChecked = isChecked
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
        binding.title.visibility = if (title.isNotEmpty()) VISIBLE else GONE
    }

    fun setTitleStartIcon(titleStartIcon: Int) {
        binding.title.setCompoundDrawablesWithIntrinsicBounds(titleStartIcon, 0, 0, 0)
    }

    // Wraps callback in a ClickCallbackListener with this row and sets it on the content area.
    fun setOnClickListener(callback: (View) -> Any?) {
        binding.content.setOnClickListenerSafe(
            ClickCallbackListener(callback, 2, this)
        )
    }

    fun setConfirmationDialogMessage(confirmationDialogMessage: String) {
        this.confirmationDialogMessage = confirmationDialogMessage
    }

    fun setRequireConfirmationFor(requireConfirmationFor: Boolean?) {
        this.requireConfirmationFor = requireConfirmationFor
    }

    override fun bindSettings(
        activity: FragmentActivity,
        viewModel: SettingsViewModel,
        owner: LifecycleOwner,
        emitter: (String) -> Any?
    ): Boolean {
        // Kept for the confirmation dialog and setCheckedAndSave, which run after binding.
        this.activity = activity
        sharedViewModel = viewModel
        // Only a primitive boolean type loads the stored value; other types keep the initial state
        // from the attributes.
        if (settingType == Boolean::class.javaPrimitiveType) {
            setSwitchChecked(viewModel.getBooleanSetting(requireSettingsName()))
        }

        val relevant = SettingsViewModel.isRelevantKey(requireSettingsName())
        // Relevance hides the whole inflated root, while the dependency check below hides only the
        // content area.
        binding.root.visibility = if (relevant) VISIBLE else GONE

        binding.toggle.setOnTouchListener(SettingsSwitchTouchListener())

        // The content shows only when the row is relevant and the dependency is true; later
        // changes reach onDependencyChanged through an observer tied to owner's lifecycle.
        if (dependsOnSetting.isNotEmpty()) {
            val enabled = viewModel.getBooleanSetting(dependsOnSetting)
            binding.content.visibility = if (relevant && enabled) VISIBLE else GONE
            viewModel.changes.observe(owner, Observer(SwitchViewCallback(3, this)))
        }

        binding.content.setOnClickListenerSafe(
            SettingsSwitchClickListener(this, emitter)
        )

        return relevant
    }

    // The toggle is updated first and the value saved after; this needs bindSettings to have run,
    // since sharedViewModel is lateinit.
    fun setCheckedAndSave(isChecked: Boolean) {
        setSwitchChecked(isChecked)
        sharedViewModel.setSetting(requireSettingsName(), isChecked)
    }

    // Follows the dependency setting: the content of a relevant item shows while it is true.
    fun onDependencyChanged(event: SettingChangedEvent) {
        // Events for other settings are ignored. Only a newValue equal to true can show the
        // content, so any other value, including null, hides it.
        if (event.settingName == dependsOnSetting) {
            binding.content.visibility =
                if (event.newValue == true && SettingsViewModel.isRelevantKey(requireSettingsName())) VISIBLE else GONE
        }
    }

    // Switch rows never have a seek bar.
    fun hasSeekBar(): Boolean = false

    override fun setHighlighted(highlighted: Boolean) {
        binding.divider.visibility = if (highlighted) VISIBLE else GONE
    }

    override fun getView(): View = this

    override fun getHighlightView(): View = binding.highlight

    override fun scrollIntoView() {
        AccessibilityUtils.hideHighlight(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0


        @JvmStatic
        fun handleToggleClick(
            view: SettingsSwitchItemView,
            emitter: (String) -> Any?
        ) {
            // Only a boolean-typed row flips; for any other type the method just emits the setting
            // name.
            if (view.settingType == Boolean::class.javaPrimitiveType) {
                val isChecked = !view.binding.toggle.isChecked
                // Example: with requireConfirmationFor true and the toggle off, isChecked is true,
                // so the dialog asks first, while switching back off saves at once. With null
                // nothing matches, so every change saves at once.
                if (view.requireConfirmationFor == isChecked) {
                    val onYesButtonClick = SettingsSwitchDeferredAction(view, isChecked)
                    showConfirmationDialog(view, onYesButtonClick)
                } else {
                    view.setCheckedAndSave(isChecked)
                }
            }
            // The emitter runs in every branch, including while the dialog is still waiting for an
            // answer, since showing a dialog does not block.
            emitter(view.requireSettingsName())
        }

        private fun showConfirmationDialog(
            view: SettingsSwitchItemView, onYesButtonClick: SettingsSwitchDeferredAction
        ) {
            // Built on the activity stored by bindSettings, so the row must be bound before a
            // click can reach this point.
            val confirmationDialog = ConfirmationDialog.create(
                view.activity
            )
            confirmationDialog.dialog.setTitle(view.confirmationDialogTitle)
            confirmationDialog.setMessage(view.confirmationDialogMessage)
            // Yes runs the deferred action carrying the new value; No does nothing, leaving the
            // toggle unchanged.
            confirmationDialog.setButton(
                view.resources.getString(
                    R.string.settings_confirmation_dialog_default_positive_button_text
                ),
                DialogInterface.BUTTON_POSITIVE,
                { _, _ -> onYesButtonClick.invoke() }
            )
            confirmationDialog.setButton(
                view.resources.getString(
                    R.string.settings_confirmation_dialog_default_negative_button_text
                ),
                DialogInterface.BUTTON_NEGATIVE,
                { _, _ -> }
            )
            confirmationDialog.show()
        }
    }
}
