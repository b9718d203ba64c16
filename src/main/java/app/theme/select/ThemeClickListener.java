/*
 * Decides what a theme tap does, in order. A light theme is refused with a message while dark mode
 * is both followed and on. The custom entry goes to onCustomEntryClicked. A category that already
 * holds the current theme reselects the current theme. Otherwise the tapped theme is selected.
 */
package app.theme.select;

import android.view.View;

import com.ixtebex.settings.AppSettings;
import com.ixtebex.themes.Theme;
import com.ixtebex.themes.ThemeCategory;
import com.ixtebex.themes.ThemeRepository;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

public final class ThemeClickListener implements View.OnClickListener {
	public final ThemeCategory category;
	public final ThemeAdapter.ThemeViewHolder holder;
	public final Theme theme;

	public ThemeClickListener(final ThemeAdapter.ThemeViewHolder holder, final ThemeCategory category, final Theme theme) {
		this.holder = holder;
		this.category = category;
		this.theme = theme;
	}

	@Override
	public final void onClick(final View view) {
		final ThemeAdapter.Listener listener = this.holder.listener;
		final Theme theme = this.theme;
		// uiMode masked with 0x30 is the night-mode field, and 0x20 there means night mode is on.
		if (theme.isLight() && AppSettings.instance.followSystemDarkMode && (0x30 & AppSettings.instance.context.getResources().getConfiguration().uiMode) == 0x20) {
			vb0.a("Please turn off Dark mode on your phone to use a light theme", 1);
			return;
		}
		if (theme.equals(ThemeRepository.CUSTOM_ENTRY)) {
			listener.onCustomEntryClicked();
			return;
		}
		final ThemeCategory category = this.category;
		// A null category skips this rule.
		if (category != null && category.contains(AppSettings.instance.getCurrentTheme())) {
			listener.onThemeSelected(AppSettings.instance.getCurrentTheme());
			return;
		}
		listener.onThemeSelected(theme);
	}
}
