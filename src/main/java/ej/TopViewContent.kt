package ej

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.features.FeatureComposables
import com.ixtebex.topview.TopViewState
import com.ixtebex.topview.TopViewViewModel
import com.ixtebex.topview.unifiedmenu.ExpandedState

/** Items in each row of the unified menu's feature icons. */
private const val ITEMS_PER_ROW = 4

/**
 * The unified menu's feature icons: every feature the top view offers, in rows, each drawn as a
 * feature button (icon over its label, the highlighted one breathing). A tap goes to the view
 * model. Each row takes its buttons' height; the rows scroll where the menu is shorter. The menu's
 * expanded state is the host's; the buttons don't read it.
 */
@Composable
fun TopViewContent(topViewState: TopViewState, modifier: Modifier, state: ExpandedState, viewModel: TopViewViewModel) {
    val buttons = viewModel.menuButtons(topViewState)
    Column(modifier.verticalScroll(rememberScrollState())) {
        for (row in buttons.chunked(ITEMS_PER_ROW)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                for (item in row) {
                    key(item.button) {
                        Box(Modifier.weight(1f)) {
                            FeatureComposables.FeatureButton(item.button.title, item.button.iconRes,
                                { viewModel.onFeatureClicked(item.button) }, item.iconState, currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}
