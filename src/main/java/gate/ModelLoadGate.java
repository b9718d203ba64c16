package gate;

/** Says whether the prediction model may be loaded and used now. */
public interface ModelLoadGate {
    boolean isOpen();
}
