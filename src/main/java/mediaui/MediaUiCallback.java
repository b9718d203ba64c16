package mediaui;

/** A media screen that its button opens. */
public interface MediaUiCallback {
    void open();
}
