// Stands for Kotlin stdlib's CharSequence.contains(Char), isBlank() and split(vararg String) under
// the R8 name the code calls (wu.ViewUtils). Hands on to the library.
package wu

object ViewUtils {
    @JvmStatic
    fun contains(text: CharSequence, c: Char): Boolean = text.contains(c)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** split's default-argument form: limit and the mask of defaulted arguments (ignoreCase false). */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = limit)
}
