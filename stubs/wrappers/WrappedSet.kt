// Stands for Compose runtime's ScatterSetWrapper (internal): a kotlin Set view over an
// androidx.collection ScatterSet, whose backing set the apply observer walks directly.
package wrappers

import androidx.collection.ScatterSet

class WrappedSet(@JvmField val backing: ScatterSet<Any?>) : Set<Any?> by backing.asSet()
