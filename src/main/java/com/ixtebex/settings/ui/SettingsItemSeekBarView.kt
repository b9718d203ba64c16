/*
 * Builds a settings row with a title, subtitle, seek bar, size labels, a reset-to-default button
 * and a divider, all inflated from one layout and bound by hand. The constructor inflates the
 * layout and resolves each child view in a fixed order into a binding. When XML attributes are
 * given, it applies them through setters of the SeekBarWithLabels base. Later, bindSettings loads
 * the current and default integer values from a SettingsViewModel, shows or hides the row by
 * whether its key is relevant, and hands the emitter to the listeners it attaches. The reset
 * button shows only once a default is known and the progress differs from it.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.ui.SeekBarItemBinding
import app.ui.SizeLabelsBinding
import com.clusterdev.malayalamkeyboard.R
import checks.Preconditions
import vellabex.viewholders.SeekBarClickListener
import app.settings2.SeekBarWithLabels
import app.settings2.SettingsNameNotifier
import app.settings2.SettingsSeekBarListener
import app.settings2.SettingsViewModel
import viewcallbacks.SeekBarViewCallback

class SettingsItemSeekBarView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SeekBarWithLabels(context, attrs, defStyleAttr) {

    // Built once in init from the inflated layout; every accessor below reads its views from here.
    private val binding: SeekBarItemBinding

    // The label progress values are computed on first access by the SeekBarViewCallback supplier,
    // then cached by lazy.
    private val seekBarLabelProgresses: Lazy<IntArray>

    // -1 means no default is known yet, and updateDefaultButtonVisibility keeps the reset button
    // hidden while it holds that value. Only bindSettings replaces it, and only for Int-typed
    // settings.
    var defaultProgress: Int

    init {
        val layoutInflater = LayoutInflater.from(context)
        val rootView =
            layoutInflater.inflate(R.layout.item_seekbar_view, this, false)
        // The layout is inflated with attachToRoot false and then added, so the inflated root
        // itself becomes this view's child.
        addView(rootView)

        // Look up every child view; the id of the first missing one is reported.
        binding = run {
            // missingId moves forward before each lookup, so a null result leaves it naming the
            // view that failed. For example, if itemSeekBar is absent, the message reports that
            // id.
            var missingId = R.id.clItemContainer
            val itemContainer =
                ViewBindings.findChildViewById<View>(rootView, R.id.clItemContainer) as ConstraintLayout?
            if (itemContainer != null) {
                missingId = R.id.clSeekBarContainer
                val seekBarContainer =
                    ViewBindings.findChildViewById<View>(rootView, R.id.clSeekBarContainer) as ConstraintLayout?
                if (seekBarContainer != null) {
                    missingId = R.id.itemSeekBar
                    val seekBar = ViewBindings.findChildViewById<View>(rootView, R.id.itemSeekBar) as SeekBar?
                    if (seekBar != null) {
                        missingId = R.id.llLabels
                        val labelsView = ViewBindings.findChildViewById<View>(rootView, R.id.llLabels)
                        if (labelsView != null) {
                            // The labels view is wrapped in its own nested binding rather than
                            // kept as a plain View.
                            val labels = SizeLabelsBinding.bind(labelsView)
                            missingId = R.id.tvDefaultButton
                            val defaultButton =
                                ViewBindings.findChildViewById<View>(rootView, R.id.tvDefaultButton) as TextView?
                            if (defaultButton != null) {
                                missingId = R.id.tvSubTitle
                                val subTitle =
                                    ViewBindings.findChildViewById<View>(rootView, R.id.tvSubTitle) as TextView?
                                if (subTitle != null) {
                                    missingId = R.id.tvTitle
                                    val title =
                                        ViewBindings.findChildViewById<View>(rootView, R.id.tvTitle) as TextView?
                                    if (title != null) {
                                        missingId = R.id.vDivider
                                        val divider = ViewBindings.findChildViewById<View>(rootView, R.id.vDivider)
                                        if (divider != null) {
                                            return@run SeekBarItemBinding(
                                                rootView as ConstraintLayout, itemContainer, seekBarContainer,
                                                seekBar, labels, defaultButton, subTitle, title, divider
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the resource name of missingId goes
            // into the failure message.
            Preconditions.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            // The throw keeps this block typed as a binding even if Preconditions.fail returns, so
            // construction never continues with a view missing.
            throw NullPointerException()
        }
        // Only the supplier is stored here; the array is not built until getSeekBarLabelProgresses
        // is first called.
        seekBarLabelProgresses = lazy(SeekBarViewCallback(1, this))
        defaultProgress = -1

        // Without attributes, as when the view is built in code, the row keeps its layout defaults
        // until setters or bindSettings run.
        if (attrs != null) {
            val seekBarSettingsAttrs =
                SeekBarSettingsItemView.SeekBarSettingsAttrs.SeekBarSettingsAttrsParser.fromAttributes(context, attrs)

            settingNameAttr = seekBarSettingsAttrs.settingName
            settingTypeAttr = seekBarSettingsAttrs.settingType
            setTitle(seekBarSettingsAttrs.title)
            setSubTitle(seekBarSettingsAttrs.subTitle)
            visibility = if (seekBarSettingsAttrs.itemVisibility) VISIBLE else GONE
            setProgress(seekBarSettingsAttrs.seekBarProgress)
            seekBarContainer.visibility = if (seekBarSettingsAttrs.showSeekBar) VISIBLE else GONE
            // defaultProgress is still -1 at this point, so this call leaves the button hidden
            // whatever the attribute says.
            updateDefaultButtonVisibility(seekBarSettingsAttrs.showDefaultButton)
            setHighlighted(seekBarSettingsAttrs.showDivider)
        }
        super.disableViewStateSaving()
        // isSaveEnabled false keeps the framework from saving and restoring this button's own view
        // state.
        binding.defaultButton.isSaveEnabled = false
    }

    override fun getDivider(): View = binding.divider

    // Returns null, so this row offers no separate highlight view.
    override fun getHighlightView(): View? = null

    override fun getItemContainer(): ConstraintLayout = binding.itemContainer

    override fun getSeekBar(): SeekBar = binding.seekBar

    override fun getSeekBarContainer(): ConstraintLayout = binding.seekBarContainer

    // Forces the lazy supplier on the first call; later calls return the same cached array.
    override fun getSeekBarLabelProgresses(): IntArray = seekBarLabelProgresses.value

    override fun getSeekBarLabels(): SizeLabelsBinding = binding.llLabels

    override fun getSubTitleView(): TextView = binding.tvSubTitle

    override fun getTitleView(): TextView = binding.tvTitle

    override fun bindSettings(
        activity: FragmentActivity,
        viewModel: SettingsViewModel,
        owner: LifecycleOwner,
        emitter: (String) -> Any?
    ): Boolean {
        // Only Int-typed settings load a value and a default. For any other type, progress and
        // defaultProgress keep their earlier values, so the reset button stays hidden if no
        // default was ever set.
        if (getSettingType() == Int::class.java) {
            setProgress(viewModel.getIntSetting(settingsName))
            defaultProgress = viewModel.getDefaultIntSetting(settingsName)
        }
        // relevant drives both the row's visibility and the return value, so the caller learns
        // whether the row is shown.
        val relevant = SettingsViewModel.isRelevantKey(settingsName)
        visibility = if (relevant) VISIBLE else GONE

        binding.seekBar.setOnSeekBarChangeListener(
            SettingsSeekBarListener(viewModel, this, emitter)
        )

        binding.defaultButton.setOnClickListener(
            SeekBarClickListener(this, 1, emitter)
        )

        // Example: progress 5 with default 3 shows the button; progress 3 hides it, and so does a
        // default of -1.
        updateDefaultButtonVisibility(binding.seekBar.progress != defaultProgress)
        // Label taps go to a notifier built from the emitter and this row.
        setLabelClickListeners(SettingsNameNotifier(emitter, this))
        // After the listeners are attached, the label matching the loaded progress is marked as
        // selected.
        setSelectedProgress(binding.seekBar.progress)

        return relevant
    }

    // Shows the reset button only when a default exists (not -1) and the caller asks for it; both
    // conditions must hold.
    fun updateDefaultButtonVisibility(shouldShow: Boolean) {
        binding.defaultButton.visibility = if (defaultProgress != -1 && shouldShow) VISIBLE else GONE
    }

    companion object {
        /** Read by the row's suppliers so that this class is initialised before they act. */
        @JvmField
        var DEFAULT_INDEX = 0
    }
}
