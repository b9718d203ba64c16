/*
 * Passes every touch to the GestureDetector and returns its answer as whether the event was
 * consumed. An ACTION_UP that the detector handled also triggers performClick on the view.
 */
package app.media;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
	public final GestureDetector detector;

	public GestureTouchListener(GestureDetector detector) {
		this.detector = detector;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = detector.onTouchEvent(event);

		int action = event.getActionMasked();
		if (result && action == MotionEvent.ACTION_UP) {
			v.performClick();
		}

		return result;
	}
}
