package tasks;

import app.startup.StartupGate;

/**
 * A delayed task; kind 1 is the startup gate's loading timeout: a gate still loading shows its
 * content.
 */
public final class TimeoutTask implements Runnable {
    public final int type;
    public final Object target;

    public TimeoutTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        StartupGate gate = (StartupGate) target;
        if (gate.loading) {
            gate.showContent();
        }
    }
}
