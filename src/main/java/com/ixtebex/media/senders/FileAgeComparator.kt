package com.ixtebex.media.senders

import java.io.File

/**
 * Orders files newest first by the timestamp in their names; names that are not numbers count as 0.
 */
internal class FileAgeComparator : Comparator<File> {
    /**
     * Arguments are swapped so larger timestamps, the newer files, sort first.
     */
    override fun compare(lhs: File, rhs: File): Int =
            compareValues(rhs.nameWithoutExtension.toLongOrNull() ?: 0L,
                    lhs.nameWithoutExtension.toLongOrNull() ?: 0L)

}
