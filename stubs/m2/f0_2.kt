package m2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Compose UI's semantics setters under the name the decompiled code gives them (R8 merged them into
 * m2.f0_2): a sets the content description, b the role by its number (Role.Button is 0 ... Role.Image 5).
 */
object f0_2 {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab,
        Role.Image, Role.DropdownList)

    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }
}
