/*
 * Restart block that calls TextComposables.text again, with every captured text argument, when its
 * scope recomposes. Text takes its change bits for its many parameters in three ints, so the three
 * original masks are kept. Each mask is replayed into the matching position: the base mask gets
 * bit 0 set, the auxiliary mask is only updated, and the last mask is passed through as stored.
 */
package ui;

import texts.TextStyle;

public final class TextStyleWrapper implements functions.Lambda2 {
    public final long background;
    public final decoration.TextDecoration fontFamily;
    public final long fontSize;
    public final fonts.FontStyle fontStyle;
    public final fonts.FontWeight fontWeight;

    public final int changedAux;
    public final int changedLast;
    public final int changedBase;
    public final long color;
    public final long letterSpacing;
    public final int maxLines;

    public final functions.BooleanCallback onTextLayout;
    public final int overflow;
    public final uicore.Modifier modifier;
    public final boolean softWrap;
    public final TextStyle style;
    public final int textAlign;
    public final String text;

    public TextStyleWrapper(String text, uicore.Modifier modifier, long color, long fontSize, fonts.FontWeight fontWeight, fonts.FontStyle fontStyle, long letterSpacing, decoration.TextDecoration fontFamily, long background, int textAlign, boolean softWrap, int overflow, int maxLines, functions.BooleanCallback onTextLayout, TextStyle style, int changedBase, int changedAux, int changedLast) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
        this.background = background;
        this.textAlign = textAlign;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedBase = changedBase;
        this.changedAux = changedAux;
        this.changedLast = changedLast;
    }

    @Override // functions.Lambda2
    public final Object invoke(Object p1, Object p2) {
        runtime.ComposeScope scope = (runtime.ComposeScope) p1;
        ((Integer) p2).getClass();
        // The second argument is only null-checked; its value plays no part in the replay.
        int baseFlags = recompose.ChangedFlags.update(this.changedBase | 1);
        int auxFlags = recompose.ChangedFlags.update(this.changedAux);
        TextComposables.text(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.fontStyle, this.letterSpacing, this.fontFamily, this.background, this.textAlign, this.softWrap, this.overflow, this.maxLines, this.onTextLayout, this.style, scope, baseFlags, auxFlags, this.changedLast);
        return core.Unit.INSTANCE;
    }
}
