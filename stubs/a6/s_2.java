// Stand-in for Play Billing's builder check failure under its R8 name: throws the
// IllegalArgumentException the library's builders throw.
package a6;

public final class s_2 {
    private s_2() {}

    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }
}
