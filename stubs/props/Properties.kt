// Stands for the semantics property the merged lambda class BandWidthSpecInitializer sets in its
// other branch (Properties.assign(receiver, 0)): the node's traversal index, on Compose ui's
// SemanticsPropertyReceiver. Hands on to the library.
package props

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

object Properties {
    @JvmStatic
    fun assign(receiver: SemanticsPropertyReceiver, value: Int) {
        receiver.traversalIndex = value.toFloat()
    }
}
