package app.home2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.clusterdev.malayalamkeyboard.R
import kotlinx.collections.immutable.ImmutableList

/** The top and bottom of a positioned list or card, in window pixels. */
data class ItemBounds(val top: Float, val bottom: Float)

/** onGloballyPositioned callback of the card list: keeps the list's window bounds in state. */
class LayoutBoundsCallback(val kind: Int, val bounds: MutableState<ItemBounds?>) : (LayoutCoordinates) -> Unit {
  override fun invoke(coordinates: LayoutCoordinates) {
    val rect = coordinates.boundsInWindow()
    bounds.value = ItemBounds(rect.top, rect.bottom)
  }
}

/** The card list's rows: the page title, then one row of cards for each LayoutPage.Layout. */
class InputLayoutListContent(
  val selectedLayout: HomePageViewModel.InputLayoutItem?,
  val onLayoutSelected: (HomePageViewModel.InputLayoutItem) -> Unit,
  val isVoiceTypingEnabled: State<Boolean>,
  val layoutItems: ImmutableList<HomePageViewModel.LayoutPage>,
  val layoutItemPositions: MutableMap<HomePageViewModel.InputLayoutItem, ItemBounds>,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    for (page in layoutItems) {
      when (page) {
        HomePageViewModel.LayoutPage.PageTitle ->
          scope.item { Text(stringResource(R.string.home_input_layout_selector_title)) }
        is HomePageViewModel.LayoutPage.Layout ->
          scope.item {
            SelectorCardsContent(selectedLayout, onLayoutSelected, isVoiceTypingEnabled, page.items, layoutItemPositions)
              .invoke(this, currentComposer, 0)
          }
      }
    }
  }
}

object InputLayoutCards {
  /**
   * One row of layout cards: each shows its preview and title, is outlined while selected, calls
   * onSelected when tapped and hands its window bounds to onPositioned.
   */
  @JvmStatic
  @Composable
  fun layoutSelector(
    selected: HomePageViewModel.InputLayoutItem?,
    onSelected: (HomePageViewModel.InputLayoutItem) -> Unit,
    isVoiceTypingEnabled: State<Boolean>,
    items: ImmutableList<HomePageViewModel.InputLayoutItem>,
    onPositioned: (HomePageViewModel.InputLayoutItem, ItemBounds) -> Unit,
  ) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
      for (item in items) {
        Card(
          modifier =
            Modifier.weight(1f)
              .onGloballyPositioned { coordinates ->
                val rect = coordinates.boundsInWindow()
                onPositioned(item, ItemBounds(rect.top, rect.bottom))
              }
              .clickable { onSelected(item) },
          shape = RoundedCornerShape(12.dp),
          border = if (item == selected) BorderStroke(2.dp, Color(0xFF1A73E8)) else null,
        ) {
          Column(modifier = Modifier.padding(8.dp)) {
            Image(painterResource(item.getItemType()), contentDescription = null, modifier = Modifier.fillMaxWidth())
            Text(item.getTitle(context), modifier = Modifier.padding(top = 8.dp))
          }
        }
      }
    }
  }
}
