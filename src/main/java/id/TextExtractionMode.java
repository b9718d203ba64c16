package id;

import com.clusterdev.malayalamkeyboard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a clip holds: the text as copied or typed into the clipboard dialog, a part the user selected
 * in a clip, or an item found in a clip's text (a link, an email address, a phone number or a code),
 * each with its icon and the pattern that finds it.
 */
public enum TextExtractionMode {
    TEXT(R.drawable.ic_clipboard, null),
    MANUAL_TEXT_EXTRACTION(R.drawable.ic_clipboard, null),
    URL(R.drawable.ic_clip_type_link, "(https?://|www\\.)[^\\s]+[^\\s.,;:!?)]"),
    EMAIL(R.drawable.ic_clip_type_email, "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"),
    PHONE_NUMBER(R.drawable.ic_clip_type_phone, "\\+?\\d[\\d -]{8,}\\d"),
    CODE(R.drawable.ic_clip_type_code, "(?<![\\w-])\\d{4,8}(?![\\w-])");

    private final int iconRes;
    private final Pattern pattern;

    TextExtractionMode(int iconRes, String pattern) {
        this.iconRes = iconRes;
        this.pattern = pattern == null ? null : Pattern.compile(pattern);
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The kind of item the whole text is, or TEXT. */
    public static TextExtractionMode detect(String text) {
        String trimmed = text.trim();
        for (TextExtractionMode mode : values()) {
            if (mode.pattern != null && mode.pattern.matcher(trimmed).matches()) {
                return mode;
            }
        }
        return TEXT;
    }

    /**
     * The items found in a text clip, in the order they stand in its text; a part already taken by
     * an earlier kind (a code inside a phone number or a link) is not found again. A clip that is
     * one item as a whole has nothing further to offer.
     */
    public static List<ClipExtraction> extract(ClipExtraction clip) {
        TreeMap<Integer, ClipExtraction> found = new TreeMap<>();
        if (clip.isMedia() || !clip.isPlainText()) {
            return new ArrayList<>();
        }
        List<int[]> taken = new ArrayList<>();
        for (TextExtractionMode mode : values()) {
            Matcher matcher = mode.pattern == null ? null : mode.pattern.matcher(clip.text);
            while (matcher != null && matcher.find()) {
                boolean overlaps = false;
                for (int[] range : taken) {
                    overlaps |= matcher.start() < range[1] && range[0] < matcher.end();
                }
                if (!overlaps) {
                    taken.add(new int[] {matcher.start(), matcher.end()});
                    found.put(matcher.start(), new ClipExtraction(matcher.group(), clip.timestamp, null, mode, clip.isSensitive));
                }
            }
        }
        return new ArrayList<>(found.values());
    }
}
