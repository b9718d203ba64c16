package app.startup;

/** What the startup gate tells once its content shows (the setup screen that waits on it). */
public interface ReadyCallback {
    void notifyReady();
}
