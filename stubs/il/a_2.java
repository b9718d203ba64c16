package il;

/** Stand-in for Play Billing's AcknowledgePurchaseParams under its R8 name: a is the purchase token. */
public final class a_2 {
    public String a;
}
