/*
 * Runs one of three UI actions on target, chosen by kind. The target must have the type that kind
 * expects, or the cast throws ClassCastException.
 */
package app.feedback

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.media.StatusPreviewView
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import systemrecognizer.RecognizerProvider

internal class MultiTaskRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        // 0 reports error 7 to the provider's listener, if set. 1 restores a view to full opacity
        // at its resting position. Any other kind scrolls the status list to the top and expands
        // its bottom sheet.
        when (kind) {
            0 -> (target as RecognizerProvider).listener?.onError(7)

            1 -> {
                val toast = target as View
                toast.alpha = 1.0f
                toast.translationY = 0.0f
            }

            else -> {
                val binding = (target as StatusPreviewView).binding
                binding.rvStatuses.scrollToPosition(0)
                val sheet = binding.pickerContainer
                val layoutParams = sheet.layoutParams as CoordinatorLayout.LayoutParams
                (layoutParams.behavior as? BottomSheetBehavior<*>)?.state =
                    BottomSheetBehavior.STATE_EXPANDED
                sheet.layoutParams = layoutParams
            }
        }
    }
}
