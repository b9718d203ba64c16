package emojicategory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.clusterdev.malayalamkeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of the emoji panel: its name, the icon shown in the category strip and its emojis. The
 * recents category holds no emojis of its own; its page shows the recent emojis.
 */
public final class EmojiCategory {
    public final String name;
    public final String icon;
    public final List<String> emojis;
    public final boolean recents;

    public EmojiCategory(String name, String icon, List<String> emojis, boolean recents) {
        this.name = name;
        this.icon = icon;
        this.emojis = emojis;
        this.recents = recents;
    }

    /**
     * Reads the categories named by the emojiCategories attribute: an array of string arrays, the
     * recents first. Each string array gives the strip icon, then the emojis.
     */
    public static List<EmojiCategory> fromAttributes(Context context, AttributeSet attrs) {
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.EmojiScreen);
        int arrayId = attrArray.getResourceId(R.styleable.EmojiScreen_emojiCategories, 0);
        attrArray.recycle();
        List<EmojiCategory> categories = new ArrayList<>();
        if (arrayId == 0) {
            return categories;
        }
        Resources resources = context.getResources();
        TypedArray categoryArrays = resources.obtainTypedArray(arrayId);
        for (int i = 0; i < categoryArrays.length(); i++) {
            int categoryId = categoryArrays.getResourceId(i, 0);
            String[] items = resources.getStringArray(categoryId);
            List<String> emojis = new ArrayList<>(Arrays.asList(items).subList(1, items.length));
            categories.add(new EmojiCategory(resources.getResourceEntryName(categoryId), items[0], emojis, i == 0));
        }
        categoryArrays.recycle();
        return categories;
    }
}
