package app.settings2;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolls a settings item to the top of the scroll view, then lets the item adjust itself.
 */
public final class ScrollToHighlightRunnable implements Runnable {
  public final NestedScrollView scrollView;
  public final SettingsItemView item;

  public ScrollToHighlightRunnable(NestedScrollView scrollView, SettingsItemView item) {
    this.scrollView = scrollView;
    this.item = item;
  }

  @Override
  public final void run() {
    // Scroll so that the item sits at the top of the scroll view
    int x = 0 - scrollView.getScrollX();
    // Offsets are deltas from the current scroll. Top 900 with scrollY 300 gives 600.
    int y = ((View) item).getTop() - scrollView.getScrollY();
    scrollView.smoothScrollBy(x, y);
    item.scrollIntoView();
  }
}
