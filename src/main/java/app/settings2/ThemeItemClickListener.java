/*
 * Click listener made for each theme row: it hands its theme, which is null for a row with no
 * theme, to the adapter's listener. That listener casts it and passes it on to bindViewModel.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.themes.KeyboardTheme;

public final class ThemeItemClickListener implements View.OnClickListener {
  public final ThemeListAdapter adapter;
  public final KeyboardTheme theme;

  public ThemeItemClickListener(ThemeListAdapter adapter, KeyboardTheme theme) {
    this.adapter = adapter;
    this.theme = theme;
  }

  @Override
  public final void onClick(View view) {
    var adapter = this.adapter;
    var theme = this.theme;

    var listener = adapter.listener;
    listener.invoke(theme);
  }
}
