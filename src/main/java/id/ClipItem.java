package id;

import java.util.List;
import java.util.Objects;

/**
 * A row of the clipboard page: the clip, whether it is pinned (saved) or from the history, and the
 * items found in its text (links, addresses, numbers, codes), which can be pasted on their own.
 */
public final class ClipItem {
    public final ClipExtraction content;
    /** The clip, under the name the paste-selected button reads. */
    public final ClipExtraction clip;
    public final boolean isSaved;
    public final List<ClipExtraction> extractions;

    public ClipItem(ClipExtraction content, boolean isSaved) {
        this.content = content;
        this.clip = content;
        this.isSaved = isSaved;
        this.extractions = TextExtractionMode.extract(content);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipItem)) {
            return false;
        }
        ClipItem item = (ClipItem) other;
        return isSaved == item.isSaved && content.equals(item.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, isSaved);
    }

    @Override
    public String toString() {
        return "ClipItem(content=" + content + ", isSaved=" + isSaved + ")";
    }
}
