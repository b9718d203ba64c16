package app.ui2;

import java.util.Objects;

/**
 * One callback class with three behaviours chosen by kind: 0 is a no-op placement, 1 is a sticker
 * test, and any other kind builds a text annotation.
 */
public final class MappingFunction implements functions.BooleanCallback {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object object0) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.layout.u_2.a_2 place = (androidx.compose.ui.layout.u_2.a_2) object0;
                    return base.Unit.INSTANCE;
                }
            case 1:
                {
                    // Returns true when the sticker has no usable asset path, meaning it has no
                    // first entry or that entry's path is blank.
                    stickers.StickerItem sticker = (stickers.StickerItem) object0;
                    licenses.LicenseLoader.INSTANCE.getClass();
                    sticker.getClass();
                    stickers.StickerEntry entry = (stickers.StickerEntry) collections.ListUtils.firstOrNull(sticker.entries);
                    String assetPackPath = null;
                    if (entry != null) {
                        String path = entry.assetPath;
                        if (!text.Strings.isBlank(path)) {
                            assetPackPath = path;
                        }
                    }
                    return assetPackPath == null;
                }
            default:
                // A null argument fails at requireNonNull instead of producing an annotation with
                // no text.
                return new richtext.TextAnnotation(Objects.requireNonNull(object0 != null ? (String) object0 : null));
        }
    }
}
