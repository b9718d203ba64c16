// Stand-in for kotlinx-datetime's DateTimeFormatBuilder.char(Char) under the name the decompiled
// code gives it (Java can't call a member named char).
package dateformat

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

object FormatChars {
    @JvmStatic
    fun appendChar(builder: DateTimeFormatBuilder, value: Char) = builder.char(value)
}
