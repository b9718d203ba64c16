/*
 * Keeps a layout's root, a button and a FadingEdgeRecyclerView together so callers can reach them
 * directly; the constructor stores the three references and performs no lookups.
 */
package app.ui;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.common.ui.FadingEdgeRecyclerView;

public final class RecyclerBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final Button button;

  @NonNull public final FadingEdgeRecyclerView recyclerView;

  public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull FadingEdgeRecyclerView recyclerView) {
    this.root = root;
    this.button = button;
    this.recyclerView = recyclerView;
  }
}
