/*
 * Turns a spinner position into the matching option key and makes it the tiles testing activity's
 * current query, then brings up the keyboard after a delay. The spinner's adapter is built from
 * the same map's values, so positions line up with the map's insertion order.
 */
package app.vellabex.testing;

import android.view.View;
import android.widget.AdapterView;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import utils.AccessibilityUtils;

public final class TilesOptionSelectedListener implements AdapterView.OnItemSelectedListener {
  public final TilesTestingActivity activity;
  public final LinkedHashMap options;

  public TilesOptionSelectedListener(TilesTestingActivity activity, LinkedHashMap options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long j) {
    Iterable keys = (Iterable) options.keySet();
    Object element = null;
    // A LinkedHashMap key set is not normally a List, so the walk below is the usual path. For
    // keys [a, b, c] and position 2, it skips a and b and picks c on the third step.
    if (keys instanceof List) {
      element = ((List) keys).get(position);
    } else {
      // Walk the key set up to the selected position
      // A negative position, or one past the last key, never reaches the selection code below.
      if (position < 0) {
        throw new IndexOutOfBoundsException("Index " + position + " is out of bounds.");
      }
      Iterator iterator = keys.iterator();
      int index = 0;
      boolean found = false;
      while (iterator.hasNext()) {
        Object next = iterator.next();
        if (position == index) {
          element = next;
          found = true;
          break;
        }
        index++;
      }
      if (!found) {
        throw new IndexOutOfBoundsException("Index " + position + " is out of bounds.");
      }
    }
    // The map's keys are the tag strings, so the selected element is cast to String.
    String key = (String) element;
    TilesTestingActivity activity = this.activity;
    AccessibilityUtils.apply(activity);
    // lastQuery is static, so the selection is shared across instances of the activity.
    TilesTestingActivity.lastQuery = key;
    // Posting through the root view with a 300 ms delay defers showing the keyboard until after
    // the current layout pass.
    activity.binding.root.postDelayed(new ScrollToSpinnerRunnable(activity), 300L);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {
  }
}
