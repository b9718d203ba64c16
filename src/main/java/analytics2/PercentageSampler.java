/*
 * Decides sample membership either by a fresh random draw or deterministically from a murmur3 hash
 * of an id. Both paths treat rates at or below 0, or above 100, as never and exactly 100 as
 * always.
 */
package analytics2;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.nio.charset.Charset;

public final class PercentageSampler {

    public static final PercentageSampler INSTANCE = new PercentageSampler();

    public static final HashFunction hashFunction = Hashing.murmur3_128();
    public static final HashFunction seededHashFunction = Hashing.murmur3_128(1);
    private static final long MAX_KEY_VALUE = 100000000;

    /**
     * Draws anew on each call, so repeated calls for one session can disagree; at 25, about a
     * quarter return true.
     */
    public static final boolean isSessionSampled(double percentage) {
        if (percentage <= 0.0d || percentage > 100.0d) {
            return false;
        }
        if (percentage == 100.0d) {
            return true;
        }
        kotlin.random.Random random = kotlin.random.Random.Default;
        // Uniform sample in [0, 100).
        double sample;
        if (Double.isInfinite(100.0d) && Math.abs(0.0d) <= Double.MAX_VALUE && Math.abs(100.0d) <= Double.MAX_VALUE) {
            double halfRange = (100.0d / 2) - (0.0d / 2);
            double scaled = halfRange * random.nextDouble();
            sample = (0.0d + scaled) + scaled;
        } else {
            sample = 0.0d + (random.nextDouble() * 100.0d);
        }
        if (sample >= 100.0d) {
            sample = Math.nextAfter(100.0d, Double.NEGATIVE_INFINITY);
        }
        return sample <= percentage;
    }

    // Maps the hash of the key to a bucket in [0, 100) with six decimal places.
    public static final double hashBucket(String app, String id) {
        String key;
        if (app == null || app.length() == 0) {
            key = id;
        } else {
            key = app + "." + id;
        }
        Charset charset = kotlin.text.Charsets.UTF_8;
        long hash = hashFunction.newHasher().putBytes(key.toString().getBytes(charset)).hash().asLong();
        // signCheck is -1 when hash is negative and 0 otherwise, because XOR with the positive
        // constant leaves the sign bit untouched.
        long signCheck = (hash ^ (MAX_KEY_VALUE / 1)) >> 63;
        // Java's % keeps the sign of hash, so a negative remainder is shifted up below. For
        // example, -250,000,000 gives -50,000,000, then 50,000,000, which is bucket 50.0;
        // 1,234,567,890 gives 34,567,890, which is 34.56789.
        long bucket = hash % MAX_KEY_VALUE;
        if (bucket != 0) {
            if ((signCheck | 1) <= 0) {
                bucket += MAX_KEY_VALUE;
            }
        } else {
            bucket = 0;
        }
        return bucket / 1000000.0d;
    }

    /**
     * The bucket is fixed per app and id, so a bucket of 34.56789 passes at 40 but fails at 30,
     * every time.
     */
    public final boolean isPartOfSampling(String app, String id, double percentage) {
        boolean sampled;
        if (percentage <= 0.0d || percentage > 100.0d) {
            sampled = false;
        } else if (percentage == 100.0d) {
            sampled = true;
        } else {
            sampled = hashBucket(app, id) < percentage;
        }
        return sampled;
    }
}
