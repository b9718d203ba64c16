/*
 * Holds the arguments of one TextLayoutKt.measureText call, including a placeholder map, and
 * replays that call in each compose scope it is invoked with.
 */
package app.viewmodel;

import java.util.Map;

import core.Unit;
import functions.PairCallback;
import graphics.StyleSource;
import recompose.ChangedFlags;
import runtime.ComposeScope;
import text.AnnotatedText;
import text.TextLayoutInput;
import ui.UiModifier;

public final class TextMeasureInvoker implements PairCallback {
    public final TextOptions density;
    public final UiModifier resolver;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final Map placeholders;
    public final StyleSource textStyle;
    public final TextLayoutInput textLayoutInput;
    public final int minLines;
    public final AnnotatedText text;

    /**
     * Each argument is kept as the same reference, so later changes to the map show up in the
     * replayed call.
     */
    public TextMeasureInvoker(AnnotatedText annotatedText, UiModifier uiModifier, TextLayoutInput textLayoutInput, int i, boolean z, int i2, int i3, Map map, StyleSource styleSource, TextOptions textOptions, int i4) {
        this.text = annotatedText;
        this.resolver = uiModifier;
        this.textLayoutInput = textLayoutInput;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.minLines = i3;
        this.placeholders = map;
        this.textStyle = styleSource;
        this.density = textOptions;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // The value given to ChangedFlags.update is a fixed constant rather than a stored one, so
        // every replay passes the same flags however this object was built.
        TextLayoutKt.measureText(this.text, this.resolver, this.textLayoutInput, this.maxLines, this.softWrap, this.overflow, this.minLines, this.placeholders, this.textStyle, this.density, composeScope, ChangedFlags.update(1794049));
        return Unit.INSTANCE;
    }
}
