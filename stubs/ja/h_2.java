package ja;

/** Stand-in for Play Billing's QueryPurchasesParams under its R8 name: a is the product type. */
public final class h_2 {
    public String a;
}
