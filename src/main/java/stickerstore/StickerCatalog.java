package stickerstore;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The categories of the shipped stickers, from assets/stickers/categories.json; none when it can't be read. */
public final class StickerCatalog {
    private StickerCatalog() {}

    public static List<StickerCategory> getCategories(Context context) {
        List<StickerCategory> categories = new ArrayList<>();
        try (InputStream in = context.getAssets().open("stickers/categories.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject category = array.getJSONObject(i);
                JSONArray names = category.optJSONArray("items");
                List<StickerCategory.Item> items = null;
                if (names != null) {
                    items = new ArrayList<>();
                    for (int j = 0; j < names.length(); j++) {
                        items.add(new StickerCategory.Item(names.getString(j)));
                    }
                }
                categories.add(new StickerCategory(category.getString("name"), items));
            }
        } catch (IOException | JSONException e) {
            categories.clear();
        }
        return categories;
    }
}
