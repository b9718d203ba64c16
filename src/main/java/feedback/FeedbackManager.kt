package feedback

import android.view.HapticFeedbackConstants
import android.view.View

/** The touch feedback of the app's screens: a key-tap vibration on the view touched. */
class FeedbackManager private constructor() {
    fun performFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    companion object {
        private val instance = FeedbackManager()

        @JvmStatic
        fun getInstance(): FeedbackManager = instance
    }
}
