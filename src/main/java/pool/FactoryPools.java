/*
 * Object pooling around an a4.e_2 store. Acquiring takes a pooled instance or creates one with a
 * Factory. Returning marks Poolable objects as released, resets them, and hands them back. The
 * release flag lives in each object's ReleaseTracker, so code can call checkReleased() on it to
 * catch use after return.
 */
package pool;

import android.util.Log;

public final class FactoryPools {
    /**
     * A resetter that leaves objects unchanged. createPool uses it, so returned objects keep their
     * contents.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    /**
     * Objects that expose a ReleaseTracker get their released flag updated on every acquire and
     * return.
     */
    public interface Poolable {
        Releasable.ReleaseTracker getFlags();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static final class FactoryPool<T> implements a4.c_2<T> {
        public final a4.e_2<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(a4.e_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public final T b() {
            T obj = this.pool.b();
            // A null from the store means it is empty, so a new instance is made.
            if (obj == null) {
                obj = this.factory.create();
                // The verbose log is built only when that level is enabled for the tag, so
                // skipping it avoids the string work.
                if (Log.isLoggable("FactoryPools", 2)) {
                    String str = "FactoryPools";
                    StringBuilder stringBuilder = new StringBuilder("Created new ");
                    stringBuilder.append(obj.getClass());
                    Log.v(str, stringBuilder.toString());
                }
            }
            // The flag is cleared for every instance handed out, whether reused or new.
            if (obj instanceof Poolable) {
                ((Poolable)obj).getFlags().released = false;
            }
            return obj;
        }

        // Marks the instance as released, resets it and hands it back to the pool.
        @Override
        public final boolean a(T t) {
            // The flag is set before reset and return, so any check made after this reports the
            // object as released.
            if (t instanceof Poolable) {
                ((Poolable)t).getFlags().released = true;
            }
            // The result of pool.a(t) is returned as given, letting callers see whether the store
            // accepted the object.
            this.resetter.reset(t);
            return this.pool.a(t);
        }
    }

    /**
     * The store is an a4.e_2 built from i, and returned objects are not cleared because
     * NO_OP_RESETTER does nothing.
     */
    public static <T> FactoryPool<T> createPool(int i, Factory<T> basePool) {
        a4.e_2 e = new a4.e_2<>(i);
        return new FactoryPool(e, basePool, NO_OP_RESETTER);
    }
}
