// Stands for Compose ui's DrawResult, what a drawWithCache block gives back.
package drawcache

import androidx.compose.ui.draw.DrawResult

class DrawOutcome(@JvmField val result: DrawResult)
