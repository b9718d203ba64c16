/*
 * Restart lambda for SyreLorViews.clipItem: it stores that call's arguments, and when the composer
 * invokes it, it calls clipItem again with them so the chip can recompose on its own.
 */
package app.syrelor;

import androidx.compose.ui.Modifier;
import ya.ClipItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ClipRowContent implements Function2 {

    public final ClipItem item;
    /**
     * The fields round-trip clipItem's arguments in the same order: isPinned carries isTextHidden,
     * isCompact carries weighted, onEdit carries onClick, onPaste carries onClose and onDelete
     * carries onExpand.
     */
    public final boolean isPinned;
    public final boolean isCompact;
    public final Function0 onEdit;
    public final Function0 onPaste;
    public final Function0 onDelete;
    public final Modifier modifier;

    public ClipRowContent(ClipItem clipExtraction, boolean isPinned, boolean isCompact, Function0 onEdit,
            Function0 onPaste, Function0 onDelete, Modifier modifier, int changed) {
        this.item = clipExtraction;
        this.isPinned = isPinned;
        this.isCompact = isCompact;
        this.onEdit = onEdit;
        this.onPaste = onPaste;
        this.onDelete = onDelete;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags are only null-checked; clipItem always receives flags built from the
        // constant 1.
        int g = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SyreLorViews.clipItem(this.item, this.isPinned, this.isCompact, this.onEdit, this.onPaste, this.onDelete,
                this.modifier, composer, g);
        return Unit.INSTANCE;
    }
}
