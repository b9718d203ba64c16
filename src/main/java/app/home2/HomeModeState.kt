package app.home2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the keyboard is in home mode: shown while the home page's input layout selector is on
 * (HomePageKeyboardController sets it when the keyboard starts on an editor). The state is kept
 * as a flow so what follows it can observe it.
 */
class HomeModeState {
  private val state = MutableStateFlow(false)

  /** Follows setActive. */
  val active: StateFlow<Boolean> = state.asStateFlow()

  val isActive: Boolean
    get() = state.value

  fun setActive(active: Boolean) {
    state.value = active
  }
}
