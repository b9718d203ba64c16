package imageloading;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide's cache key part for an image clip: a changed clip cache key is loaded as a new image. */
public final class ClipSignature implements Key {
    private final String cacheKey;

    public ClipSignature(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKey.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClipSignature && cacheKey.equals(((ClipSignature) other).cacheKey);
    }

    @Override
    public int hashCode() {
        return cacheKey.hashCode();
    }
}
