package com.ixtebex.stickers.suggestions;

import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.util.List;

/** The stickers found for the words typed lately, by word, most recent MAX_WORDS words. */
public final class StickerSuggestionCache {
    static final int MAX_WORDS = 50;

    private final LruCache<String, List<File>> byWord = new LruCache<>(MAX_WORDS);

    public StickerSuggestionCache(Context context) {}

    public List<File> get(String word) {
        return byWord.get(word);
    }

    public void put(String word, List<File> stickers) {
        byWord.put(word, stickers);
    }

    public void clear() {
        byWord.evictAll();
    }
}
