package app.mediaui;

/** Where the GIF screen's back button goes when no search is open. */
public interface GifsScreenController {
    void goBack();
}
