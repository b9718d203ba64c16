package imagedecode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resources.InitializableResource;
import resources.ResourceHolder;

/**
 * A wrapping class for {@link BitmapDrawable} that also implements the {@link InitializableResource} interface that will
 * delegate to an underlying {@link ResourceHolder} and its contained {@link Bitmap}.
 */
public final class BitmapDrawableResource implements ResourceHolder, InitializableResource {
    public final Resources resources;
    public final ResourceHolder<Bitmap> resource;

    /**
     * Constructs a new BitmapDrawableResource wrapping the given {@link Resources} and bitmap
     * {@link ResourceHolder}.
     *
     * @param resources {@link Resources} used to create the {@link BitmapDrawable}.
     * @param resource  The resource holding the {@link android.graphics.Bitmap}.
     */
    public BitmapDrawableResource(Resources resources, ResourceHolder<Bitmap> resource) {
        checks.ArgumentChecks.checkNotNull("Argument must not be null", resources);
        this.resources = resources;
        checks.ArgumentChecks.checkNotNull("Argument must not be null", resource);
        this.resource = resource;
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    /**
     * Builds a new BitmapDrawable on each call. All of them share the one bitmap held by the
     * wrapped resource.
     */
    @Override
    public Object get() {
        return new BitmapDrawable(resources, resource.get());
    }

    /**
     * Reports the wrapped bitmap resource's size. The drawable wrapper adds nothing to it.
     */
    @Override
    public int getSize() {
        return resource.getSize();
    }

    /**
     * Forwards only when the wrapped holder supports initialisation; otherwise this does nothing.
     */
    @Override
    public void initialize() {
        if (resource instanceof InitializableResource) {
            ((InitializableResource) resource).initialize();
        }
    }

    /**
     * Recycles the wrapped resource. Drawables returned earlier by get() still refer to its
     * bitmap.
     */
    @Override
    public void recycle() {
        resource.recycle();
    }
}
