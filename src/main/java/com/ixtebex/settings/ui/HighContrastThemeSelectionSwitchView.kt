/*
 * Settings row with a switch that shows or hides a two-column grid of high-contrast keyboard
 * themes. The constructor inflates the layout, collects its children into binding and reads the
 * setting name, type and initial state from styled attributes. bindSettings stores the view model,
 * creates the click action and installs a new theme adapter. Listener classes then call back into
 * the companion: onItemClick toggles and persists a boolean setting, bindViewModel applies a
 * chosen theme, and onSettingsChanged passes the setting name on. bindSettings must run before
 * onItemClick, because sharedViewModel and onItemClicked are lateinit.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings as ViewFinder
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.attrs.AttributeIds
import app.settings.bridge.AccessibilityUtils
import app.settings2.HighContrastSelectionAction
import app.settings2.HighContrastThemeClickListener
import app.settings2.HighContrastThemeSelectedHandler
import app.settings2.HighContrastTouchListener
import app.settings2.SettingsItemView
import app.settings2.SettingsViewModel
import app.settings2.ThemeListAdapter
import app.ui.ThemeSelectionSwitchBinding
import checks.Preconditions
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import com.ixtebex.themes.KeyboardTheme as Theme
import com.ixtebex.themes.ThemeRepository
import java.util.Objects
import logging.LogUtils

class HighContrastThemeSelectionSwitchView : ConstraintLayout, SettingsItemView {
  /**
   * Comes from the XML attribute; read through getSettingsName, which reports an error when it is
   * missing.
   */
  private var settingsName: String? = null

  /**
   * Index mapped to a setting class by AccessibilityUtils.settingsClass; stays -1 when the
   * attribute is absent.
   */
  private var settingTypeIndex = -1
  /**
   * Assigned in bindSettings; the companion callbacks throw UninitializedPropertyAccessException
   * if they read it before then.
   */
  private lateinit var onItemClicked: HighContrastSelectionAction
  private lateinit var binding: ThemeSelectionSwitchBinding

  private lateinit var sharedViewModel: SettingsViewModel

  @kotlin.jvm.JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : super(context, attrs, defStyleAttr) {
    val view: View =
      LayoutInflater.from(context)
        .inflate(R.layout.item_high_contrast_theme_selection_switch_view, this, false)
    addView(view)
    // Reports the first child view that could not be found in the inflated layout
    fun missingView(id: Int): Nothing {
      Preconditions.fail("Missing required view with ID: " + view.resources.getResourceName(id))
      throw NullPointerException()
    }
    val container: ConstraintLayout =
      ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.clItemContainer)
        ?: missingView(R.id.clItemContainer)
    val dividerPremium: View =
      ViewFinder.findChildViewById<View>(view, R.id.dividerPremium)
        ?: missingView(R.id.dividerPremium)
    val itemSwitch: Switch =
      ViewFinder.findChildViewById<Switch>(view, R.id.itemSwitch)
        ?: missingView(R.id.itemSwitch)
    val themeRecyclerView: RecyclerView =
      ViewFinder.findChildViewById<RecyclerView>(view, R.id.themeRecyclerView)
        ?: missingView(R.id.themeRecyclerView)
    val subTitle: TextView =
      ViewFinder.findChildViewById<TextView>(view, R.id.tvSubTitle)
        ?: missingView(R.id.tvSubTitle)
    val title: TextView =
      ViewFinder.findChildViewById<TextView>(view, R.id.tvTitle) ?: missingView(R.id.tvTitle)
    val highlight: View =
      ViewFinder.findChildViewById<View>(view, R.id.vHighlight) ?: missingView(R.id.vHighlight)
    binding =
      ThemeSelectionSwitchBinding(
        view as ConstraintLayout,
        container,
        dividerPremium,
        itemSwitch,
        themeRecyclerView,
        subTitle,
        title,
        highlight)
    settingTypeIndex = -1
    // The row fills the parent's width and is as tall as its content.
    layoutParams =
      ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Saving is disabled on the switch, the container and the row itself, so the framework
    // restores none of their states; the attributes and bindSettings decide them.
    itemSwitch.isSaveEnabled = false
    container.isSaveEnabled = false
    isSaveEnabled = false
    if (attrs != null) {
      // Each index is read into the variable named for it. Defaults are an unchecked switch, a
      // visible row, a visible switch and type -1.
      val attributes: TypedArray = context.obtainStyledAttributes(attrs, AttributeIds.borderAttrs)
      val title: String? = attributes.getString(6)
      val subTitle: String? = attributes.getString(4)
      val switchChecked: Boolean = attributes.getBoolean(5, false)
      val itemVisibility: Boolean = attributes.getBoolean(0, true)
      val showSwitch: Boolean = attributes.getBoolean(3, true)
      val settingsName: String? = attributes.getString(1)
      val settingTypeIndex: Int = attributes.getInt(2, -1)
      // Recycled before use, because all the values are already copied into locals.
      attributes.recycle()
      this.settingsName = settingsName
      this.settingTypeIndex = settingTypeIndex
      // A missing title or subtitle becomes an empty string, not null.
      setTitle((title ?: ""))
      setSubTitle((subTitle ?: ""))
      setSwitchChecked(switchChecked)
      setItemVisibility(itemVisibility)
      itemSwitch.visibility = if (showSwitch) View.VISIBLE else View.GONE
    }

    // setOnClickListener below replaces this listener, since it targets the same container view.
    container.setOnClickListener(PromotedItemClickListener(1, this))
  }

  /**
   * Recomputed from the index on each read.
   */
  private val settingType: Class<*>
    get() = AccessibilityUtils.settingsClass(settingTypeIndex)

  /**
   * Returns null after logging when no name was given. onSettingsChanged's !! then throws a
   * NullPointerException.
   */
  private fun getSettingsName(): String? {
    val name = settingsName
    if (name != null) return name
    LogUtils.reportError("settingsName is required")
    return null
  }


  /**
   * Hides the whole inflated root, so a GONE row takes no space in the list.
   */
  private fun setItemVisibility(shouldShow: Boolean) {
    val from = binding.root
    from.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  /**
   * The theme grid is visible only while the switch is checked. Before bindSettings there is no
   * adapter, and the refresh is skipped.
   */
  private fun setSwitchChecked(checked: Boolean) {
    binding.itemSwitch.isChecked = checked
    val themeRecyclerView = binding.themeRecyclerView
    themeRecyclerView.visibility = if (checked) VISIBLE else View.GONE
    val adapter = themeRecyclerView.adapter
    adapter?.notifyDataSetChanged()
  }

  override fun getKey(): String? {
    return null
  }

  override fun isEnabled(): Boolean {
    return false
  }

  override fun setHighlighted(visible: Boolean) {
   binding.dividerPremium.setVisibility(View.GONE)
  }

  override fun scrollIntoView() {
    AccessibilityUtils.hideHighlight(this)
  }

  override fun bindSettings(
    layoutAttrs: FragmentActivity,
    viewModel: SettingsViewModel,
    settingsCallbacks: LifecycleOwner,
    layoutBlock: (String) -> Any?,
  ): Boolean {
    sharedViewModel = viewModel
    onItemClicked = HighContrastSelectionAction(layoutBlock, this)
    // Only a boolean-typed setting loads the stored switch state; other types keep the state from
    // XML.
    if (settingType == Boolean::class.javaPrimitiveType) {
      setSwitchChecked(viewModel.getBooleanSetting(getSettingsName()))
    }
    // Relevance decides both whether the row is shown and what bindSettings returns.
    val relevant: Boolean = SettingsViewModel.isRelevantKey(getSettingsName())
    setItemVisibility(relevant)
    val itemSwitch = binding.itemSwitch
    val recyclerView = binding.themeRecyclerView
    itemSwitch.setOnTouchListener(HighContrastTouchListener())
    // Every bind creates a new adapter and layout manager. requireNonNull throws if
    // ThemeRepository's high-contrast themes are null.
    recyclerView.adapter =
      ThemeListAdapter(
        Objects.requireNonNull(ThemeRepository.getHighContrastThemes()), HighContrastThemeSelectedHandler(viewModel,this))
    // Two columns, scrolling vertically.
    recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    return relevant
  }

  override fun getHighlightView(): View {
    return binding.highlight
  }

  override fun getView(): View {
    return this
  }

  /**
   * Wraps a Kotlin lambda in HighContrastThemeClickListener and replaces the container's current
   * click listener.
   */
  fun setOnClickListener(listener: (View) -> Unit) {
    binding.container.setOnClickListener(HighContrastThemeClickListener(listener, this))
  }

  fun setSubTitle(subTitle: CharSequence) {
    binding.subTitle.text = subTitle
  }

  fun setTitle(title: CharSequence) {
    binding.title.text = title
  }

  fun setTitleStartIcon(res: Int) {
    binding.title.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
  }

  companion object {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun onItemClick(item: HighContrastThemeSelectionSwitchView) {
      if (item.settingType == Boolean::class.javaPrimitiveType) {
        val newChecked = !item.binding.itemSwitch.isChecked
        item.setSwitchChecked(newChecked)
        item.sharedViewModel.setSetting(item.getSettingsName(), newChecked)
      }
      item.onItemClicked.invoke()
    }

    @JvmStatic
    fun bindViewModel(
      viewModel: SettingsViewModel,
      item: HighContrastThemeSelectionSwitchView,
      theme: Theme,
    ) {
      // Applies the theme app-wide, saves the current switch state under the setting name, then
      // refreshes the grid so it reflects the new choice.
      AppSettings.instance.setCurrentTheme(theme)

      viewModel.setSetting(item.getSettingsName(), item.binding.itemSwitch.isChecked)
      val themeRecyclerView = item.binding.themeRecyclerView
      val adapter = themeRecyclerView.adapter
      adapter?.notifyDataSetChanged()
    }

    @JvmStatic
    fun onSettingsChanged(
      layoutBlock: (String) -> Any?,
      item: HighContrastThemeSelectionSwitchView,
    ) {
      // Passes the setting name to the layout callback.
      layoutBlock(item.getSettingsName()!!)
    }
  }

}
