package ja;

import java.util.List;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams under its R8 name: a is the product list;
 * b a product (a its id, b its type), each with its builder (a_2), as the app's code fills them.
 */
public final class g_2 {
    public final List<b> a;

    public g_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public List<b> a;
    }

    public static final class b {
        public final String a;
        public final String b;

        public b(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
