package app.syrelor;

import id.ClipExtraction;

import nu.Function0;
import nu.Function2;

import zt.Unit;

/**
 * Restart lambda that recomposes clipItem with the arguments captured at the last composition.
 */
public final class ClipRowContent implements Function2 {

    public final ClipExtraction item;
    public final boolean isPinned;
    public final boolean isCompact;
    public final Function0 onEdit;
    public final Function0 onPaste;
    public final Function0 onDelete;
    public final f1.h_2 modifier;

    public ClipRowContent(ClipExtraction clipExtraction, boolean isPinned, boolean isCompact, Function0 onEdit,
            Function0 onPaste, Function0 onDelete, f1.h_2 modifier, int changed) {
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
        s0.l_2 composer = (s0.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int g = e1.c_2.g(1);
        // Arguments are passed by position. clipItem stores its onClick, onClose and onExpand into
        // onEdit, onPaste and onDelete here, so this order must match the constructor call there.
        SyreLorViews.clipItem(this.item, this.isPinned, this.isCompact, this.onEdit, this.onPaste, this.onDelete,
                this.modifier, composer, g);
        return Unit.INSTANCE;
    }
}
