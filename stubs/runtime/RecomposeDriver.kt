// Stands for Compose runtime's Recomposer internals as its snapshot apply observer uses them: the
// state lock, the state flow (Phase: the Recomposer.State order), the pending snapshot
// invalidations and deriveStateLocked (takeContinuation: the waiting work continuation, handed out
// once there is pending work while the driver is Idle or later).
package runtime

import androidx.collection.MutableScatterSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposeDriver {
    enum class Phase { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    @JvmField val lock = Any()
    @JvmField val phaseFlow = MutableStateFlow(Phase.Inactive)
    @JvmField val pendingChanges = MutableScatterSet<Any>()
    @JvmField var workContinuation: Continuation<Unit>? = null

    fun takeContinuation(): Continuation<Unit>? {
        if (pendingChanges.isEmpty()) return null
        if (phaseFlow.value >= Phase.Idle) phaseFlow.value = Phase.PendingWork
        val continuation = workContinuation
        workContinuation = null
        return continuation
    }
}
