// Stands for Compose foundation's TextAutoSize.StepBased (newer than the served foundation) under the
// R8 name the voice bar's language option builds (n0.d_2): the smallest and largest font size and
// the step between them, as packed text units. n0.m_2 reads it.
package n0

data class d_2(@JvmField val minFontSize: Long, @JvmField val maxFontSize: Long, @JvmField val stepSize: Long)
