// Stand-in for the view-binding failure that R8 outlined under this name: a layout that lacks a
// view its binding requires throws NullPointerException with the given message.
package dq;

public final class Preconditions {
    private Preconditions() {}

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
