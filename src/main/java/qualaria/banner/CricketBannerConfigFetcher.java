package qualaria.banner;

/**
 * Fetches the live-score banner's config: isFetching holds while a fetch runs, and onConfigSaved
 * tells the banner (onSaved) once a new config is stored.
 */
public final class CricketBannerConfigFetcher {
    public boolean isFetching;
    public Runnable onSaved;

    public void onConfigSaved() {
        if (onSaved != null) {
            onSaved.run();
        }
    }
}
