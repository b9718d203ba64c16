package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.clusterdev.malayalamkeyboard.R;

/** Views of a card tile (item_card_tile). */
public final class CardTileBinding {
  @NonNull public final CardView root;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView title;

  public CardTileBinding(@NonNull CardView root, @NonNull ImageView imageView, @NonNull TextView title) {
    this.root = root;
    this.imageView = imageView;
    this.title = title;
  }

  @NonNull
  public static CardTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_card_tile, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new CardTileBinding((CardView) view, (ImageView) view.findViewById(R.id.imageView), (TextView) view.findViewById(R.id.title));
  }
}
