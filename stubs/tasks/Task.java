// Stand-in for OkHttp's internal task (okhttp3.internal.concurrent.Task), whose name app.ui.TimeUtils
// reads as a field; OkHttp keeps it behind an internal getter.
package tasks;

public abstract class Task {
    public final String name;

    protected Task(String name) {
        this.name = name;
    }
}
