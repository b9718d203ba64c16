// Stands for the throw helper R8 outlined under this name: d(message) throws IllegalStateException
// with the message, as Moshi's JsonWriter does on a nesting problem.
package a6;

public final class u_2 {
    private u_2() {}

    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
