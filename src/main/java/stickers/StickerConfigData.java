package stickers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The sticker config: its packs ({"sticker_packs": {"items": [...]}}). */
public final class StickerConfigData {
  public final StickerPacks stickerPacks;

  public StickerConfigData(StickerPacks stickerPacks) {
    this.stickerPacks = stickerPacks;
  }

  public static StickerConfigData parse(String json) {
    try {
      JSONObject packs = new JSONObject(json).optJSONObject("sticker_packs");
      List<JSONObject> items = new ArrayList<>();
      JSONArray array = packs != null ? packs.optJSONArray("items") : null;
      for (int i = 0; array != null && i < array.length(); i++) {
        items.add(array.getJSONObject(i));
      }
      return new StickerConfigData(new StickerPacks(items));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** The sticker packs on offer. */
  public static final class StickerPacks {
    private final List<JSONObject> items;

    public StickerPacks(List<JSONObject> items) {
      this.items = items;
    }

    public List<JSONObject> getItems() {
      return items;
    }
  }
}
