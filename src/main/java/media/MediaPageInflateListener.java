package media;

import android.view.View;

import views.InflateListener;

/** Hands the media page, once inflated, to its controller. */
public final class MediaPageInflateListener implements InflateListener {
    public final MediaPageController controller;

    public MediaPageInflateListener(MediaPageController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        this.controller.pageView = view;
    }
}
