package ja;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams under its R8 name, with the fields the app's code
 * fills: a (vr purchase flag), b the subscription update, c the product details params, d the
 * product list; a_2 is ProductDetailsParams (a the details, b the offer token) with its builder
 * a_3; b is SubscriptionUpdateParams (a the old token, b the replacement mode) with its builder.
 */
public final class d_2 {
    public boolean a;
    public b b;
    public List<a_2> c;
    public ArrayList d;

    public static final class a_2 {
        public final e_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_3 {
            public e_2 a;
            public String b;
        }
    }

    public static final class b {
        public String a;
        public int b;

        public static final class a_2 {
            public String a;
            public boolean b;
            public int c;
        }
    }
}
