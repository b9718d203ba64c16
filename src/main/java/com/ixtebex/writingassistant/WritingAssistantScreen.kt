/*
 * Inflates the writing assistant layout into this frame and builds the nested view-binding objects
 * by hand from required child lookups. Each section (error, examples, loading, message dialog,
 * onboarding) is bound against its own root, then wrapped together with the top-level views into a
 * single screen binding. Any missing view makes construction fail in bindView. Callers must assign
 * examplesAdapter and controller before calling setExampleSelected, which reads both to style the
 * see-example button and wire its click.
 */
package com.ixtebex.writingassistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ButtonTextBinding
import app.ui.GlowStrokeBinding
import app.ui.RecyclerBinding
import bindings.ErrorViewBinding
import bindings.MessageDialogBinding
import bindings.MessageDialogContentBinding
import bindings.OnboardingViewBinding
import bindings.WritingAssistantScreenBinding
import checks.Preconditions
import com.airbnb.lottie.LottieAnimationView
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.common.ui.FadingEdgeRecyclerView
import theme.ThemeColors
import utils.ViewUtils
import androidx.viewbinding.ViewBindings

class WritingAssistantScreen
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val binding: WritingAssistantScreenBinding
    // Lateinit with no default: setExampleSelected reads its items, so calling that method before
    // assignment throws UninitializedPropertyAccessException.
    internal lateinit var examplesAdapter: ApplyFontContinuation
    // Also lateinit, and it is only dereferenced when the see-example button is clicked, so it
    // must be assigned before any click.
    lateinit var controller: WritingAssistantController
    companion object {
        internal const val DEFAULT_INDEX = 0
    }

    init {
        // Inflated with attachToRoot false so the returned view is the layout root itself, which
        // is then cast to ConstraintLayout for the binding; addView attaches it afterwards.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_writing_assistant_screen, this, false)
        addView(rootView)
        val biWritingAssistant: AppCompatImageView = bindView(rootView, R.id.biWritingAssistant)
        // The error card's content is looked up under its own root by the llRoot id. The message
        // dialog reuses that id, so each lookup must stay scoped to its section's root.
        val errorView = bindView<View>(rootView, R.id.errorView).let { errorRoot ->
            val content = bindView<View>(errorRoot, R.id.llRoot)
            val btnRetry: Button = bindView(content, R.id.btnRetry)
            // The result is discarded: the call only enforces that the tick icon exists.
            bindView<AppCompatImageView>(content, R.id.ivTick)
            val tvNoSuggestion: AppCompatTextView = bindView(content, R.id.tvNoSuggestion)
            // These casts throw ClassCastException if the layout's root types change, even when
            // every id is present.
            val errorContent = ButtonTextBinding(content as ConstraintLayout, btnRetry, tvNoSuggestion)
            ErrorViewBinding(errorRoot as CardView, errorContent)
        }
        val examplesView = bindView<View>(rootView, R.id.examplesView).let { examplesRoot ->
            val btnSeeExample: Button = bindView(examplesRoot, R.id.btnSeeExample)
            val rvExamples: FadingEdgeRecyclerView = bindView(examplesRoot, R.id.rvExamples)
            RecyclerBinding(examplesRoot as ConstraintLayout, btnSeeExample, rvExamples)
        }
        val llAttemptsLeft: LinearLayout = bindView(rootView, R.id.llAttemptsLeft)
        val llHeader: ConstraintLayout = bindView(rootView, R.id.llHeader)
        val loading = bindView<View>(rootView, R.id.loading).let { loadingRoot ->
            val glowView: AnimatedGlowStrokeView = bindView(loadingRoot, R.id.glowView)
            val loadingLottie: LottieAnimationView = bindView(loadingRoot, R.id.loadingLottie)
            val tvWaitMessage: TextView = bindView(loadingRoot, R.id.tvWaitMessage)
            GlowStrokeBinding(loadingRoot as FrameLayout, glowView, loadingLottie, tvWaitMessage)
        }
        val messageDialog = bindView<View>(rootView, R.id.messageDialog).let { dialogRoot ->
            val content = bindView<View>(dialogRoot, R.id.llRoot)
            val btnSubscribe: Button = bindView(content, R.id.btnSubscribe)
            val ivIcon: AppCompatImageView = bindView(content, R.id.ivIcon)
            val tvNoSuggestion: AppCompatTextView = bindView(content, R.id.tvNoSuggestion)
            val dialogContent = MessageDialogContentBinding(
                content as ConstraintLayout,
                btnSubscribe,
                ivIcon,
                tvNoSuggestion
            )
            MessageDialogBinding(dialogRoot as CardView, dialogContent)
        }
        val onboardingView = bindView<View>(rootView, R.id.onboardingView).let { onboardingRoot ->
            val btnSeeExamples: Button = bindView(onboardingRoot, R.id.btnSeeExamples)
            // These three lookups keep no reference and only check that the onboarding layout
            // still contains the views.
            bindView<AppCompatImageView>(onboardingRoot, R.id.ivImproveIcon)
            bindView<AppCompatTextView>(onboardingRoot, R.id.tvOnboardingDescription)
            bindView<AppCompatTextView>(onboardingRoot, R.id.tvOnboardingTitle)
            OnboardingViewBinding(onboardingRoot as CardView, btnSeeExamples)
        }
        bindView<Barrier>(rootView, R.id.rightBadges)
        val rvSuggestions: RecyclerView = bindView(rootView, R.id.rvSuggestions)
        val suggestionsContainer: FrameLayout = bindView(rootView, R.id.suggestionsContainer)
        val svSuggestions: NestedScrollView = bindView(rootView, R.id.svSuggestions)
        val tvAttemptsLeftBadge: TextView = bindView(rootView, R.id.tvAttemptsLeftBadge)
        val tvProBadge: TextView = bindView(rootView, R.id.tvProBadge)
        bindView<AppCompatTextView>(rootView, R.id.tvTitle)
        // Only the views passed here are reachable from outside; ones looked up only for presence
        // checks, such as tvTitle or the rightBadges barrier, are not kept.
        binding = WritingAssistantScreenBinding(
            rootView as ConstraintLayout,
            biWritingAssistant,
            errorView,
            examplesView,
            llAttemptsLeft,
            llHeader,
            loading,
            messageDialog,
            onboardingView,
            rvSuggestions,
            suggestionsContainer,
            svSuggestions,
            tvAttemptsLeftBadge,
            tvProBadge
        )
    }

    // Looks up a required child view inside the given parent and fails if it is missing.
    private fun <T : View> bindView(rootView: View, @IdRes viewId: Int): T {
        // Searches the descendants of rootView for the id, so the lookup is limited to that
        // subtree.
        val view = ViewBindings.findChildViewById<View>(rootView, viewId)
        if (view == null) {
            Preconditions.fail(
                "Missing required view with ID: " + rootView.resources.getResourceName(viewId)
            )
            // Makes sure the method cannot return null even if Preconditions.fail returns
            // normally.
            throw NullPointerException()
        }
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException at the caller's
        // typed assignment rather than here.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    // Styles the see-example button and points its click at the example at the given index.
    fun setExampleSelected(
        selectedExampleIndex: Int,
        animate: Boolean
    ) {
        // animate only picks the styling: true gives accent text on accent_button_bg, false gives
        // on-surface text on the on-surface background.
        val button = binding.examplesView.button
        if (animate) {
            button.setTextColor(ThemeColors.current.accentButtonText.value)
            button.setBackgroundResource(R.drawable.accent_button_bg)
        } else {
            button.setTextColor(ThemeColors.current.onSurfaceText.value)
            button.setBackgroundResource(R.drawable.writing_assistant_button_on_surface)
        }

        // The option is captured now, so later adapter changes do not change what a click applies.
        // An out-of-range index, such as 3 with three items or -1, yields null, and that null is
        // what applyExample receives.
        val option =
            examplesAdapter.items.getOrNull(selectedExampleIndex)

        ViewUtils.setThrottledClickListener(button) { controller.applyExample(option) }
    }
}
