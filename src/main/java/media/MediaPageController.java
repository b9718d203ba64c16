package media;

import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

/**
 * The media page (emoji, stickers, GIFs) shown in place of the keyboard. lazyView is the page of
 * the input view bound last, pageView its content once inflated; currentTab is the tab it was
 * last opened on, null while hidden.
 */
public final class MediaPageController {
    public LazyView lazyView;
    public View pageView;
    public MediaTab currentTab;

    /** Shows the page on tab. */
    public final void show(MediaTab tab) {
        this.currentTab = tab;
        this.lazyView.setVisibility(View.VISIBLE);
        this.lazyView.inflate(View.class);
    }

    /** Called each time a page other than the media page is shown. */
    public final void onHidden() {
        this.currentTab = null;
    }
}
