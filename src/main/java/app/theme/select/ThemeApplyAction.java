/*
 * Defers applying a theme: invoking it applies the captured theme through the fragment and returns
 * Unit, for example when a RunnableTask with a non-zero kind runs it.
 */
package app.theme.select;

import com.ixtebex.themes.Theme;

import functions.Action;

import runtime.UnitValue;

public final class ThemeApplyAction implements Action {
	public final ThemeSelectFragment fragment;
	public final Theme theme;

	public ThemeApplyAction(final ThemeSelectFragment fragment, final Theme theme) {
		this.fragment = fragment;
		this.theme = theme;
	}

	@Override
	public final Object invoke() {
		this.fragment.applyTheme(this.theme);
		return UnitValue.INSTANCE;
	}
}
