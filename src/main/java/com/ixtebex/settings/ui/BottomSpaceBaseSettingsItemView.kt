/*
 * Settings row for keyboard bottom padding, built on SeekBarWithLabels: a switch turns the padding
 * on, and a seek bar with four labelled stops picks its size. The constructor inflates the layout,
 * gathers its children into binding and applies optional XML attributes. bindSettings then drives
 * both controls from the integer setting "keyboard_bottom_padding", where 0 means off, and hands
 * this view and the view model to listener objects that react to later input. binding must be
 * assigned before any getter override or companion helper runs, because the base class and
 * listeners reach the children only through it.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings as ViewFinder
import app.settings2.BottomPaddingSeekBarListener
import app.settings2.BottomSpaceNameNotifier
import app.settings2.BottomSpacePaddingListener
import app.settings2.BottomSpaceResetListener
import app.settings2.SeekBarWithLabels
import app.settings2.SettingsViewModel
import app.ui.BottomSpaceItemBinding
import app.ui.SizeLabelsBinding
import checks.Preconditions
import com.clusterdev.malayalamkeyboard.R
import utils.ViewUtils

class BottomSpaceBaseSettingsItemView : SeekBarWithLabels {

  lateinit var binding: BottomSpaceItemBinding

  /**
   * Progress values of the label stops, returned to the base class through
   * getSeekBarLabelProgresses.
   */
  private lateinit var seekBarLabelProgresses: IntArray

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    val view: View =
      LayoutInflater.from(context).inflate(R.layout.item_bottomspace_view, this, false)
    addView(view)
    // Reports the first child view that could not be found in the inflated layout
    fun missingView(id: Int): Nothing {
      Preconditions.fail("Missing required view with ID: " + view.resources.getResourceName(id))
      throw NullPointerException()
    }
    val container: ConstraintLayout =
      ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.clItemContainer)
        ?: missingView(R.id.clItemContainer)
    val seekBarContainer: ConstraintLayout =
      ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.clSeekBarContainer)
        ?: missingView(R.id.clSeekBarContainer)
    val seekBar: SeekBar =
      ViewFinder.findChildViewById<SeekBar>(view, R.id.itemSeekBar)
        ?: missingView(R.id.itemSeekBar)
    val itemSwitch: Switch =
      ViewFinder.findChildViewById<Switch>(view, R.id.itemSwitch)
        ?: missingView(R.id.itemSwitch)
    val llLabels: View =
      ViewFinder.findChildViewById<View>(view, R.id.llLabels) ?: missingView(R.id.llLabels)
    // The label row is an included layout, so it gets its own nested binding instead of a plain
    // view.
    val labels: SizeLabelsBinding = SizeLabelsBinding.bind(llLabels)
    val subTitle: TextView =
      ViewFinder.findChildViewById<TextView>(view, R.id.tvSubTitle)
        ?: missingView(R.id.tvSubTitle)
    val title: TextView =
      ViewFinder.findChildViewById<TextView>(view, R.id.tvTitle) ?: missingView(R.id.tvTitle)
    val divider: View =
      ViewFinder.findChildViewById<View>(view, R.id.vDivider) ?: missingView(R.id.vDivider)
    val highlight: View =
      ViewFinder.findChildViewById<View>(view, R.id.vHighlight) ?: missingView(R.id.vHighlight)
    binding =
      BottomSpaceItemBinding(view as ConstraintLayout,
        container,
        seekBarContainer,
        seekBar,
        itemSwitch,
        labels,
        subTitle,
        title,
        divider,
        highlight)
    // Assigned before setupLabels runs so the lateinit field is initialised if it is read there;
    // reading it earlier would throw. Four stops at progress 0, 1, 2 and 3.
    seekBarLabelProgresses =  intArrayOf(0, 1, 2, 3)
    setupLabels()
    // With saving disabled, the framework does not restore the switch state after recreation, so
    // bindSettings stays the only source of that state.
    itemSwitch.isSaveEnabled = false
    if (attrs != null) {
      // Attribute parsing is shared with SeekBarSettingsItemView, and its parser supplies every
      // value applied below.
      val itemAttrs = SeekBarSettingsItemView.SeekBarSettingsAttrs.SeekBarSettingsAttrsParser.fromAttributes(context, attrs)
      setSettingNameAttr(itemAttrs.settingName)
      setSettingTypeAttr(itemAttrs.settingType)
      setTitle(itemAttrs.title)
      setSubTitle(itemAttrs.subTitle)
      setSwitchChecked(itemAttrs.switchChecked)
      setItemVisibility(itemAttrs.itemVisibility)
      itemSwitch.visibility = if (itemAttrs.showSwitch) View.VISIBLE else View.GONE
      setHighlighted(itemAttrs.showDivider)
    }
  }

  private fun setItemVisibility(shouldShow: Boolean) {
    val container: ConstraintLayout = binding.itemContainer
    container.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  private fun setSwitchChecked(checked: Boolean) {
    val itemSwitch: Switch = binding.itemSwitch
    itemSwitch.isChecked = checked
  }

  /** Builds the label slots over the four stops and marks the one at the bar's position. */
  private fun setupLabels() {
    setSelectedProgress(binding.seekBar.progress)
  }

  /**
   * Always returns true. The switch state and progress set from the padding value replace whatever
   * the type-based branch set just before.
   */
  override fun bindSettings(
    layoutAttrs: FragmentActivity,
    viewModel: SettingsViewModel,
    settingsCallbacks: LifecycleOwner,
    layoutBlock: (String) -> Any?,
  ): Boolean {
    val type: Class<*> = getSettingType()
    if (type == Boolean::class.javaPrimitiveType) {
      setSwitchChecked(viewModel.getBooleanSetting(settingsName))
    } else if (type == Int::class.javaPrimitiveType) {
      setProgress(viewModel.getIntSetting(settingsName))
    }

    // A stored padding of h maps to progress h - 1. Example: h = 3 shows the seek bar container,
    // checks the switch and sets progress 2; h = 0 hides the container and unchecks the switch.
    val h = viewModel.getIntSetting("keyboard_bottom_padding")

    val seekBarContainer: ConstraintLayout = binding.seekBarContainer
    seekBarContainer.visibility = if (h == DEFAULT_VALUE) View.GONE else View.VISIBLE
    setSwitchChecked(h != DEFAULT_VALUE)
    setProgress(h - 1)

    val switchCompat: CompoundButton = binding.itemSwitch
    val seekBar: SeekBar = binding.seekBar
    val switchListener: CompoundButton.OnCheckedChangeListener =
      BottomSpacePaddingListener(this, layoutBlock, viewModel)
    val seekBarListener: SeekBar.OnSeekBarChangeListener =
      BottomPaddingSeekBarListener(this, layoutBlock, viewModel)
    switchCompat.setOnCheckedChangeListener(switchListener)
    seekBar.setOnSeekBarChangeListener(seekBarListener)
    setLabelClickListeners(BottomSpaceNameNotifier(layoutBlock, this))
    // Marks the label that matches the bar's position once the listeners are in place.
    setSelectedProgress(seekBar.getProgress())
    // A tap on the row flips the switch, throttled against double taps.
    ViewUtils.setThrottledClickListener(binding.itemContainer, BottomSpaceResetListener(this))
    return true
  }

  /**
   * The overrides below give the base class the views held in binding and work only after the
   * constructor has assigned it.
   */
  override fun getDivider(): View {
    return binding.divider
  }

  override fun getHighlightView(): View {
    return binding.highlight
  }

  override fun getItemContainer(): ConstraintLayout {
    return binding.itemContainer
  }

  override fun getSeekBar(): SeekBar {
    return binding.seekBar
  }

  override fun getSeekBarContainer(): ConstraintLayout {
    return binding.seekBarContainer
  }

  override fun getSeekBarLabelProgresses(): IntArray {
    return seekBarLabelProgresses
  }

  override fun getSeekBarLabels(): SizeLabelsBinding {
    return binding.labels
  }

  override fun getSubTitleView(): TextView {
    return binding.subTitle
  }

  override fun getTitleView(): TextView {
    return binding.title
  }

  companion object {
    /**
     * Stored padding value meaning the bottom space is switched off.
     */
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun toggleSwitch(item: BottomSpaceBaseSettingsItemView) {
      item.setSwitchChecked(!item.binding.itemSwitch.isChecked)
    }
  }
}
