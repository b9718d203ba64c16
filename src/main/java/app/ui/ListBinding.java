/*
 * Keeps an icon and a RecyclerView from one layout for direct access.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  @NonNull public final AppCompatImageView iconView;

  @NonNull public final RecyclerView listView;

  /**
   * The LinearLayout root is accepted but not stored; only the two child views are kept.
   */
  public ListBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconView,
      @NonNull RecyclerView listView) {
    this.iconView = iconView;
    this.listView = listView;
  }
}
