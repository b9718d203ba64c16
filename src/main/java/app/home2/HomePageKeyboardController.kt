/*
 * Runs a pending home page action when the home page is shown in the keyboard: either starting
 * voice typing or briefly showing a hint on the language key. The action comes from the shared
 * static HomePageViewModel.pendingAction, and showIfNeeded returns true only when it acted. The
 * hint is removed by a main-thread coroutine after two seconds, and that coroutine is held in
 * showJob. A later showIfNeeded, reset or onHintClosed cancels the coroutine before it runs.
 * pendingAction is cleared here only when the selector is disabled and in onHintClosed.
 */
package app.home2

import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import androidx.core.text.HtmlCompat
import com.ixtebex.inputlayout.InputLayouts
import com.ixtebex.keyboard.DeshSoftKeyboard
import hints.HintNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class HomePageKeyboardController(private val host: DeshSoftKeyboard) {
  private var showJob: Job? = null

  fun showIfNeeded(navigate: Boolean): Boolean {
    // Cancelling first stops an earlier removal timer from dismissing a hint that this call is
    // about to show.
    showJob?.cancel()
    // With the selector off, the pending action is dropped so that it cannot fire on a later show.
    if (!AppSettings.instance.config.homePage.isInputLayoutSelectorEnabled) {
      HomePageViewModel.pendingAction = null
      return false
    }

    val keyboard = host
    // Only a navigating call turns on home mode and starts English immersion.
    if (navigate) {
      keyboard.homeModeState.setActive(true)
      keyboard.englishImmersion.start()
    }
    val action = HomePageViewModel.pendingAction
    if (action != null) {
      // START_VOICE on a non-navigating call falls through to false and leaves pendingAction set
      // for a later call.
      if (action == HomePageViewModel.PendingAction.START_VOICE && navigate) {
        keyboard.nativeVoiceTyping.beginVoiceTyping(false)
        return true
      }
      if (action == HomePageViewModel.PendingAction.HIGHLIGHT_LANGUAGE_KEY) {
        val message =
          if (InputLayouts.isNative())
            HtmlCompat.fromHtml("<b>" + keyboard.getString(R.string.language_name_native) + "</b> enabled", 63)
          else HtmlCompat.fromHtml("<b>English</b> enabled", 63)
        val switcher = keyboard.mKeyboardSwitcher.getMainKeyboardView()
        switcher.showHint(InputLayouts.CODE_LANGUAGE_KEY, message, HintNotifier.HintType.HOME_INPUT_LAYOUT_SELECTOR)
        // Remove the highlight after two seconds.
        showJob =
          CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            // If reset or a new show cancelled the job during the wait, this throws, so neither
            // hint is dismissed.
            ensureActive()
            showJob?.cancel()
            // The view is looked up again after the wait instead of reusing switcher, and it is
            // checked for null.
            val mainKeyboardView = host.mKeyboardSwitcher.getMainKeyboardView()
            if (mainKeyboardView != null) {
              mainKeyboardView.dismissHint(HintNotifier.HintType.HOME_INPUT_LAYOUT_SELECTOR)
            }
            // This is a different hint type from the one shown above, and it is dismissed through
            // the layout switch notifier.
            host.layoutSwitchNotifier.dismiss(HintNotifier.HintType.INPUT_LAYOUT_SELECTOR)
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
