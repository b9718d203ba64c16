package media;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.mediaui.BottomBarAnimator;
import app.mediaui.GifsScreenController;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.page.viewpager.EmojiScreen;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.stickers.common.StickerMenuController;

import app.mediasearch.MediaPageListener;
import app.mediaui.SearchParams;

import com.example.android.softkeyboard.gifskey.GifsKeyRequest;
import com.example.android.softkeyboard.stickers.common.StickersScreen;

import mediasearch.MediaSearchListener;
import ui.MediaPageLayoutBinding;

/**
 * The media page (emoji, stickers, GIFs) shown in place of the keyboard. lazyView is the page of
 * the input view bound last, binding its views once MediaPageBinder has bound them; currentTab is
 * the tab it was last opened on, null while hidden. Emojis picked on the page go to service.
 */
public final class MediaPageController implements BottomBarAnimator.Callback, GifsScreenController, MediaPageListener, MediaSearchListener {
    public final DeshSoftKeyboard service;
    public LazyView lazyView;
    public MediaPageLayoutBinding binding;
    public BottomBarAnimator bottomBarAnimator;
    public MediaTab currentTab;
    /** The sticker screen of the page bound last, once shown. */
    public StickersScreen stickersScreen;
    /** The sticker screen's categories and menu, kept while the keyboard runs. */
    public final StickerMenuController stickerViewModel;

    /** The page's backspace deletes on touch and keeps deleting while held. */
    public final View.OnTouchListener backspaceTouchListener = new View.OnTouchListener() {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable repeat = new Runnable() {
            @Override
            public void run() {
                service.sendCode(-5, -1, -1, true);
                handler.postDelayed(this, 50L);
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    service.sendCode(-5, -1, -1, false);
                    handler.postDelayed(repeat, 400L);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(repeat);
                    return true;
                default:
                    return true;
            }
        }
    };

    public MediaPageController(DeshSoftKeyboard service) {
        this.service = service;
        this.stickerViewModel = new StickerMenuController(service);
        this.stickerViewModel.controller = this;
    }

    /** Shows the page on tab. */
    public final void show(MediaTab tab) {
        this.currentTab = tab;
        this.lazyView.setVisibility(View.VISIBLE);
        this.lazyView.inflate(View.class);
        updateViews();
    }

    /** Shows the open tab's screen and marks its tab in the navigation bar. */
    public final void updateViews() {
        MediaTab tab = this.currentTab;
        if (this.binding == null || tab == null) {
            return;
        }
        boolean emoji = tab instanceof MediaTab.Emoji;
        boolean gif = tab instanceof MediaTab.Gif;
        boolean sticker = tab instanceof MediaTab.Sticker;
        this.binding.layoutEmojis.setVisibility(emoji ? View.VISIBLE : View.GONE);
        this.binding.layoutGifs.setVisibility(gif ? View.VISIBLE : View.GONE);
        this.binding.layoutStickers.setVisibility(sticker ? View.VISIBLE : View.GONE);
        this.binding.layoutPlaceholderEmoji.iconEnd.setVisibility(emoji ? View.VISIBLE : View.INVISIBLE);
        this.binding.layoutPlaceholderGif.ivLine.setVisibility(gif ? View.VISIBLE : View.INVISIBLE);
        this.binding.layoutPlaceholderSticker.ivLine.setVisibility(sticker ? View.VISIBLE : View.INVISIBLE);
        if (emoji) {
            // The more-emoji tab opens on the first category rather than the recents.
            this.binding.layoutEmojis.inflate(EmojiScreen.class).setFirstPage(tab == MediaTab.Emoji.MORE);
        }
        if (gif) {
            this.binding.layoutGifs.inflate(GifsScreen.class);
        }
        if (sticker) {
            // A screen inflated for the first time is set up by MediaPageBinder's inflate listener
            // before it is attached.
            this.stickersScreen = this.binding.layoutStickers.inflate(StickersScreen.class);
            this.stickersScreen.open(((MediaTab.Sticker) tab).query, "");
            this.stickerViewModel.refresh();
        }
    }

    /**
     * Opens the sticker tab on page: its search, or the categories for the default page. The sticker
     * tab's search bar asks with the query in its field; with none there yet, the search bar opens
     * over the keys for the query to be typed.
     */
    public final void openStickerPage(MediaTab.Sticker page) {
        if (page != MediaTab.Sticker.DEFAULT && page.query.isEmpty()) {
            search(new GifsKeyRequest.Search(""), null);
            return;
        }
        this.service.mKeyboardSwitcher.showStickerPanel(page);
    }

    /** The sticker screen's search: the search bar opens over the keys with the sticker search. */
    @Override
    public final void search(GifsKeyRequest.Search request, String source) {
        this.service.mediaSearchController.open(this.service.stickerSearchPanel, new SearchParams.Query(request.getQuery()));
    }

    /** Draws the emoji page again, once it was built, as after a change of emoji pack. */
    public final void refresh() {
        if (this.binding == null) {
            return;
        }
        EmojiScreen screen = this.binding.layoutEmojis.getInflatedView(EmojiScreen.class);
        if (screen != null) {
            screen.refreshEmojis();
        }
    }

    /** The GIF screen's back and close buttons leave the media page for the keyboard. */
    @Override
    public final void goBack() {
        closeMediaPage();
    }

    @Override
    public final void closeMediaPage() {
        this.service.mKeyboardSwitcher.resetPanels();
    }

    /** Called each time a page other than the media page is shown. */
    public final void onHidden() {
        this.currentTab = null;
    }
}
