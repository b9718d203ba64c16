/*
 * Holds the header and body bindings of a section container; the root LinearLayout and the
 * nullable stickers binding are accepted by the constructor but not kept.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContainerBinding {

    @NonNull
    public final SectionHeaderBinding header;

    @NonNull
    public final SectionBodyBinding body;

    public ContainerBinding(
            @NonNull LinearLayout rootView,
            @NonNull SectionHeaderBinding header,
            @NonNull SectionBodyBinding body,
            @Nullable StickersBinding stickers
    ) {
        this.header = header;
        this.body = body;
    }
}
