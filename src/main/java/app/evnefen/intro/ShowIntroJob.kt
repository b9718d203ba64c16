/*
 * Fades the intro layout out on a timer while the screen is resumed. ShowIntroJob ties the loop to
 * the owner's lifecycle. ShowIntroAnimationLoop waits five seconds before each fade, and each fade
 * hands over to IntroSlideAdvancer when it ends.
 */
package app.evnefen.intro

import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.IntroBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ShowIntroJob(
    private val controller: EvneFenIntroStep,
    private val binding: IntroBinding,
) {
    suspend fun run() {
        // A fresh loop starts each time the owner reaches RESUMED and is cancelled when it pauses,
        // so the five-second wait restarts from zero after every resume.
        controller.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            with(ShowIntroAnimationLoop(controller, binding)) { run() }
        }
    }

    private class ShowIntroAnimationLoop(
        private val controller: EvneFenIntroStep,
        private val binding: IntroBinding,
    ) {
        // Fades the intro out every five seconds while the scope stays active.
        suspend fun CoroutineScope.run() {
            if (!isActive) return
            delay(5_000)
            while (true) {
                // Fades to fully transparent over 200 ms at a constant rate, with
                // IntroSlideAdvancer set as the end action.
                binding.content.introLayout
                    .animate()
                    .alpha(0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(200)
                    .withEndAction(IntroSlideAdvancer(controller, binding))
                if (!isActive) return
                delay(5_000)
            }
        }
    }
}
