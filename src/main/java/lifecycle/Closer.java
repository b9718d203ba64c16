package lifecycle;

/** What a close listener (app.callbacks.ControllerBinder's onClose) closes. */
public interface Closer {
    void close();
}
