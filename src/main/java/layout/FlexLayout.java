package layout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.layout.builder.utils.LayoutCache;
import java.util.ArrayList;
import java.util.List;
import keyboard.KeyboardModel;
import keys.KeyInfo;

/**
 * Builds the keyboards of one editor from the keyboard XML: rows of keys with a code, a label,
 * optional output text and a width in percent of the row. Keyboards are built once per mode and
 * kept for the life of this layout.
 */
public final class FlexLayout {
    private final Context context;
    private final EditorInfo editorInfo;
    private final Config config;
    private final SparseArray<KeyboardModel> keyboards = new SparseArray<>();

    /** Sizes and options a layout is built with. */
    public static final class Config {
        public int screenWidth;
        public float density;
        public float keyHeightScale = 1f;
        public boolean numberRowEnabled;
        public String currencySymbol = "$";
        public Object cacheHolder;
        /** Letters come from the native layout instead of qwerty. */
        public boolean nativeLayout;
        /** The handwriting layout: its alphabet page is the handwriting keyboard (canvas and one row). */
        public boolean handwriting;
        public boolean hasHandwritingModel;
    }

    public static final class Builder {
        /** Parsed keyboard XML shared by all builders, by resource id. */
        public static final Object cache = new SparseArray<List<List<KeySpec>>>();
        private final Context context;
        private final EditorInfo editorInfo;
        public final Config config = new Config();

        public Builder(Context context, EditorInfo editorInfo) {
            this.context = context;
            this.editorInfo = editorInfo;
        }

        public FlexLayout build() {
            return new FlexLayout(context, editorInfo, config);
        }
    }

    static final class KeySpec {
        int code;
        String label;
        String text;
        float widthPercent;
        boolean repeatable;
    }

    FlexLayout(Context context, EditorInfo editorInfo, Config config) {
        this.context = context;
        this.editorInfo = editorInfo;
        this.config = config;
    }

    public KeyboardModel getKeyboard(int mode) {
        // Number and phone fields keep their number pad.
        if (config.handwriting && mode <= KeyboardId.MODE_ALPHABET_SHIFT_LOCKED && xmlFor(mode) != R.xml.kbd_number) {
            mode = KeyboardId.MODE_HANDWRITING;
        }
        KeyboardModel keyboard = keyboards.get(mode);
        if (keyboard == null) {
            keyboard = buildKeyboard(mode);
            keyboards.put(mode, keyboard);
            LayoutCache.onBuilt();
        }
        return keyboard;
    }

    private int xmlFor(int mode) {
        int inputClass = editorInfo == null ? 0 : editorInfo.inputType & EditorInfo.TYPE_MASK_CLASS;
        if (mode == KeyboardId.MODE_NUMPAD || mode <= KeyboardId.MODE_ALPHABET_SHIFT_LOCKED
                && (inputClass == EditorInfo.TYPE_CLASS_NUMBER || inputClass == EditorInfo.TYPE_CLASS_PHONE)) {
            return R.xml.kbd_number;
        }
        switch (mode) {
            case KeyboardId.MODE_SYMBOLS:
                return R.xml.kbd_symbols;
            case KeyboardId.MODE_SYMBOLS_SHIFTED:
                return R.xml.kbd_symbols_shift;
            case KeyboardId.MODE_HANDWRITING:
                return R.xml.kbd_handwriting;
            default:
                return config.nativeLayout ? R.xml.kbd_native : R.xml.kbd_qwerty;
        }
    }

    @SuppressWarnings("unchecked")
    private List<List<KeySpec>> rowsOf(int xml) {
        SparseArray<List<List<KeySpec>>> parsed = (SparseArray<List<List<KeySpec>>>) Builder.cache;
        synchronized (parsed) {
            List<List<KeySpec>> rows = parsed.get(xml);
            if (rows == null) {
                rows = parse(context.getResources(), xml);
                parsed.put(xml, rows);
            }
            return rows;
        }
    }

    private static List<List<KeySpec>> parse(Resources resources, int xml) {
        List<List<KeySpec>> rows = new ArrayList<>();
        try (XmlResourceParser parser = resources.getXml(xml)) {
            List<KeySpec> row = null;
            int event;
            while ((event = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                if ("Row".equals(parser.getName())) {
                    row = new ArrayList<>();
                    rows.add(row);
                } else if ("Key".equals(parser.getName()) && row != null) {
                    KeySpec spec = new KeySpec();
                    spec.label = parser.getAttributeValue(null, "label");
                    spec.text = parser.getAttributeValue(null, "text");
                    String code = parser.getAttributeValue(null, "code");
                    spec.code = code != null ? Integer.parseInt(code)
                            : spec.text != null ? -4 : spec.label.codePointAt(0);
                    String width = parser.getAttributeValue(null, "width");
                    spec.widthPercent = width == null ? 10f : Float.parseFloat(width);
                    spec.repeatable = "true".equals(parser.getAttributeValue(null, "repeatable"));
                    row.add(spec);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad keyboard XML " + resources.getResourceName(xml), e);
        }
        return rows;
    }

    private KeyboardModel buildKeyboard(int mode) {
        Resources resources = context.getResources();
        int width = config.screenWidth > 0 ? config.screenWidth : resources.getDisplayMetrics().widthPixels;
        int rowHeight = (int) (resources.getDimension(R.dimen.config_key_height_qwerty) * config.keyHeightScale);
        boolean shifted = mode == KeyboardId.MODE_ALPHABET_MANUAL_SHIFTED
                || mode == KeyboardId.MODE_ALPHABET_AUTOMATIC_SHIFTED || mode == KeyboardId.MODE_ALPHABET_SHIFT_LOCKED;
        List<List<KeySpec>> rows = new ArrayList<>();
        if (config.numberRowEnabled && mode <= KeyboardId.MODE_ALPHABET_SHIFT_LOCKED && !config.nativeLayout) {
            rows.addAll(rowsOf(R.xml.kbd_number_row));
        }
        rows.addAll(rowsOf(xmlFor(mode)));
        List<KeyInfo> keys = new ArrayList<>();
        int y = 0;
        for (List<KeySpec> row : rows) {
            float total = 0;
            for (KeySpec spec : row) {
                total += spec.widthPercent;
            }
            // A row narrower than the keyboard is centred.
            float x = width * (100f - Math.min(total, 100f)) / 200f;
            for (KeySpec spec : row) {
                int keyWidth = Math.round(width * spec.widthPercent / 100f);
                int code = spec.code;
                String label = spec.label;
                if ("$".equals(label) && code == '$' && config.currencySymbol != null) {
                    label = config.currencySymbol;
                    code = label.codePointAt(0);
                }
                if (shifted && code > 0 && label != null && Character.isLowerCase(code)) {
                    label = label.toUpperCase(java.util.Locale.ROOT);
                    code = Character.toUpperCase(code);
                }
                keys.add(new KeyInfo(code, label, spec.text, Math.round(x), y, keyWidth, rowHeight, spec.repeatable));
                x += keyWidth;
            }
            y += rowHeight;
        }
        KeyboardId id = new KeyboardId(mode, width, y, config.nativeLayout ? "native" : "latin",
                config.hasHandwritingModel);
        return new KeyboardModel(id, keys, width, y, 0);
    }
}
