package autofill

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The inline suggestions autofill offers for the focused field, as the top section's autofill
 * strip composes them; an empty list when there are none.
 */
class AutoFillState {
    var items: ImmutableList<AutoFillItem> by mutableStateOf(persistentListOf())
}
