// Stand-in for OkHttp's internal task runner (okhttp3.internal.concurrent.TaskRunner): its logger,
// which app.ui.TimeUtils reads as a field (OkHttp hands it out through its companion).
package tasks;

import java.util.logging.Logger;

public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    private TaskRunner() {}
}
