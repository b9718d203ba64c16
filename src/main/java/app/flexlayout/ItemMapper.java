package app.flexlayout;

import java.util.HashMap;

import layoutmodel.LayoutItem;

/**
 * Maps each item before the builder stores or counts it.
 */
public abstract class ItemMapper {
  public static final ItemMapper IDENTITY =
      new ItemMapper() {
        @Override
        public final LayoutItem map(LayoutItem item) {
          return item;
        }
      };

  public abstract LayoutItem map(LayoutItem item);

  public static final class CachingMapper extends ItemMapper {
    public boolean enabled;
    public final HashMap<LayoutItem, LayoutItem> cache = new HashMap<>();

    /**
     * When enabled, returns the first stored instance equal to item, so equal items share one
     * object. When disabled, passes items through and leaves the cache untouched.
     */
    @Override
    public final LayoutItem map(LayoutItem item) {
      if (!this.enabled) {
        return item;
      } else {
        HashMap<LayoutItem, LayoutItem> cache = this.cache;
        LayoutItem cached = cache.get(item);
        LayoutItem result;
        if (cached != null) {
          result = cached;
        } else {
          cache.put(item, item);
          result = item;
        }

        return result;
      }
    }
  }
}
