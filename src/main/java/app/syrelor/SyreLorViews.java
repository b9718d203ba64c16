package app.syrelor;

import android.text.Spanned;

import b0.g2_2;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;
import com.google.android.gms.internal.play_billing.s5_2;

import id.ClipExtraction;

import nu.Function0;
import nu.Function1;

import ou.Intrinsics;

import ui.k0_2;

import s0.i2_2;
import s0.q2_2;

import s2.b0_2;

import zt.Pair;
import zt.Unit;

/**
 * Composables for the quick paste strip. Each one registers a restart lambda so it can be
 * recomposed on its own.
 */
public final class SyreLorViews {
    public static final void clipThumbnail(ClipExtraction item, s0.l_2 parentComposer, int changed) {
        s0.p_2 composer = parentComposer.s(1275130310);
        // Bits 1 to 3 (mask 0xe) hold the item state: 4 means changed and 2 means the same.
        int dirty = (composer.J(item) ? 4 : 2) | changed;
        if (composer.B(dirty & 1, (dirty & 3) != 2)) {
            float verticalPadding = 4;
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.g(
                    f1.h_2.a_2.a, 10, verticalPadding, 0.0f, verticalPadding, 4), 22);
            // The factory, reset and release callbacks are created on first composition and then
            // reused from their slots.
            Object factory = composer.g();
            Object empty = s0.l_2.a_2.a;
            if (factory == empty) {
                factory = new g2_2(1);
                composer.D(factory);
            }
            Function1 viewFactory = (Function1) factory;
            Object reset = composer.g();
            if (reset == empty) {
                reset = new cw.y_2(1);
                composer.D(reset);
            }
            Function1 onReset = (Function1) reset;
            Object release = composer.g();
            if (release == empty) {
                release = new ClippedImageClearer();
                composer.D(release);
            }
            Function1 onRelease = (Function1) release;
            // True only when the item differs from the last composition.
            boolean itemChanged = (dirty & 0xe) == 4;
            Object update = composer.g();
            // The update callback is rebuilt whenever the item changes, so the view binds the new
            // item.
            if (itemChanged || update == empty) {
                update = new h0.w_2(1, item);
                composer.D(update);
            }
            androidx.compose.ui.viewinterop.a_2.a(viewFactory, modifier, onReset, onRelease, (Function1) update,
                    composer, 3510, 0);
        } else {
            composer.w();
        }
        // The scope is null when nothing can restart this call. Then no restart lambda is set.
        q2_2 scope = composer.V();
        if (scope != null) {
            scope.d = new ClipThumbnailContent(item, changed);
        }
    }

    public static final void iconButton(int iconRes, float size, float padding, Function0<Unit> onClick,
            s0.l_2 parentComposer, int changed) {
        s0.p_2 composer = parentComposer.s(-126840574);
        // Only iconRes and onClick are compared. The size and padding bits come from the caller's
        // changed value alone.
        int dirty = (composer.i(iconRes) ? 4 : 2) | changed | (composer.l(onClick) ? 2048 : 1024);
        // Mask 0x493 is 1171. With changed 432 from ClipItemContent, 432 & 1171 gives 144. Adding
        // 2 for an unchanged iconRes and 1024 for an unchanged onClick gives 1170, so the body is
        // skipped.
        if (composer.B(dirty & 1, (dirty & 0x493) != 1170)) {
            wk.c_2.a(a1.e_2.b(361347823, new IconTextContent(size, onClick, iconRes, padding), composer), composer, 6);
        } else {
            composer.w();
        }
        q2_2 scope = composer.V();
        if (scope != null) {
            scope.d = new IconButtonContent(iconRes, size, padding, onClick, changed);
        }
    }

    public static final void clipItem(ClipExtraction item, boolean isTextHidden, boolean weighted, Function0 onClick,
            Function0 onClose, Function0 onExpand, f1.h_2 modifier, s0.l_2 parentComposer, int changed) {
        // getClass() throws NullPointerException, so null arguments fail here, before any
        // composition.
        item.getClass();
        onClick.getClass();
        onClose.getClass();
        onExpand.getClass();
        s0.p_2 composer = parentComposer.s(-813038288);
        // Each parameter has a 3-bit slot. Its low flag (2, 16, 128, 1024, 8192, 65536, 524288)
        // means unchanged, and the doubled value means changed.
        int dirty = changed | (composer.J(item) ? 4 : 2) | (composer.d(isTextHidden) ? 32 : 16)
                | (composer.d(weighted) ? 256 : 128) | (composer.l(onClick) ? 2048 : 1024)
                | (composer.l(onClose) ? 16384 : 8192) | (composer.l(onExpand) ? 131072 : 65536)
                | (composer.J(modifier) ? 1048576 : 524288);
        // 0x92493 is 599187. The body is skipped only when all seven unchanged flags are set and
        // bit 0 is clear, which gives 599186.
        if (composer.B(dirty & 1, (0x92493 & dirty) != 599186)) {
            float verticalPadding = 6;
            f1.h_2 paddedModifier = androidx.compose.foundation.layout.e_2.g(modifier, 8, verticalPadding, 0.0f,
                    verticalPadding, 4);
            d2.y_2 boxPolicy = h0.h_2.d(f1.c_2.a_2.e, false);
            long compoundKey = composer.T;
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            i2_2 localMap = composer.O();
            f1.h_2 materialized = f1.g_2.b(paddedModifier, composer);
            f2.g_2.m.getClass();
            f2.e0_2.a nodeFactory = f2.g_2.a_2.b_4;
            composer.u();
            if (composer.S) {
                composer.L(nodeFactory);
            } else {
                composer.A();
            }
            c3.c_2.f(boxPolicy, f2.g_2.a_2.f, composer);
            c3.c_2.f(localMap, f2.g_2.a_2.e_4, composer);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.g(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setCompositeKey);
            }
            c3.c_2.f(materialized, f2.g_2.a_2.d_4, composer);
            // isTextHidden is passed as ClipItemContent's isSelected, and ClipItemContent passes
            // it on to clipText as the hide flag.
            wk.c_2.b(a1.e_2.b(1692553070,
                    new ClipItemContent(onClick, item, isTextHidden, weighted, onExpand, onClose), composer), composer, 6);
            // Closes the node started by composer.u().
            composer.T(true);
        } else {
            composer.w();
        }
        q2_2 scope = composer.V();
        if (scope != null) {
            // The second, third and fourth callbacks go into slots named onEdit, onPaste and
            // onDelete. ClipRowContent passes them back in the same order.
            scope.d = new ClipRowContent(item, isTextHidden, weighted, onClick, onClose, onExpand, modifier, changed);
        }
    }

    public static final void clipText(ClipExtraction item, boolean isTextHidden, f1.h_2 modifier,
            s0.l_2 parentComposer, int changed) {
        s0.p_2 composer = parentComposer.s(-1123621430);
        int dirty = (composer.J(item) ? 4 : 2) | changed | (composer.d(isTextHidden) ? 32 : 16)
                | (composer.J(modifier) ? 256 : 128);
        // Mask 0x93 covers item, isTextHidden, modifier and the forced-run bit. The value 146
        // means all three are unchanged.
        if (composer.B(dirty & 1, (dirty & 0x93) != 146)) {
            boolean itemChanged = (dirty & 0xe) == 4;
            Object cached = composer.g();
            // The display and mask strings depend only on the item. They are recomputed when the
            // item changes, not when isTextHidden does.
            if (itemChanged || cached == s0.l_2.a_2.a) {
                item.getClass();
                String label;
                // The checks run in order: item.e() gives "GIF", then item.f() gives "Image", and
                // otherwise item.a is used.
                if (item.e()) {
                    label = "GIF";
                } else if (item.f()) {
                    label = "Image";
                } else {
                    label = item.a;
                }
                boolean isDismissible = item.g();
                String displayText;
                truncated: {
                    if (!isDismissible && !item.f && !item.g) {
                        // Keep the start and the end of long text
                        label.getClass();
                        displayText = wu.w_2.Q(label).toString();
                        // The threshold is 15: a 16-character text is the shortest that gets
                        // shortened. The count 6 is passed for both the start and the end pieces.
                        if (displayText.length() > 15) {
                            displayText = com.google.android.gms.internal.mlkit_vision_digital_ink.x_2.b(
                                    wu.x_2.U(6, displayText), "...", wu.x_2.V(6, displayText));
                        }
                    } else {
                        // Cut long text after 15 characters without splitting an emoji
                        label.getClass();
                        displayText = wu.w_2.Q(label).toString();
                        if (displayText.length() > 15) {
                            char charAt = displayText.charAt(15);
                            // The plain cut is taken when the character at index 15 is below
                            // U+D000, so it is not a surrogate, and is not the combining keycap
                            // U+20E3.
                            if (charAt < '\ud000' && charAt != '\u20e3') {
                                displayText = wu.x_2.U(15, displayText).concat("...");
                            } else if (androidx.emoji2.text.d_2.a().b() != 1) {
                                displayText = wu.x_2.U(15, displayText).concat("...");
                            } else {
                                CharSequence processed = androidx.emoji2.text.d_2.a().i(displayText);
                                if (processed instanceof Spanned) {
                                    int nextSpanTransition;
                                    // Walks span transitions from index 0. The first transition at
                                    // or past 15 whose segment passes the emoji check becomes the
                                    // cut point, so an emoji that crosses index 15 is kept whole.
                                    for (int start = 0; start < 15; start = nextSpanTransition) {
                                        Spanned spanned = (Spanned) processed;
                                        nextSpanTransition = spanned.nextSpanTransition(start, spanned.length(),
                                                r4.g_2.class);
                                        if (nextSpanTransition >= 15 && androidx.emoji2.text.d_2.a()
                                                .c(displayText.subSequence(start, nextSpanTransition))) {
                                            displayText = wu.x_2.U(nextSpanTransition, displayText).concat("...");
                                            break truncated;
                                        }
                                    }
                                    // If no transition qualified, the text is cut at exactly 15
                                    // characters.
                                    displayText = wu.x_2.U(15, displayText).concat("...");
                                } else {
                                    displayText = wu.x_2.U(15, displayText).concat("...");
                                }
                            }
                        }
                    }
                }
                int length = displayText.length();
                // One bullet per character, capped at 15. A 4-character text gives 4 bullets, and
                // an 18-character truncated text gives 15.
                String maskText = wu.s_2.n(length <= 15 ? length : 15, "\u2022");
                Pair texts = new Pair<>(displayText, maskText);
                composer.D(texts);
                cached = texts;
            }
            Pair texts = (Pair) cached;
            String text = (String) texts.first;
            String maskedText = (String) texts.second;
            // The mask is never shown for items where item.h() is true, even when text is hidden.
            boolean showMask = isTextHidden && !item.h();
            long textColor = g40.d(wk.d_2.a.l.a);
            d2.y_2 boxPolicy = h0.h_2.d(f1.c_2.a_2.a, false);
            long compoundKey = composer.T;
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            i2_2 localMap = composer.O();
            f1.h_2 materialized = f1.g_2.b(modifier, composer);
            f2.g_2.m.getClass();
            f2.e0_2.a nodeFactory = f2.g_2.a_2.b_4;
            composer.u();
            if (composer.S) {
                composer.L(nodeFactory);
            } else {
                composer.A();
            }
            c3.c_2.f(boxPolicy, f2.g_2.a_2.f, composer);
            c3.c_2.f(localMap, f2.g_2.a_2.e_4, composer);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.g(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setCompositeKey);
            }
            c3.c_2.f(materialized, f2.g_2.a_2.d_4, composer);
            long fontSize = a3.u_2.s(14);
            b0_2 fontWeight = b0_2.G;
            // The real text stays laid out but invisible while the mask is shown
            float alpha = showMask ? 0.0f : 1.0f;
            k0_2.b(text, s5_2.a(f1.h_2.a_2.a, alpha), textColor, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1,
                    0, null, null, composer, 199680, 3120, 120784);
            if (showMask) {
                composer.K(1061573523);
                long maskFontSize = a3.u_2.s(14);
                // The mask is drawn in the same box over the transparent text, so the row keeps
                // the real text's size.
                k0_2.b(maskedText, androidx.compose.foundation.layout.b.a.b(), textColor, maskFontSize, fontWeight, null,
                        0L, new z2.h_2(3), 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122320);
            } else {
                composer.K(1057493086);
            }
            // T(false) closes the mask group opened by K, and T(true) closes the box node.
            composer.T(false);
            composer.T(true);
        } else {
            composer.w();
        }
        q2_2 scope = composer.V();
        if (scope != null) {
            scope.d = new ClipTextContent(item, isTextHidden, modifier, changed);
        }
    }
}
