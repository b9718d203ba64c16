package zv;

import kotlinx.serialization.descriptors.PolymorphicKind;

/** kotlinx.serialization's PolymorphicKind under the name the decompiled code gives it: b.a is SEALED. */
public final class c_2 {
    private c_2() {
    }

    public static final class b {
        public static final PolymorphicKind.SEALED a = PolymorphicKind.SEALED.INSTANCE;

        private b() {
        }
    }
}
