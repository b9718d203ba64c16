package app.home2

import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import highlight.HighlightController
import app.events.IxteBexService
import keyboardlayout.KeyboardLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class HomePageKeyboardController(private val host: IxteBexService) {
  private var showJob: Job? = null

  fun showIfNeeded(navigate: Boolean): Boolean {
    // Otherwise a timer from an earlier call could dismiss a highlight shown by this one.
    showJob?.cancel()
    // Clearing the action while the selector is off keeps it from firing on a later call.
    if (!AppSettings.instance.config.homePage.isInputLayoutSelectorEnabled) {
      HomePageViewModel.pendingAction = null
      return false
    }

    val keyboard = host
    if (navigate) {
      keyboard.homeModeState.setActive(true)
      keyboard.englishImmersion.start()
    }
    val action = HomePageViewModel.pendingAction
    if (action != null) {
      // Without navigation, START_VOICE falls through and the method returns false.
      if (action == HomePageViewModel.PendingAction.START_VOICE && navigate) {
        keyboard.nativeVoiceTyping.start(false)
        return true
      }
      // Unlike voice, the highlight is shown whether or not the home page is navigated to.
      if (action == HomePageViewModel.PendingAction.HIGHLIGHT_LANGUAGE_KEY) {
        val message =
          if (KeyboardLanguage.isNative())
            z3.b.a(63, "<b>" + keyboard.getString(R.string.language_name_native) + "</b> enabled")
          else z3.b.a(63, "<b>English</b> enabled")
        val switcher = keyboard.mKeyboardSwitcher.getMainKeyboardView()
        switcher.highlightLanguageKey(message, HighlightController.Source.HOME_INPUT_LAYOUT_SELECTOR)
        // Remove the highlight after two seconds.
        showJob =
          CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            ensureActive()
            showJob?.cancel()
            val mainKeyboardView = host.mKeyboardSwitcher.getMainKeyboardView()
            // The main keyboard view can be gone by the time the delay ends.
            if (mainKeyboardView != null) {
              mainKeyboardView.languageKeyHighlighter.dismiss()
            }
            host.highlightController.highlights[HighlightController.Source.INPUT_LAYOUT_SELECTOR]
              ?.reset()
          }
        return true
      }
    }

    return false
  }

  /** Drops a highlight still pending from an earlier show. */
  fun reset() {
    showJob?.cancel()
    showJob = null
  }

  /** Once the user closed the hint, the pending action is done with. */
  fun onHintClosed() {
    HomePageViewModel.pendingAction = null
    reset()
  }
}
