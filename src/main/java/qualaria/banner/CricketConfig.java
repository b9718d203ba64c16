package qualaria.banner;

/** The live-score banner's config as the server sends it; lastUpdatedTime 0 marks it invalid. */
public final class CricketConfig {
    public final long lastUpdatedTime;

    public CricketConfig(long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    @Override
    public String toString() {
        return "CricketConfig(lastUpdatedTime=" + lastUpdatedTime + ")";
    }
}
