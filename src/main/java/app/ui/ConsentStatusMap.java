/*
 * Either wraps a TextView (kind 0) or maps each c4_2 category to an l_2 level (kind 1) and
 * serialises that map as a string. setLevel and setLevelFromCode cast levels to EnumMap, so they
 * apply only to kind 1.
 */
package app.ui;

import android.widget.TextView;

import java.util.EnumMap;

import ro.c4_2;
import ro.l_2;

public final class ConsentStatusMap {

    public final int kind;
    public final Object levels;

    public ConsentStatusMap() {
        kind = 1;
        levels = new EnumMap<>(c4_2.class);
    }

    public ConsentStatusMap(TextView textView) {
        kind = 0;
        levels = textView;
    }

    /**
     * The given map is copied into a new EnumMap, so later changes to the argument do not reach
     * this object.
     */
    public ConsentStatusMap(EnumMap levels) {
        kind = 1;
        this.levels = new EnumMap<>(c4_2.class);
        ((EnumMap) this.levels).putAll(levels);
    }

    public void setLevel(c4_2 category, l_2 level) {
        ((EnumMap) levels).put(category, level);
    }

    public void setLevelFromCode(c4_2 category, int code) {
        l_2 level;
        // Codes -20 and 0 both map to API; any code not listed, such as 10, becomes UNSET.
        switch (code) {
            case -30:
                level = l_2.TCF;
                break;
            case -20:
                level = l_2.API;
                break;
            case -10:
                level = l_2.MANIFEST;
                break;
            case 0:
                level = l_2.API;
                break;
            case 30:
                level = l_2.INITIALIZATION;
                break;
            default:
                level = l_2.UNSET;
        }

        ((EnumMap) levels).put(category, level);
    }

    @Override
    public String toString() {
        // For kind 1 the result is the digit 1 followed by one zzb value per category in enum
        // declaration order, with absent categories written as UNSET.
        if (kind != 1) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(1);
        for (c4_2 category : c4_2.values()) {
            l_2 level = (l_2) ((EnumMap) levels).get(category);
            if (level == null) {
                level = l_2.UNSET;
            }
            builder.append(level.zzb());
        }
        return builder.toString();
    }
}
