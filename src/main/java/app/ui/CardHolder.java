/*
 * Keeps two of the constructor's arguments, the content binding and a plain view, in final fields
 * so callers can reach both from one holder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder {
  public final CardContentBinding content;
  public final View view;

  public CardHolder(CardView cardView, TextView textView, CardContentBinding dividerView,
      RecyclerView recyclerView, View view, TimeUtils layoutManager,
      WebpResourceEncoder progressBar) {
    this.content = dividerView;
    this.view = view;
  }
}
