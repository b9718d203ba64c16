package app.mediasearch;

/** What a screen of the media page asks of the page: to close it and show the keyboard again. */
public interface MediaPageListener {
    void closeMediaPage();
}
