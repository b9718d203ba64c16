/*
 * Shows a settings row with a title, a subtitle and an action button, tied to a setting in a
 * SettingsViewModel. The constructor inflates the layout and checks that the required children
 * exist. It reads attributes for the texts, the visibility of the row and the button, the divider,
 * and the setting key and type, plus an optional key of a boolean setting this row depends on.
 * bindSettings stores the view model, hides the row for a key that is not relevant, follows the
 * dependency through vm.changes and routes button clicks to onAction. onAction flips a boolean
 * setting and then passes the key to the callback, so it needs bindSettings to have run first.
 */
package com.ixtebex.settings.ui

import app.viewmodel.LayoutBlock
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.clusterdev.malayalamkeyboard.R
import app.ui.SettingsButtonItemBinding
import errors.BindingErrors
import logging.LogUtils
import app.settings2.SettingsItemView
import app.settings2.SettingsViewModel
import app.attrs.AttributeIds
import app.settings.bridge.AccessibilityUtils
import utils.ViewUtils

/**
 * SettingsButtonItemView inflates a reusable "settings row" button with text labels and an action
 * button.
 */
class SettingsButtonItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = BASE_DEFAULT_FLAGS) :
  FrameLayout(context, attrs, defStyle), SettingsItemView {
  private val binding: SettingsButtonItemBinding
  private lateinit var sharedViewModel: SettingsViewModel
  private var settingType: Int = -1
  // Empty means no dependency; only a non-null dependsOn attribute replaces it.
  private var dependencyName: String = ""
  private var settingsName: String? = null

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.item_button_view, this, false)
    addView(view)

    // Looks up a required child view; a missing one is reported by its resource name.
    fun requireChildView(id: Int): View {
      val child: View? = ViewBindings.findChildViewById(view, id)
      if (child == null) {
        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        // BindingErrors.fail is not relied on to throw; this throw keeps the return non-null.
        throw NullPointerException()
      }
      return child
    }

    val btnAction = requireChildView(R.id.btnAction) as Button
    // Looked up only so a missing view is reported; the result is not kept.
    requireChildView(R.id.buttonStart) as Barrier
    val root = view as ConstraintLayout
    requireChildView(R.id.guidelineEnd) as Guideline
    requireChildView(R.id.guidelineStart) as Guideline
    val tvSubTitle = requireChildView(R.id.tvSubTitle) as TextView
    val tvTitle = requireChildView(R.id.tvTitle) as TextView
    val vDivider = requireChildView(R.id.vDivider)
    val vHighlight = requireChildView(R.id.vHighlight)
    // The same root view is passed for two of the binding's parameters.
    binding =
      SettingsButtonItemBinding(root, btnAction, root, tvSubTitle, tvTitle, vDivider, vHighlight)

    // Default values
    settingType = -1
    dependencyName = ""

    // We don't want to save the view hierarchy of this view.
    binding.btnAction.setSaveEnabled(false)
    binding.root.setSaveEnabled(false)
    setSaveEnabled(false)

    // === Read custom attributes
    if (attrs != null) {
      val ta = context.obtainStyledAttributes(attrs, AttributeIds.labelAttrs)

      val title = ta.getString(8) ?: ""
      val subTitle = ta.getString(7) ?: ""
      // When missing, each of these flags defaults to true, so the row, the action button and the
      // divider start visible.
      val isVisible = ta.getBoolean(2, true)
      val isActionButtonVisible = ta.getBoolean(5, true)
      val isHighlighted = ta.getBoolean(6, true)

      val settingsName = ta.getString(3)
      val settingsType = ta.getInt(4, -1)
      val dependsOn = ta.getString(1)
      val actionButtonText = ta.getString(0) ?: ""

      ta.recycle()

      // Apply parsed values
      this.settingsName = settingsName
      this.settingType = settingsType
      if (dependsOn != null) {
        this.dependencyName = dependsOn
      }

      setTitle(title)
      setSubTitle(subTitle)
      // This is only the starting state; bindSettings sets the root's visibility again from the
      // key's relevance.
      binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
      binding.btnAction.visibility = if (isActionButtonVisible) View.VISIBLE else View.GONE
      binding.btnAction.text = actionButtonText
      setHighlighted(isHighlighted)
    }
  }

  private fun getSettingType(): Class<*> {
    return AccessibilityUtils.settingsClass(settingType)
  }

  private fun getSettingsName(): String? {
    settingsName?.let {
      return it
    }
    LogUtils.reportError("settingsName is required")
    return null
  }

  override fun getKey(): String? {
    return null
  }

  override fun getView(): View {
    return this
  }

  fun isItemEnabled(): Boolean {
    return false
  }

  override fun getHighlightView(): View {
    return binding.vHighlight
  }

  override fun setHighlighted(visible: Boolean) {
    binding.vDivider.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun scrollIntoView() {
    AccessibilityUtils.hideHighlight(this)
  }

  override fun bindSettings(
    owner: FragmentActivity?,
    vm: SettingsViewModel,
    lifecycle: LifecycleOwner,
    onItemClicked: Function1<String, *>
  ): Boolean {
    this.sharedViewModel = vm

    // Computed once per bind and captured by the observer below, so later updates reuse this
    // relevance.
    val isVisible = SettingsViewModel.isRelevantKey(getSettingsName()!!)
    binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    // Example: a relevant key whose dependency is false starts GONE; when vm.changes fires after
    // the dependency turns true, the container becomes VISIBLE.
    if (dependencyName.isNotEmpty()) {
      binding.clContainer.visibility =
        if (isVisible && vm.getBooleanSetting(dependencyName)) View.VISIBLE else View.GONE
      // The observation is tied to the given lifecycle, and each call to bindSettings adds another
      // observer.
      vm.changes.observe(lifecycle) {
        binding.clContainer.visibility =
          if (isVisible && sharedViewModel.getBooleanSetting(dependencyName)) View.VISIBLE else View.GONE
      }
    }

    ViewUtils.setOnClick(binding.btnAction) {
      onAction(onItemClicked)
    }

    return isVisible
  }

  fun setTitle(title: CharSequence) {
    binding.tvTitle.text = title
    // An empty title hides the TextView, so no blank line is left in the row.
    binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
  }

  fun setSubTitle(subTitle: CharSequence) {
    binding.tvSubTitle.text = subTitle
  }

  fun setTitleStartIcon(resId: Int) {
    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
  }

  fun setOnClickListener(listener: (View) -> Unit) {
    // Set through the same helper that bindSettings uses for the action button.
    ViewUtils.setOnClick(binding.btnAction) { listener(this) }
  }

  private fun onAction(onItemClicked: Function1<String, *>) {
    // Example: a primitive boolean setting stored as true is written as false, and then the
    // callback gets the key; other types only reach the callback.
    if (getSettingType() == Boolean::class.javaPrimitiveType) {
      sharedViewModel.setSetting(
        getSettingsName()!!,
        !sharedViewModel.getBooleanSetting(getSettingsName()!!)
      )
    }
    onItemClicked(getSettingsName()!!)
  }

  companion object {
    const val BASE_DEFAULT_FLAGS = 0

    /** The action button's click as ForwardingClickListener hands it on: onItemClicked gets the setting's name. */
    @JvmStatic
    fun onActionClicked(view: SettingsButtonItemView, onItemClicked: LayoutBlock) {
      // Runs the same path as a button click, so the view must already be bound.
      view.onAction(onItemClicked)
    }
  }
}
