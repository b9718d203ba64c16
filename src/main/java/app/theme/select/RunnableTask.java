/*
 * Runs by kind: kind 0 opens keyboard setup on a ThemeSelectFragment target, and any other kind
 * invokes the target as an Action. A target that doesn't match the kind fails its cast.
 */
package app.theme.select;

import functions.Action;

public final class RunnableTask implements Runnable {
	public final Object target;
	public final int kind;

	public RunnableTask(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		final int kind = this.kind;
		final Object target = this.target;
		if (kind != 0) {
			((Action)target).invoke();
		} else {
			((ThemeSelectFragment)target).openKeyboardSetup();
		}
	}
}
