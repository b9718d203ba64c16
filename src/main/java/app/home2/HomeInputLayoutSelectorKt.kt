/*
 * Shows the input layout choices in a lazy column and, when voice typing is turned on, scrolls the
 * list so the selected item is not left hidden. The column writes its own on-screen bounds into
 * listBounds through LayoutBoundsCallback, and InputLayoutListContent is given layoutItemPositions
 * to fill with each item's bounds. The effect reads both, so it can only scroll after a layout
 * pass has stored them; until then it returns without moving. An item counts as hidden when it
 * sits above the list top or runs into the try-typing field that covers the bottom of the list.
 */
@file:JvmName("HomeInputLayoutSelectorKt")

package app.home2

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import com.clusterdev.malayalamkeyboard.R
import kotlinx.collections.immutable.ImmutableList

@Composable
fun HomeInputLayoutSelectorContent(
  layoutItems: ImmutableList<HomePageViewModel.LayoutPage>,
  selectedLayout: HomePageViewModel.InputLayoutItem?,
  onLayoutSelected: (HomePageViewModel.InputLayoutItem) -> Unit,
  isVoiceTypingEnabled: State<Boolean>,
) {
  val scrollState = rememberLazyListState()
  val rootMarginTop = dimensionResource(R.dimen.settings_fragment_root_margin_top)
  val tryTypingFieldHeight =
    dimensionResource(R.dimen.home_input_layout_selector_try_typing_field_height)
  val tryTypingFieldShadowPadding =
    dimensionResource(R.dimen.home_input_layout_selector_try_typing_field_shadow_padding)
  // The field's shadow padding is counted as covered space, so the usable part of the list ends
  // this far above its bottom edge.
  val tryTypingFieldTotalHeight = tryTypingFieldHeight + tryTypingFieldShadowPadding

  val density = LocalDensity.current
  val rootMarginTopPixels = with(density) { rootMarginTop.toPx() }
  val tryTypingFieldTotalHeightPixels = with(density) { tryTypingFieldTotalHeight.toPx() }

  // Null until the column has been positioned once; kept across recompositions by remember.
  val listBounds = remember { mutableStateOf<ItemBounds?>(null) }
  // A plain map rather than state, so writing bounds into it never triggers recomposition; items
  // are data classes or a data object, so equal items share one entry.
  val layoutItemPositions =
    remember { mutableMapOf<HomePageViewModel.InputLayoutItem, ItemBounds>() }

  // Scroll to the selected item if it is hidden.
  LaunchedEffect(isVoiceTypingEnabled.value) {
    // The effect is keyed only on the voice flag, so it reruns when the flag flips; a new
    // selectedLayout alone does not relaunch it, and switching voice off does nothing.
    if (!isVoiceTypingEnabled.value) return@LaunchedEffect

    val listPosition = listBounds.value ?: return@LaunchedEffect
    val layout = selectedLayout ?: return@LaunchedEffect
    val itemPosition = layoutItemPositions[layout] ?: return@LaunchedEffect
    // Example: with a list top of 100, a list bottom of 1000 and a field total of 150px, the item
    // must start at 100 or lower and end at 850 or higher up to count as visible.
    if (itemPosition.top >= listPosition.top &&
      itemPosition.bottom <= listPosition.bottom - tryTypingFieldTotalHeightPixels
    ) {
      return@LaunchedEffect
    }
    // Brings the item's top to rootMarginTop below the list top. Example: item top 900, list top
    // 100, margin 48px gives a scroll of 752; an item above the list gives a negative value and
    // scrolls up.
    val scrollBy = itemPosition.top - listPosition.top - rootMarginTopPixels
    scrollState.animateScrollBy(scrollBy, spring())
  }

  // The bounds callback comes before padding, so it records the full-size column; contentPadding
  // and spacedBy share rootMarginTop, so the outer gaps match the gaps between rows.
  LazyColumn(
    modifier =
      Modifier.fillMaxSize()
        .onGloballyPositioned(LayoutBoundsCallback(0, listBounds))
        .padding(horizontal = dimensionResource(R.dimen.settings_fragment_root_margin_horizontal)),
    state = scrollState,
    contentPadding = PaddingValues(top = rootMarginTop, bottom = rootMarginTop),
    verticalArrangement = Arrangement.spacedBy(rootMarginTop),
    content =
      InputLayoutListContent(
        selectedLayout,
        onLayoutSelected,
        isVoiceTypingEnabled,
        layoutItems,
        layoutItemPositions
      ),
  )
}
