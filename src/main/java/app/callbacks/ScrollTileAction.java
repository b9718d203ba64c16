package app.callbacks;

import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilesEvent;
import functions.Action;
import stdlib.Unit;
import tilemodel.TileItem;

/** Scrolls the tile row to the event's position when the tile is scrollable. */
public final class ScrollTileAction implements Action {
  public final TileItem scrollable;
  public final VellaBexView view;
  public final TilesEvent.ScrollableTiles state;

  public ScrollTileAction(
      TileItem scrollable, VellaBexView view, TilesEvent.ScrollableTiles state) {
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
    // For a tile that is not scrollable, both the row position and the header animation are left
    // untouched.
    if (this.scrollable.isScrollableTile()) {
      VellaBexView tilesView = this.view;
      tilesView.horizontalLayoutManager.d1(this.state.scrollPosition, 0);
      tilesView.headerAnimator.animate(tilesView.binding.headerView);
    }

    return Unit.INSTANCE;
  }
}
