/*
 * Captures every argument of one TextLayoutKt.measureTextWithLayout call and replays that call
 * each time it is invoked with a compose scope. The same text, modifier, layout input, result
 * callback, line limits, overflow, style and options are therefore measured again in that scope.
 */
package app.viewmodel;

import core.Unit;
import functions.BooleanCallback;
import functions.PairCallback;
import graphics.StyleSource;
import recompose.ChangedFlags;
import runtime.ComposeScope;
import text.TextLayoutInput;
import ui.UiModifier;

public final class TextLayoutInvoker implements PairCallback {
    public final int changedFlags;
    public final TextOptions density;
    public final int flags;
    public final UiModifier resolver;
    public final BooleanCallback onResult;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final StyleSource textStyle;
    public final TextLayoutInput textLayoutInput;
    public final int minLines;
    public final String text;

    /**
     * Arguments map in order onto the fields. i4 becomes flags, the value that gets its low bit
     * set on replay, and i5 becomes changedFlags, which is passed through unchanged.
     */
    public TextLayoutInvoker(String str, UiModifier uiModifier, TextLayoutInput textLayoutInput, BooleanCallback booleanCallback, int i, boolean z, int i2, int i3, StyleSource styleSource, TextOptions textOptions, int i4, int i5) {
        this.text = str;
        this.resolver = uiModifier;
        this.textLayoutInput = textLayoutInput;
        this.onResult = booleanCallback;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.minLines = i3;
        this.textStyle = styleSource;
        this.density = textOptions;
        this.flags = i4;
        this.changedFlags = i5;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // Only flags has its lowest bit set before ChangedFlags.update, so 4 becomes 5. The scope
        // and both flag values come after the TextOptions in the call.
        TextLayoutKt.measureTextWithLayout(this.text, this.resolver, this.textLayoutInput, this.onResult, this.maxLines, this.softWrap, this.overflow, this.minLines, this.textStyle, this.density, composeScope, ChangedFlags.update(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
