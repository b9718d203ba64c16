// Stands for Kotlin stdlib's CharSequence.contains(Char) under the R8 name the code calls
// (wu.ViewUtils.contains). Hands on to the library.
package wu

object ViewUtils {
    @JvmStatic
    fun contains(text: CharSequence, c: Char): Boolean = text.contains(c)
}
