package guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the layer over the keys while a guide is up: a touch takes the guide down and no
 * key under it is pressed. With no guide up, touches go through.
 */
public final class TouchDisablerListener implements View.OnTouchListener {
    public final LanguageToggleGuideController controller;
    public final Context service;

    public TouchDisablerListener(LanguageToggleGuideController controller, Context service) {
        this.controller = controller;
        this.service = service;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.controller.activeGuide == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            new GuideDismissAction(this.controller, this.service).run();
            view.setVisibility(View.GONE);
        }
        return true;
    }
}
