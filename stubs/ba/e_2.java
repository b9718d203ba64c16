package ba;

/** Stand-in for Play Billing's ConsumeParams under its R8 name: a is the purchase token to consume. */
public final class e_2 {
    public String a;
}
