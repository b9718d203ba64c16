// Stand-in for OkHttp's internal task queue (okhttp3.internal.concurrent.TaskQueue), whose name
// app.ui.TimeUtils reads as a field; OkHttp keeps it behind an internal getter.
package tasks;

public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
