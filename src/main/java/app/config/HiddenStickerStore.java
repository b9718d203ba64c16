/*
 * Loads the hidden sticker ids from the "hidden_stickers" preference into a set. The preference is
 * a JSON string list that defaults to "[]". The shared INSTANCE builds this store lazily through
 * ValueSupplier kind 0.
 */
package app.config;

import com.ixtebex.settings.AppSettings;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;

import json.JsonUtils;

import runtime.LazyValue;

import stickers.StickerIds;

public final class HiddenStickerStore {
	public static final LazyValue INSTANCE;
	public final HashSet<String> hiddenStickers = new HashSet<>();

	static {
		final ValueSupplier supplier = new ValueSupplier(0);
		INSTANCE = new LazyValue<>(supplier);
	}

	public HiddenStickerStore() {
		final Gson gson = JsonUtils.GSON;
		final String string = AppSettings.INSTANCE.getPrefs().getString("hidden_stickers", "[]");
		final Type listType = JsonUtils.STRING_LIST_TYPE;
		gson.getClass();
		for (final String id : (List<String>) gson.fromJson(string, listType)) {
			// Ids are normalized before they go in, so two stored ids that normalize alike keep
			// one entry.
			this.hiddenStickers.add(StickerIds.normalize(id));
		}
	}
}
