package app.affiliate;

/**
 * One affiliate suggestion: its id, title and link. An app link opens in the app that handles it,
 * an external link in the browser, any other link in the app's web view.
 */
public final class AffiliateSuggestion {
    private final String id;
    private final String title;
    private final String link;
    private final String linkType;

    public AffiliateSuggestion(String id, String title, String link, String linkType) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.linkType = linkType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public boolean isAppLink() {
        return "app".equals(linkType);
    }

    public boolean isExternalLink() {
        return "external".equals(linkType);
    }
}
