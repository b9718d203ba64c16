// Stands for Compose runtime's StateObjectImpl (internal) as the Recomposer's apply observer asks it:
// isReadIn(kind) says whether the state was read by a reader of that kind (1: composition). The
// library's own state objects don't implement it, so for them every change counts.
package snapshots

interface StateObject {
    fun isReadIn(readerKind: Int): Boolean
}
