/*
 * Pairs two objects: either a layout and an image view as given, or an LruCache holding at most 10
 * entries together with a new ItemMapper.CachingMapper.
 */
package app.ui;

import android.util.LruCache;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.flexlayout.ItemMapper;

public final class CacheHolder {

    public final Object cache;

    public final Object slots;

    public CacheHolder(LinearLayout cache, ImageView slots) {
        this.cache = cache;
        this.slots = slots;
    }

    public CacheHolder() {
        this.cache = new LruCache<>(/* maxSize= */ 10);
        this.slots = new ItemMapper.CachingMapper();
    }
}
