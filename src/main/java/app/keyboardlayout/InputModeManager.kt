/*
 * Keeps the current keyboard layout type and the manglish flag in memory, loading both from
 * AppSettings when first used and again on reload. switchInputLayout maps a requested
 * InputLayoutMode to a layout type, stores it, updates the in-memory state and then calls
 * applyModeChange. applyModeChange rebuilds the keyboard, resets composing and prediction state
 * and notifies the service of the switch. The manglish flag counts only while the layout is LATIN.
 */
package app.keyboardlayout

import app.actions2.InputLayoutMode
import com.ixtebex.keyboard.DeshSoftKeyboard
import app.home2.HomePageViewModel
import app.inputswitch.InputSwitchSource
import app.prediction.PredictionMode
import app.suggestions.SwitchReason
import com.google.android.gms.internal.measurement.o2_2
import com.ixtebex.settings.AppSettings

internal object InputModeManager {
    /**
     * Changed only through setCurrentMode or reload, and both of those leave manglishMode as it
     * is.
     */
    var currentMode: KeyboardLayoutType
        private set
    /**
     * Kept even when the layout is not LATIN, so it applies again on the next switch back to
     * LATIN.
     */
    private var manglishMode: Boolean
    var variant = Variant.PROD
    private var LEGACY_NATIVE_LAYOUT_TYPE: KeyboardLayoutType? = null
    private var lazyFlag: Boolean? = null
    private var pendingFlag = false

    init {
        manglishMode = AppSettings.loadManglishMode()
        currentMode = AppSettings.loadCurrentLayoutType()
    }

    /** Takes the stored layout and manglish flag again, as written by any switch. */
    fun reload() {
        manglishMode = AppSettings.loadManglishMode()
        currentMode = AppSettings.loadCurrentLayoutType()
    }

    /**
     * True only for LATIN with manglish off. For example, LATIN with manglish false makes
     * isModeSupported false, so this returns true.
     */
    fun isNotLatinMode(): Boolean {
        return !isModeSupported()
    }

    fun isManglishEnabled(): Boolean {
        return currentMode == KeyboardLayoutType.LATIN && manglishMode
    }

    fun isModeSupported(): Boolean {
        return when (currentMode) {
            KeyboardLayoutType.LATIN -> isManglishEnabled()
            else -> true
        }
    }

    fun applyModeChange(
        service: DeshSoftKeyboard?,
        trigger: InputSwitchSource,
        previous: KeyboardLayoutType,
    ) {
        // With no service, the state and preferences written by the caller stay as they are, but
        // nothing is rebuilt or notified.
        if (service == null) {
            return
        }
        val inputLogic = service.inputLogic
        val keyboardSwitcher = service.mKeyboardSwitcher
        // The keyboard is rebuilt for the new layout only once keyboardBuilder exists.
        if (keyboardSwitcher.keyboardBuilder != null) {
            keyboardSwitcher.reloadKeyboard()
        }
        // Composing text is kept only when both the old and new layouts are LATIN, such as when
        // switching between ENGLISH and TRANSLITERATION.
        if (previous != KeyboardLayoutType.LATIN || currentMode != KeyboardLayoutType.LATIN) {
            inputLogic.finishComposingText()
        }
        inputLogic.predictionMode = PredictionMode.DEFAULT
        service.resetTopView()
        val reason =
            if (trigger == InputSwitchSource.SMART_LANGUAGE_SELECTION) {
                SwitchReason.SMART_LANGUAGE_SELECTION
            } else {
                SwitchReason.USER_LANGUAGE_TOGGLE
            }
        service.onLanguageSwitched(reason)
        val homePageController = service.homeLayoutSelector
        val pendingAction = HomePageViewModel.pendingAction
        val currentAction = HomePageViewModel.PendingAction.HIGHLIGHT_LANGUAGE_KEY
        // A stale highlight request is cleared first, so after the MA_KEY check the highlight is
        // pending only when this switch came from MA_KEY.
        if (pendingAction == currentAction) {
            HomePageViewModel.pendingAction = null
        }
        if (trigger == InputSwitchSource.MA_KEY) {
            HomePageViewModel.pendingAction =
                HomePageViewModel.PendingAction.HIGHLIGHT_LANGUAGE_KEY
        }
        val shouldHighlight =
            HomePageViewModel.pendingAction == HomePageViewModel.PendingAction.HIGHLIGHT_LANGUAGE_KEY
        if (shouldHighlight) {
            homePageController.showIfNeeded(false)
        }
    }

    /**
     * Each setter refreshes the default layout selection, so a LATIN switch through
     * switchInputLayout triggers it three times and any other switch twice.
     */
    fun setCurrentMode(type: KeyboardLayoutType) {
        currentMode = type
        HomePageViewModel.LayoutStateUpdater.selectDefaultLayout()
    }

    fun setManglishMode(enabled: Boolean) {
        manglishMode = enabled
        HomePageViewModel.LayoutStateUpdater.selectDefaultLayout()
    }

    fun switchInputLayout(
        mode: InputLayoutMode,
        service: DeshSoftKeyboard?,
        trigger: InputSwitchSource,
    ) {
        // Captured before setCurrentMode so applyModeChange can compare the old and new layouts.
        val previousMode = currentMode
        // ENGLISH and TRANSLITERATION share LATIN and differ only by the manglish flag.
        // NATIVE_LAYOUT and NATIVE_LAYOUT_ALT_1 share NATIVE_LAYOUT and differ only by the stored
        // native_layout_type.
        val targetMode =
            when (mode) {
                InputLayoutMode.ENGLISH -> {
                    KeyboardLayoutType.LATIN
                }

                InputLayoutMode.TRANSLITERATION -> {
                    KeyboardLayoutType.LATIN
                }

                InputLayoutMode.HANDWRITING -> {
                    KeyboardLayoutType.HANDWRITING
                }

                InputLayoutMode.NATIVE_LAYOUT -> {
                    KeyboardLayoutType.NATIVE_LAYOUT
                }

                InputLayoutMode.NATIVE_LAYOUT_ALT_1 -> {
                    KeyboardLayoutType.NATIVE_LAYOUT
                }
            }
        // The manglish flag is written only for LATIN targets; switching to handwriting or native
        // keeps its earlier value.
        if (targetMode == KeyboardLayoutType.LATIN) {
            val manglish = mode == InputLayoutMode.TRANSLITERATION
            setManglishMode(manglish)
            o2_2
                .d(
                    AppSettings.prefs,
                    "manglish_mode",
                    manglish,
                )
        }
        val nativeLayoutType = mode.nativeLayoutType
        // Written with apply(), which saves in the background; the in-memory mode is set right
        // after, so it does not depend on when the write finishes.
        AppSettings.prefs.edit().putLong("native_layout_type", nativeLayoutType.value).apply()
        HomePageViewModel.LayoutStateUpdater.selectDefaultLayout()
        AppSettings.prefs.edit().putInt("default_input_layout", targetMode.value).apply()
        setCurrentMode(targetMode)
        applyModeChange(service, trigger, previousMode)
    }

    /**
     * PROD turns off both flags; CHOOSER_ON_LANGUAGE_TOGGLE turns on both.
     */
    enum class Variant(
        val isToggleInAllLayoutVariant: Boolean,
        val isChooserMenuVariant: Boolean = false,
    ) {
        PROD(false),
        CHOOSER_ON_LANGUAGE_TOGGLE(true, true),
    }
}
