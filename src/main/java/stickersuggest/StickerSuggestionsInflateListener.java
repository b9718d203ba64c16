package stickersuggest;

import android.view.View;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;

import views.InflateListener;

/** Links the sticker suggestion row, once inflated, to its controller. */
public final class StickerSuggestionsInflateListener implements InflateListener {
    public final StickerSuggestionsController controller;

    public StickerSuggestionsInflateListener(StickerSuggestionsController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        ((StickerSuggestionsView) view).controller = this.controller;
    }
}
