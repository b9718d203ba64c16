/*
 * Sets up a drag gesture for the given node. Each invoke builds one velocity tracker and a shared
 * position reference, creates separate start, update, cancel and end handlers, and passes them all
 * to one DragGestureLoop run inside a child coroutine scope. The velocity tracker is shared by the
 * session, update and end handlers. The position reference is set here before the end handler
 * receives it.
 */
package gesture.drag

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class DragPointerHandler(
    val node: e0.y1_2,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val velocityTracker = a2.d_2()

        // position of the node, shared with the drag callbacks
        val previousPosition = Ref.ObjectRef<Any?>()
        previousPosition.element = f2.k_2.e(node).i(0L)

        val dragSession = DragSession(node, velocityTracker)

        val dragUpdateHandler =
            DragUpdateHandler(velocityTracker, this, node)

        val dragStartHandler =
            DragStartHandler(0, node)

        val dragCancelHandler =
            DragCancelHandler(node)

        val dragEndHandler =
            DragEndHandler(
                node,
                previousPosition,
                velocityTracker
            )

        coroutineScope {
            try {
                val touchSlop = e0.t_2.a
                e0.i0_2.b(
                    this@invoke,
                    DragGestureLoop(
                        dragCancelHandler,
                        Ref.ObjectRef<Any?>(),
                        node.P,
                        dragSession,
                        dragEndHandler,
                        dragStartHandler,
                        dragUpdateHandler,
                        null
                    )
                )
            } catch (exception: CancellationException) {
                // tell downstream that the drag was cancelled
                node.T?.i(e0.n_2.a_2.a)
                // If the scope is still active, the CancellationException did not come from
                // cancelling this coroutine. It is swallowed after notifying node.T, and invoke
                // returns normally.
                if (!this@coroutineScope.isActive) {
                    // the scope itself was cancelled, so pass it on
                    throw (exception)
                }
            }
        }
    }
}
