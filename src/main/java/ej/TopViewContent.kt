package ej

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.topview.TopViewComposables
import com.ixtebex.topview.TopViewState
import com.ixtebex.topview.TopViewViewModel
import com.ixtebex.topview.unifiedmenu.ExpandedState

/** Items in each row of the unified menu's feature icons. */
private const val ITEMS_PER_ROW = 4

/**
 * The unified menu's feature icons: every feature the top view offers, in rows, drawn as the top
 * bar draws its items; an expanded row marks its items selected. A tap goes to the view model.
 */
@Composable
fun TopViewContent(topViewState: TopViewState, modifier: Modifier, state: ExpandedState, viewModel: TopViewViewModel) {
    val buttons = viewModel.menuButtons(topViewState)
    Column(modifier) {
        for (row in buttons.chunked(ITEMS_PER_ROW)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                for (item in row) {
                    key(item.button) {
                        TopViewComposables.showTopViewItem(item.button.iconRes, item.button.title, state.expanded.value,
                            item.iconState, { viewModel.onFeatureClicked(item.button) }, null,
                            Modifier.weight(1f), 0f, currentComposer, 0, 0x80)
                    }
                }
            }
        }
    }
}
