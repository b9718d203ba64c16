/*
 * Builds a settings row whose seek bar moves in steps over the entries of
 * SeekBarSetting.fontSizeMultiplierSteps, with a dot View placed over each interior step. When
 * attributes are present, init inflates and binds the layout, sets the bar's max from the step
 * count, creates the dots, and applies the title, subtitle, progress and visibility attributes.
 * After each layout pass, onLayout moves every dot to its step position using the seek bar's
 * bounds, padding and thumb width. bindSettings loads the stored and default integer values from
 * the SettingsViewModel, sets visibility by key relevance, and attaches a SteppedSeekBarListener
 * plus a click listener for the reset button.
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
import androidx.viewbinding.ViewBindings as ViewFinder
import app.ui.SteppedSeekBarItemBinding
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.SeekBarSetting
import checks.Preconditions as Errors
import app.listeners.ClipboardSeekClickListener
import app.settings2.SettingsViewModel
import app.settings2.SteppedSeekBarListener

/**
 * A SeekBar settings item that draws a small dot marker at each interior step of the bar.
 */
class SettingsItemSteppedSeekBarView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SeekBarSettingsItemView(context, attrs, defStyleAttr) {

    // Filled once in init; every accessor reads its views from it.
    private val binding: SteppedSeekBarItemBinding

    // -1 means no default is known; the reset button stays hidden until bindSettings sets a value
    // for an Int-typed setting.
    var defaultProgress: Int

    // Holds the dots created in init, each tagged with its step index, which onLayout reads back.
    // The list stays empty when no attributes were given.
    private val stepDots: ArrayList<View>

    init {
        // No setting type until the XML attribute gives one.
        settingType = -1

        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.item_stepped_seekbar_view, this, false)
        // The layout is inflated without attaching and then added, so the layout root becomes this
        // view's child.
        addView(rootView)

