/*
 * Expands the theme list from its header: a click sets expanded on the holder's ThemeAdapter and
 * rebinds all rows. This listener only ever sets expanded to true.
 */
package app.theme.select;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {
	public final ThemeAdapter.HeaderViewHolder holder;

	public HeaderClickListener(final ThemeAdapter.HeaderViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final View view) {
		final ThemeAdapter themeAdapter = (ThemeAdapter)this.holder.getBindingAdapter();
		themeAdapter.getClass();
		themeAdapter.expanded = true;
		themeAdapter.notifyDataSetChanged();
	}
}
