/*
 * Schedules a scroll to one settings row and removes the fragment's pending highlight request.
 * When run, it drops the "highlight" argument, collects the direct SettingsItemView children of
 * the settings root and takes the first whose key equals the stored string. If that item and the
 * nested scroll container both exist, it posts a ScrollToHighlightRunnable on the container after
 * a delay; otherwise it stops quietly.
 */
package app.settings2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.clusterdev.malayalamkeyboard.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class HighlightScrollRunnable implements Runnable {
  public final SettingsBaseFragment fragment;
  /**
   * Compared against each item's getKey(), so it must hold an item key rather than visible text.
   */
  public final String title;
  public final View parentView;
  public final View view;

  public HighlightScrollRunnable(View view, SettingsBaseFragment settingsBaseFragment, View view2, String title) {
    this.view = view;
    this.fragment = settingsBaseFragment;
    this.parentView = view2;
    this.title = title;
  }

  @Override
  public final void run() {
    // Removing the argument means a later read of the fragment's arguments no longer finds a
    // highlight request; this happens even when no matching item is found.
    Bundle bundle = this.fragment.getArguments();
    if (bundle != null) {
      bundle.remove("highlight");
    }
    // Without a settingsItemsRoot view, nothing beyond the argument removal happens.
    ViewGroup viewGroup = (ViewGroup) this.parentView.findViewById(R.id.settingsItemsRoot);
    if (viewGroup != null) {
      int childCount = viewGroup.getChildCount();
      // until() is exclusive, so indices run from 0 to childCount - 1; with zero children the list
      // stays empty.
      IntRange range = RangesKt.until(0, childCount);
      List childViews = new ArrayList();
      Iterator iterator = range.iterator();
      while (true) {
        boolean hasNext = iterator.hasNext();
        if (!hasNext) break;
        int num = ((IntIterator) iterator).nextInt();
        View childView = viewGroup.getChildAt(num);
        SettingsItemView itemView = null;
        // Only direct children are checked; other view types and views nested deeper are skipped.
        if (childView instanceof SettingsItemView) itemView = (SettingsItemView) childView;
        if (itemView != null) childViews.add(itemView);
      }
      // Find the first item whose key matches the one to highlight
      Object key;
      Iterator itemIterator = childViews.iterator();
      while (true) {
        boolean hasNext2 = itemIterator.hasNext();
        if (!hasNext2) {
          // Ending the loop with null marks "no item matched", which the null check below turns
          // into an early return.
          key = null;
          break;
        }
        key = itemIterator.next();
        String toCheck = ((SettingsItemView) key).getKey();
        String title = this.title;
        // areEqual treats two nulls as equal, so an item with a null key matches a null target
        // string.
        boolean match = Intrinsics.areEqual(toCheck, title);
        if (match) break;
      }
      SettingsItemView item = (SettingsItemView) key;
      if (item == null) return;
      View view = this.parentView;
      NestedScrollView findView = (NestedScrollView) view.findViewById(R.id.nsvContainer);
      if (findView == null) return;
      // The 500 ms delay is posted on the scroll view itself, which receives both the container
      // and the matched item.
      findView.postDelayed(new ScrollToHighlightRunnable(findView, item), 500L);
    }
  }
}
