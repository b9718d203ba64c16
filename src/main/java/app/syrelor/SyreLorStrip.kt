package app.syrelor

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import ya.ClipItem

/**
 * The quick paste strip over the keyboard's top bar: a chip for a clip copied a moment ago (the
 * whole clip, taking the width left, then each item found in it), from SyreLorViews.clipItem. A tap
 * pastes a chip, the close button drops the strip and the expand button opens the clip in the
 * expanded dialog, each through the service's clipboard listener that the holder gives.
 */
class SyreLorStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbstractComposeView(context, attrs) {
  var state by mutableStateOf(SyreLorState.EMPTY)
  var handler: ClipHandlerHolder? = null

  init {
    visibility = GONE
  }

  /** Offers the state's chips, or hides the strip when it has none. */
  fun show(newState: SyreLorState) {
    state = newState
    visibility = if (newState.clips.isEmpty()) GONE else VISIBLE
  }

  fun hide() = show(SyreLorState.EMPTY)

  @Composable
  override fun Content() {
    val current = state
    Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
      for (clip in current.clips) {
        val listener = handler?.callbacks?.clipboardListener
        SyreLorViews.clipItem(
            clip,
            current.isTextHidden,
            clip.isFullItemSelected,
            { listener?.onQuickPaste(clip) },
            { listener?.closeSyreLor() },
            { listener?.expandSyreLor(clip) },
            if (clip.isFullItemSelected) Modifier.weight(1f) else Modifier,
            currentComposer,
            0)
      }
    }
  }
}
