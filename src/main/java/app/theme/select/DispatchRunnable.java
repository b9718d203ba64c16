/*
 * Does one of two jobs by kind. Kind 0 posts, 500 ms later on the EditText target, a RunnableTask
 * that opens the ThemeSelectFragment's keyboard setup. Any other kind passes the PlaybackEvent
 * argument to listener.this$0.s.e0 of the ListenerTask target.
 */
package app.theme.select;

import android.widget.EditText;

import androidx.media3.exoplayer.d_2;

import playback.ListenerTask;

import playbackevents.PlaybackEvent;

import util.Platform;

public final class DispatchRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object argument;

	/**
	 * Arguments come in the order target, kind, argument, unlike RunnableTask, which takes kind
	 * first.
	 */
	public DispatchRunnable(final Object target, final int kind, final Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		final ListenerTask task;
		final int kind = this.kind;
		final Object argument = this.argument;
		final Object target = this.target;
		dispatch: {
			if (kind != 0) {
				task = (ListenerTask)target;
				final PlaybackEvent event = (PlaybackEvent)argument;
				final d_2.a_2 listener = task.listener;
				final String description = Platform.DESCRIPTION;
				listener.this$0.s.e0(event);
				break dispatch;
			}
			((EditText)target).postDelayed((Runnable)new RunnableTask(0, (ThemeSelectFragment)argument), 500L);
		}
	}
}
