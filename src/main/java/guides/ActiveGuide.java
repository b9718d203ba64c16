package guides;

import inputlayout.GuideCatalog;

/** The guide on screen. */
public final class ActiveGuide {
    public final GuideCatalog.Type type;

    public ActiveGuide(GuideCatalog.Type type) {
        this.type = type;
    }
}
