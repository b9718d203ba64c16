/*
 * Maps items before the builder uses them. IDENTITY returns its input unchanged. CachingMapper,
 * when enabled, returns the first equal instance it has seen, so equal items share one object.
 */
package app.flexlayout;

import java.util.HashMap;

import keys.KeyInfo;

public abstract class ItemMapper {
  public static final ItemMapper IDENTITY =
      new ItemMapper() {
        @Override
        public final KeyInfo map(KeyInfo item) {
          return item;
        }
      };

  public abstract KeyInfo map(KeyInfo item);

  public static final class CachingMapper extends ItemMapper {
    public boolean enabled;
    public final HashMap<KeyInfo, KeyInfo> cache = new HashMap<>();

    @Override
    public final KeyInfo map(KeyInfo item) {
      // While disabled, items pass through and the cache is neither read nor filled.
      if (!this.enabled) {
        return item;
      } else {
        HashMap<KeyInfo, KeyInfo> cache = this.cache;
        KeyInfo cached = cache.get(item);
        KeyInfo result;
        if (cached != null) {
          result = cached;
        } else {
          // The first instance is stored as both key and value, so later items equal to it by
          // equals and hashCode resolve to that same object.
          cache.put(item, item);
          result = item;
        }

        return result;
      }
    }
  }
}
