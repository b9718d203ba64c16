// Stand-in for a Google Play services measurement flag's value source (R8-renamed), which
// app.ui.TimeUtils implements; that library's internals can't be had here.
package flags;

public interface ValueSource {
    Object get();
}
