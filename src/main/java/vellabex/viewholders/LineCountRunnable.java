/*
 * Reads the line count of a given view and uses it to split the line limits between an app
 * suggestion tile's title and subtitle. Whichever of the two gets multiLines, the other gets
 * singleLines.
 */
package vellabex.viewholders;

import android.view.View;
import android.widget.TextView;

import app.ui.HorizontalTileBinding;

public final class LineCountRunnable implements Runnable {

  public final View view;
  public final AppSuggestionViewHolder holder;
  public final int multiLines;
  public final int singleLines;

  public LineCountRunnable(View view, AppSuggestionViewHolder holder,
                           int multiLines, int singleLines) {
    this.view = view;
    this.holder = holder;
    this.multiLines = multiLines;
    this.singleLines = singleLines;
  }

  // Shares the line budget between title and subtitle depending on whether the text wrapped.
  @Override
  public final void run() {
    HorizontalTileBinding binding = holder.binding;
    // A view that is not a TextView leaves both limits unchanged.
    TextView textView = this.view instanceof TextView ? (TextView) this.view : null;
    if (textView == null) {
      return;
    }
    int lineCount = textView.getLineCount();
    // getLineCount returns 0 while the text has no layout yet, so running too early takes the
    // single-line branch. Example: with multiLines 2 and singleLines 1, a wrapped view gives title
    // 2 and subtitle 1; otherwise the title gets 1 and the subtitle 2.
    if (lineCount > 1) {
      binding.title.setMaxLines(multiLines);
      binding.subtitle.setMaxLines(singleLines);
      return;
    }
    binding.title.setMaxLines(singleLines);
    binding.subtitle.setMaxLines(multiLines);
  }
}
