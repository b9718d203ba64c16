package media;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.page.viewpager.EmojiScreen;

import views.InflateListener;

/** Hands the media page, once inflated, to its controller, and its emoji page to the service. */
public final class MediaPageInflateListener implements InflateListener {
    public final MediaPageController controller;

    public MediaPageInflateListener(MediaPageController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        this.controller.pageView = view;
        LazyView layoutEmojis = view.findViewById(R.id.layoutEmojis);
        layoutEmojis.setInflateListener(EmojiScreen.class,
                emojiScreen -> ((EmojiScreen) emojiScreen).setListeners(this.controller.service, null, null));
    }
}