        // Look up every child view; the id of the first missing one is reported.
        binding = run {
            // missingId is updated before each lookup, so a null result reports the view that was
            // absent.
            var missingId = R.id.clItemContainer
            val itemContainer =
                ViewFinder.findChildViewById<View>(rootView, R.id.clItemContainer) as ConstraintLayout?
            if (itemContainer != null) {
                missingId = R.id.clSeekBarContainer
                val seekBarContainer =
                    ViewFinder.findChildViewById<View>(rootView, R.id.clSeekBarContainer) as ConstraintLayout?
                if (seekBarContainer != null) {
                    missingId = R.id.itemSeekBar
                    val seekBar = ViewFinder.findChildViewById<View>(rootView, R.id.itemSeekBar) as SeekBar?
                    if (seekBar != null) {
                        missingId = R.id.tvDefaultButton
                        val defaultButton =
                            ViewFinder.findChildViewById<View>(rootView, R.id.tvDefaultButton) as TextView?
                        if (defaultButton != null) {
                            missingId = R.id.tvSubTitle
                            val subTitle =
                                ViewFinder.findChildViewById<View>(rootView, R.id.tvSubTitle) as TextView?
                            if (subTitle != null) {
                                missingId = R.id.tvTitle
                                val title = ViewFinder.findChildViewById<View>(rootView, R.id.tvTitle) as TextView?
                                if (title != null) {
                                    missingId = R.id.vDivider
                                    val divider = ViewFinder.findChildViewById<View>(rootView, R.id.vDivider)
                                    if (divider != null) {
                                        return@run SteppedSeekBarItemBinding(
                                            rootView as ConstraintLayout, itemContainer, seekBarContainer,
                                            seekBar, defaultButton, subTitle, title, divider
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; the throw after it keeps the block typed as a
            // binding, so init never goes on with a view missing.
            Errors.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        defaultProgress = -1
        stepDots = ArrayList()

        // Without attributes, no step dots are made and max keeps the value from the layout.
        if (attrs != null) {
            val seekBarSettingsAttrs =
                SeekBarSettingsItemView.SeekBarSettingsAttrs.SeekBarSettingsAttrsParser.fromAttributes(context, attrs)

            val settingName = seekBarSettingsAttrs.settingName
            settingNameAttr = settingName
            settingTypeAttr = seekBarSettingsAttrs.settingType
            // Only the font size multiplier has a known number of steps.
            if (settingName != "key_font_size_multiplier") {
                // The exception is thrown from the constructor, so inflating this view with any
                // other setting name fails at inflation time.
                throw IllegalStateException(
                    ("No step count defined for settingsName="
                            + settingName
                            + ". Add a branch in SettingsItemSteppedSeekBarView.stepCountFor().").toString()
                )
            }
            // max is the last index, so progress is an index into the step list. With 5 steps, for
            // example, max is 4 and progress runs from 0 to 4.
            binding.seekBar.max = SeekBarSetting.fontSizeMultiplierSteps.size - 1

            // Draw one dot marker per interior step so users can see the snap positions.
            val density = resources.displayMetrics
            // 6 dp is converted to pixels and truncated; at density 2.0 each dot is 12 px square.
            val dotSizePx = (density.density * 6f).toInt()
            (1 until binding.seekBar.max).forEach { step ->
                val dot = View(getContext()).apply {
                    background = getContext().getDrawable(R.drawable.seekbar_step_dot)
                    // Anchored to the seek bar; onLayout shifts each dot to its step position.
                    layoutParams = ConstraintLayout.LayoutParams(dotSizePx, dotSizePx).apply {
                        // Pinned to the bar's start edge and centred vertically on it, so every
                        // dot starts at the same spot until onLayout translates it.
                        startToStart = binding.seekBar.id
                        topToTop = binding.seekBar.id
                        bottomToBottom = binding.seekBar.id
                    }
                    // Example: with max 4, the loop tags dots 1, 2 and 3; the end steps 0 and 4
                    // get no dot.
                    tag = step
                }
                binding.seekBarContainer.addView(dot)
                stepDots.add(dot)
            }
            setTitle(seekBarSettingsAttrs.title)
            setSubTitle(seekBarSettingsAttrs.subTitle)
            visibility = if (seekBarSettingsAttrs.itemVisibility) VISIBLE else GONE
            setProgress(seekBarSettingsAttrs.seekBarProgress)
            binding.seekBarContainer.visibility = if (seekBarSettingsAttrs.showSeekBar) VISIBLE else GONE
            // defaultProgress is still -1 here, so the button stays hidden whatever the attribute
            // holds.
            updateDefaultButtonVisibility(seekBarSettingsAttrs.showDefaultButton)
            setHighlighted(seekBarSettingsAttrs.showDivider)
        }
        super.disableViewStateSaving()
        // The framework does not save or restore the reset button's own view state.
        binding.defaultButton.isSaveEnabled = false
    }

    override fun getDivider(): View = binding.divider

    // Returns null, so this row has no separate highlight view.
    override fun getHighlightView(): View? = null

    override fun getItemContainer(): ConstraintLayout = binding.itemContainer

    override fun getSeekBar(): SeekBar = binding.seekBar

    override fun getSeekBarContainer(): ConstraintLayout = binding.seekBarContainer

    override fun getSubTitleView(): TextView = binding.tvSubTitle

    override fun getTitleView(): TextView = binding.tvTitle

    override fun bindSettings(
        activity: FragmentActivity,
        viewModel: SettingsViewModel,
        owner: LifecycleOwner,
        emitter: (String) -> Any?
    ): Boolean {
        // Only Int settings load a progress and a default; other types leave defaultProgress as it
        // was, -1 unless set before, keeping the button hidden.
        if (getSettingType() == Int::class.java) {
            setProgress(viewModel.getIntSetting(settingsName))
            defaultProgress = viewModel.getDefaultIntSetting(settingsName)
        }
        // relevant is used both for the row's visibility and as the return value.
        val relevant = SettingsViewModel.isRelevantKey(settingsName)
        visibility = if (relevant) VISIBLE else GONE

        binding.seekBar.setOnSeekBarChangeListener(
            SteppedSeekBarListener(viewModel, this, emitter)
        )

        binding.defaultButton.setOnClickListener(
            ClipboardSeekClickListener(this, 1, emitter)
        )

        // The reset button shows only if the progress differs from the loaded default, for example
        // progress 2 against default 1.
        updateDefaultButtonVisibility(binding.seekBar.progress != defaultProgress)

        return relevant
    }

    // Runs after every layout pass, so the dots follow the seek bar's current size and position.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val sb = binding.seekBar
        // Without a thumb drawable there is no width to inset by, so the dots keep their last
        // translation.
        val thumb = sb.thumb ?: return
        // Half the thumb width: the thumb centre stops this far inside each padded edge, so the
        // steps are spaced between those centre limits.
        val padding = thumb.intrinsicWidth / 2f
        // sb.left and sb.right are relative to the seek bar's parent, so startX and endX are in
        // that parent's coordinates.
        val startX = sb.left + sb.paddingLeft + padding
        val endX = sb.right - sb.paddingRight - padding
        val usableWidth = endX - startX
        // Guards against an empty or negative track and against a max of 0, which would divide by
        // zero below.
        if (usableWidth <= 0 || sb.max <= 0) return
        // Worked example: left 0, right 416, padding 16 on each side and a 32 px thumb give startX
        // 32, endX 368 and a width of 336. With max 4, each step is 84 px.
        val stepWidth = usableWidth / sb.max
        for (dot in stepDots) {
            val step = dot.tag as Int
            // Center each dot horizontally on its step position.
            val targetCenterX = startX + step * stepWidth
            // translationX shifts the dot from its laid-out left so that its centre lands on the
            // target. In the example above, step 2 targets 200, so a 12 px dot laid out at left 0
            // moves by 194.
            dot.translationX = targetCenterX - dot.left - dot.width / 2f
        }
    }

    // Shows the reset button only when a default is known (not -1) and the caller asks for it.
    fun updateDefaultButtonVisibility(shouldShow: Boolean) {
        binding.defaultButton.visibility = if (defaultProgress != -1 && shouldShow) VISIBLE else GONE
    }

}
