/*
 * Shows a settings row with two picture choices, enabled and disabled, each with a radio button,
 * and writes the chosen boolean to a SettingsViewModel. The constructor inflates the layout and
 * looks up every child. It reads the XML attributes for the title, the images, the starting
 * choice, the setting key and the setting type, and wires the two option containers to
 * onSwitchToggled. bindSettings must run before any tap, because it fills the lateinit view model
 * and callback that onSwitchToggled reads; it also loads the stored value and hides the row when
 * its key is not relevant. setSwitchChecked keeps the radio buttons and the outline on the images
 * in step, so one option is always the selected one.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings as ViewFinder
import com.clusterdev.malayalamkeyboard.R
import app.ui.LayoutPickerMenuSelectionBinding
import checks.Preconditions
import logging.LogUtils
import app.settings2.SettingsItemView
import app.settings2.SettingsViewModel
import app.attrs.AttributeIds
import app.settings.bridge.AccessibilityUtils

/**
 * Basic switch item. It only supports boolean settings for now.
 */
class LayoutPickerMenuSelectionSwitchView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = BASE_DEFAULT_FLAGS) :
  ConstraintLayout(context, attrs, defStyle), SettingsItemView {
  private val binding: LayoutPickerMenuSelectionBinding
  // -1 is kept when the attribute is absent; it is turned into a class by
  // AccessibilityUtils.settingsClass, and only a primitive boolean class makes bindSettings load
  // the stored value.
  private var settingType: Int = -1
  // Stays null without the attribute; every use goes through getSettingsName followed by !!, so a
  // missing name ends in a NullPointerException after the error report.
  private var settingsName: String? = null
  // Both lateinit fields are set only in bindSettings, so a tap on an option before binding throws
  // UninitializedPropertyAccessException.
  private lateinit var onItemClicked: () -> Unit
  private lateinit var sharedViewModel: SettingsViewModel

  init {
    // Inflated with attachToRoot false and then added explicitly, so the layout becomes this
    // view's only child.
    val view =
      LayoutInflater.from(context)
        .inflate(R.layout.item_layout_picker_menu_enable, this, false)
    addView(view)

    // Looks up a required child view; a missing one is reported by its resource name.
    fun requireChildView(id: Int): View {
      val child: View? = ViewFinder.findChildViewById<View>(view, id)
      if (child == null) {
        Preconditions.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        throw NullPointerException()
      }
      return child
    }

    val clItemContainer = requireChildView(R.id.clItemContainer) as ConstraintLayout
    val dividerPremium = requireChildView(R.id.dividerPremium)
    val ivDisabled = requireChildView(R.id.ivDisabled) as ImageView
    val ivEnabled = requireChildView(R.id.ivEnabled) as ImageView
    val llDisabled = requireChildView(R.id.llDisabled) as LinearLayout
    val llEnabled = requireChildView(R.id.llEnabled) as LinearLayout
    val radioGroup = requireChildView(R.id.radioGroup) as RadioGroup
    val rbDisabled = requireChildView(R.id.rbDisabled) as RadioButton
    val rbEnabled = requireChildView(R.id.rbEnabled) as RadioButton
    val tvTitle = requireChildView(R.id.tvTitle) as TextView
    val vHighlight = requireChildView(R.id.vHighlight)
    // Built by hand from the lookups above, so the argument order must match the binding
    // constructor's parameter order.
    binding =
      LayoutPickerMenuSelectionBinding(
        view as ConstraintLayout,
        clItemContainer,
        dividerPremium,
        ivDisabled,
        ivEnabled,
        llDisabled,
        llEnabled,
        radioGroup,
        rbDisabled,
        rbEnabled,
        tvTitle,
        vHighlight
      )

    settingType = -1

    layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // With saving off for the buttons, group, container and this view, Android keeps no checked
    // state of its own; the shown choice comes only from the attributes, bindSettings and taps.
    binding.rbEnabled.isSaveEnabled = false
    binding.rbDisabled.isSaveEnabled = false
    radioGroup.isSaveEnabled = false
    binding.clItemContainer.isSaveEnabled = false
    isSaveEnabled = false

    // === Read custom attributes
    if (attrs != null) {
      // The numbers read below are indexes into AttributeIds.dividerAttrs; the array is recycled
      // once all values are copied out and before any of them is applied.
      val ta = context.obtainStyledAttributes(attrs, AttributeIds.dividerAttrs)

      val title = ta.getString(6) ?: ""
      val subTitle = ta.getString(2) ?: ""
      val enabledImageRes = ta.getResourceId(1, 0)
      val disabledImageRes = ta.getResourceId(0, 0)
      val switchChecked = ta.getBoolean(5, false)
      settingsName = ta.getString(3)
      settingType = ta.getInt(4, -1)

      ta.recycle()

      // === Title
      setTitle(title)

      // === SubTitle
      binding.rbEnabled.text = subTitle

      // === Enabled Image
      if (enabledImageRes != 0) {
        // 0 means the attribute gave no resource, so the image keeps whatever the layout set.
        setEnabledImage(enabledImageRes)
      }

      // === Disabled Image
      if (disabledImageRes != 0) {
        setDisabledImage(disabledImageRes)
      }

      // === Switch Checked State
      setSwitchChecked(switchChecked)
    }

    // Runs with or without attributes; the disabled label is a formatted string around the
    // language name, while the enabled label comes from the subtitle attribute.
    binding.rbDisabled.text =
      resources.getString(
        R.string.title_layout_picker_disabled,
        resources.getString(R.string.language_name)
      )

    // Each container sets a fixed value rather than flipping it, so tapping the option already
    // chosen writes the same value again and still fires onItemClicked.
    llEnabled.setOnClickListener { onSwitchToggled(true) }
    llDisabled.setOnClickListener { onSwitchToggled(false) }
  }

  private fun getSettingType(): Class<*> {
    return AccessibilityUtils.settingsClass(settingType)
  }

  private fun getSettingsName(): String? {
    settingsName?.let { return it }
    LogUtils.reportError("settingsName is required")
    return null
  }

  private fun setDisabledImage(resId: Int) {
    binding.ivDisabled.setImageResource(resId)
  }

  private fun setEnabledImage(resId: Int) {
    binding.ivEnabled.setImageResource(resId)
  }

  private fun setItemVisibility(visibility: Boolean) {
    binding.root.visibility = if (visibility) View.VISIBLE else View.GONE
  }

  // Example: checked = true gives ivEnabled the selection outline, clears the background of
  // ivDisabled, checks rbEnabled and unchecks rbDisabled; false does the mirror image.
  private fun setSwitchChecked(checked: Boolean) {
    if (checked) {
      binding.ivEnabled.setBackgroundResource(R.drawable.selected_stroke_rounded_rectangle)
      binding.ivDisabled.background = null
      binding.rbEnabled.isChecked = true
      binding.rbDisabled.isChecked = false
    } else {
      binding.ivDisabled.setBackgroundResource(R.drawable.selected_stroke_rounded_rectangle)
      binding.ivEnabled.background = null
      binding.rbEnabled.isChecked = false
      binding.rbDisabled.isChecked = true
    }
  }

  override fun getKey(): String? {
    return settingsName
  }

  override fun getView(): View {
    return this
  }

  override fun isEnabled(): Boolean {
    return false
  }

  override fun getHighlightView(): View {
    return binding.vHighlight
  }

  override fun setHighlighted(visible: Boolean) {
    binding.dividerPremium.visibility = View.GONE
  }

  override fun scrollIntoView() {
    AccessibilityUtils.hideHighlight(this)
  }

  override fun bindSettings(
    owner: FragmentActivity?,
    vm: SettingsViewModel,
    lifecycle: LifecycleOwner,
    onItemClicked: (String) -> Any?
  ): Boolean {
    this.sharedViewModel = vm
    // The wrapper looks up the key on each click and hands it to the caller's callback.
    this.onItemClicked = { onItemClicked(getSettingsName()!!) }

    // Only a primitive boolean type loads the stored value; any other type keeps the checked state
    // from the attributes.
    if (getSettingType() == Boolean::class.javaPrimitiveType) {
      setSwitchChecked(vm.getBooleanSetting(getSettingsName()!!))
    }

    // One relevance check decides both the row's visibility and the returned value.
    val isRelevantKey = SettingsViewModel.isRelevantKey(getSettingsName()!!)
    setItemVisibility(isRelevantKey)

    return isRelevantKey
  }

  // The UI is updated first, then the value is stored, then the bound callback is notified.
  fun onSwitchToggled(checked: Boolean) {
    setSwitchChecked(checked)
    sharedViewModel.setSetting(getSettingsName()!!, checked)
    onItemClicked()
  }

  fun setTitle(title: CharSequence) {
    binding.tvTitle.text = title
  }

  fun setSubTitle(subTitle: CharSequence) {
    // We don't use the subtitle for this widget.
  }

  fun setTitleStartIcon(resId: Int) {
    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
  }

  // This listener is on the whole row container and is separate from the option clicks; it
  // receives this view, not the container.
  fun setOnClickListener(listener: (View) -> Unit) {
    binding.clItemContainer.setOnClickListener { listener(this) }
  }

  companion object {
    const val BASE_DEFAULT_FLAGS = 0
  }
}
