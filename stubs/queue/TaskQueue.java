package queue;

/**
 * The Meta (Facebook) SDK's task queue under the name the premium callbacks give it, which can't be
 * had here: a listener is handed each task to run.
 */
public final class TaskQueue {
    public interface Task extends Runnable {}

    public interface Listener {
        void onTask(Task task, TaskQueue queue);
    }
}
