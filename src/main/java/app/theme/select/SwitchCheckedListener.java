/*
 * Saves the theme switch's new checked state in AppSettings and then opens keyboard setup on the
 * fragment, the same way for checking and unchecking.
 */
package app.theme.select;

import android.widget.CompoundButton;

import com.ixtebex.settings.AppSettings;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final ThemeSelectFragment fragment;

	public SwitchCheckedListener(final ThemeSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
		compoundButton.getClass();
		AppSettings.instance.setThemeSwitchChecked(b);
		this.fragment.openKeyboardSetup();
	}
}
