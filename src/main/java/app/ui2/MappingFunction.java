/*
 * Single-argument callback whose behaviour depends on kind. Kind 0 accepts a placement scope and
 * places nothing. Kind 1 tests whether a library lacks licence text. Other kinds wrap a string in
 * a TextAnnotation. FullSizeMeasurePolicy uses kind 0 as its placement step.
 */
package app.ui2;

import java.util.Objects;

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
                    androidx.compose.ui.layout.Placeable.PlacementScope place = (androidx.compose.ui.layout.Placeable.PlacementScope) object0;
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Returns true when the library has no licence text, meaning it has no
                    // first licence or that licence's content is blank.
                    com.mikepenz.aboutlibraries.entity.Library sticker = (com.mikepenz.aboutlibraries.entity.Library) object0;
                    // These getClass calls act as null checks; a null library throws here.
                    licenses.LicenseLoader.INSTANCE.getClass();
                    sticker.getClass();
                    com.mikepenz.aboutlibraries.entity.License entry = collections.ListUtils.firstOrNull(sticker.getLicenses());
                    String assetPackPath = null;
                    if (entry != null) {
                        String path = entry.getLicenseContent();
                        if (!kotlin.text.StringsKt.isBlank(path)) {
                            assetPackPath = path;
                        }
                    }
                    return assetPackPath == null;
                }
            default:
                // A null argument makes requireNonNull throw, and a non-String argument fails the
                // cast.
                return new richtext.TextAnnotation(Objects.requireNonNull(object0 != null ? (String) object0 : null));
        }
    }
}
