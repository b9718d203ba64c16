package com.ixtebex.stickers.suggestions;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.InputConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stickerload.StickerLoader;

/**
 * Stickers for the word just typed: those whose file name holds the word (MIN_LENGTH letters at
 * least), newest first as the loader lists them. Results are cached by word until the loader's
 * stickers change.
 */
public final class StickerSuggestionSource {
    static final int MIN_LENGTH = 2;
    static final int LOOKBACK = 48;

    final Context context;
    private final StickerLoader loader;
    private final StickerSuggestionCache cache;
    private List<File> cachedFor = Collections.emptyList();

    public StickerSuggestionSource(Context context, StickerLoader loader, StickerSuggestionCache cache) {
        this.context = context;
        this.loader = loader;
        this.cache = cache;
    }

    public List<File> getSuggestions() {
        return find(lastWord());
    }

    List<File> find(String word) {
        if (word == null || word.length() < MIN_LENGTH) {
            return Collections.emptyList();
        }
        List<File> stickers = loader.getStickers();
        if (stickers != cachedFor) {
            cache.clear();
            cachedFor = stickers;
        }
        String key = word.toLowerCase(Locale.ROOT);
        List<File> found = cache.get(key);
        if (found == null) {
            found = new ArrayList<>();
            for (File sticker : stickers) {
                if (sticker.getName().toLowerCase(Locale.ROOT).contains(key)) {
                    found.add(sticker);
                }
            }
            cache.put(key, found);
        }
        return found;
    }

    private String lastWord() {
        if (!(context instanceof InputMethodService)) {
            return null;
        }
        InputConnection connection = ((InputMethodService) context).getCurrentInputConnection();
        CharSequence before = connection != null ? connection.getTextBeforeCursor(LOOKBACK, 0) : null;
        if (before == null) {
            return null;
        }
        String[] words = before.toString().trim().split("\\s+");
        return words[words.length - 1];
    }
}
