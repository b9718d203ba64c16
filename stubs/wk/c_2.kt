// Stands for the Compose material theme wrappers under the R8 names the quick paste strip calls
// (wk.c_2.a around an icon button's body, b around a clip row's): each lays its content out in the
// MaterialTheme. Hands on to the library.
package wk

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

object c_2 {
    @JvmStatic
    @Composable
    fun a(content: @Composable () -> Unit) = MaterialTheme(content = content)

    @JvmStatic
    @Composable
    fun b(content: @Composable () -> Unit) = MaterialTheme(content = content)
}
