package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.clusterdev.malayalamkeyboard.R;

/** Views of an action tile (item_action_tile): the retry tile a failed tiles request shows. */
public final class ActionTileBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final TextView title;

  public ActionTileBinding(@NonNull FrameLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ActionTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_action_tile, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new ActionTileBinding((FrameLayout) view, (TextView) view.findViewById(R.id.title));
  }
}
