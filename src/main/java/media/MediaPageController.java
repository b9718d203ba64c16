package media;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.page.viewpager.EmojiScreen;

import emojiview.EmojiActionListener;

/**
 * The media page (emoji, stickers, GIFs) shown in place of the keyboard. lazyView is the page of
 * the input view bound last, pageView its content once inflated; currentTab is the tab it was
 * last opened on, null while hidden. Emojis picked on the page go to service.
 */
public final class MediaPageController {
    public final EmojiActionListener service;
    public LazyView lazyView;
    public View pageView;
    public MediaTab currentTab;

    public MediaPageController(EmojiActionListener service) {
        this.service = service;
    }

    /** Shows the page on tab. */
    public final void show(MediaTab tab) {
        this.currentTab = tab;
        this.lazyView.setVisibility(View.VISIBLE);
        this.lazyView.inflate(View.class);
        LazyView layoutEmojis = this.pageView.findViewById(R.id.layoutEmojis);
        if (tab instanceof MediaTab.Emoji) {
            layoutEmojis.setVisibility(View.VISIBLE);
            // The more-emoji tab opens on the first category rather than the recents.
            layoutEmojis.inflate(EmojiScreen.class).setFirstPage(tab == MediaTab.Emoji.MORE);
        } else {
            layoutEmojis.setVisibility(View.GONE);
        }
    }

    /** Draws the emoji page again, once it was built, as after a change of emoji pack. */
    public final void refresh() {
        if (this.pageView == null) {
            return;
        }
        LazyView layoutEmojis = this.pageView.findViewById(R.id.layoutEmojis);
        EmojiScreen screen = layoutEmojis.getInflatedView(EmojiScreen.class);
        if (screen != null) {
            screen.refreshEmojis();
        }
    }

    /** Called each time a page other than the media page is shown. */
    public final void onHidden() {
        this.currentTab = null;
    }
}
