package app.callbacks;

import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilesEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import layout.TilesLayout;

/** Scrolls the tile row to the event's position when the tile is scrollable. */
public final class ScrollTileAction implements Function0 {
  public final TilesLayout scrollable;
  public final VellaBexView view;
  public final TilesEvent.Content state;

  public ScrollTileAction(
      TilesLayout scrollable, VellaBexView view, TilesEvent.Content state) {
    this.scrollable = scrollable;
    this.view = view;
    this.state = state;
  }

  /**
   * Always returns Unit, whether or not a scroll happened.
   */
  @Override
  public Object invoke() {
    int noValue = VellaBexView.NO_VALUE;
    // For a tile that is not scrollable, the row position is left untouched.
    if (this.scrollable.isScrollableTile()) {
      VellaBexView tilesView = this.view;
      tilesView.horizontalLayoutManager.scrollToPositionWithOffset(this.state.getScrollPosition(), 0);
    }

    return Unit.INSTANCE;
  }
}
