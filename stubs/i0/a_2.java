// Stands for Compose foundation-layout's precondition failure under its R8 name (i0.a_2.a): an
// illegal argument with the given message.
package i0;

public final class a_2 {
    private a_2() {}

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
