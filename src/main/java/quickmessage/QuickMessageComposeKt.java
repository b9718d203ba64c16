/*
 * Composable functions that render quick messages. ExpandedQuickMessage accepts only text content;
 * it builds three view model callbacks and hands them, with the text, to ExpandedTextMessage.
 * ExpandedTextMessage parses the message HTML into Android spans, converts each span into a styled
 * or annotated p2.b string, and lays that string out inside QuickMessageSurface. ButtonMessage
 * draws a button with an optional loading overlay. Each function starts from parentComposer.s with
 * a fixed key, folds parameter checks into a dirty mask, and runs its body only when B accepts
 * that mask, otherwise calling w. At the end it stores, in the scope returned by V, an object
 * built from its own arguments; cached values are read back with g and rebuilt only when their
 * input changed or the slot holds the empty marker.
 */
package quickmessage;

import a3.t_2;
import a3.u_2;
import a3.x_2;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.foundation.layout.FillElement;

import com.ixtebex.settings.AppSettings;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import components.ButtonKt;

import d2.y_2;

import f2.e0_2$a;
import f2.g_2$a_2$a;

import java.util.ArrayList;

import animation.LoadingPulse;

import p2.f1_2;
import p2.h1_2;
import p2.l1_2;
import p2.w_2;

import s0.i2_2;
import s0.q2_2;

import s2.b0_2;
import s2.d0_2;

import theme.AppColors;
import theme.QuickMessageKt;

import zt.e0_2;

public final class QuickMessageComposeKt {
    /**
     * Shows the expanded form of a quick message. For non-text content it renders nothing and only
     * registers InitEmojiFontContinuation in the scope, so the three callbacks below exist only
     * for QuickMessageContent.Text.
     */
    public static final void ExpandedQuickMessage(QuickMessageContent content, QuickMessageViewModel viewModel,
            s0.l_2 parentComposer, int changed) {
        // Calling getClass on each argument throws NullPointerException at once if it is null.
        content.getClass();
        viewModel.getClass();
        s0.p_2 composer = parentComposer.s(923937521);
        int dirty;
        // The values 2 and 4 of dirty describe content. When the caller left them clear, content
        // is checked with J or l, chosen by the 8 bit of changed, and the result adds 4 when the
        // check returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.J(content) : composer.l(content)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The values 16 and 32 do the same for viewModel, which is checked with l.
        if ((changed & 0x30) == 0) {
            dirty |= composer.l(viewModel) ? 32 : 16;
        }
        q2_2 scope;
        nu.p_2 update;
        // Masking with 0x13 keeps the values 1, 2 and 16, and the result is 18 only when content
        // contributed 2, viewModel contributed 16 and value 1 is unset. Example: changed 0 with
        // both checks false gives dirty 18, so B receives false as its second argument.
        if (composer.B(dirty & 1, (dirty & 0x13) != 18)) {
            QuickMessageContent.Text text = content instanceof QuickMessageContent.Text
                    ? (QuickMessageContent.Text) content
                    : null;
            // Non-text content stops here: the scope gets an InitEmojiFontContinuation built from
            // the original arguments, and both paths return before ExpandedQuickMessageUpdate is
            // installed.
            if (text == null) {
                scope = composer.V();
                if (scope != null) {
                    update = new InitEmojiFontContinuation(content, viewModel, changed);
                    scope.d = update;
                    return;
                }
                return;
            }
            boolean viewModelChanged = composer.l(viewModel);
            Object animSeenHandler = composer.g();
            Object empty = s0.l_2.a_2.a;
            // The handler is rebuilt and passed to D only when l reports that the view model
            // changed or g returned the empty marker. Otherwise the object from g is reused, so
            // the same callback instance survives later passes.
            if (viewModelChanged || animSeenHandler == empty) {
                // Receives a Long and writes it straight into expandedAnimSeenTime on the receiver
                // y; no view model method is called.
                final class ExpandedAnimSeenHandler extends ou.i_2 implements nu.l_2 {
                    @Override
                    public final Object b(Object value) {
                        long longValue = ((Number) value).longValue();
                        ((QuickMessageViewModel) y).expandedAnimSeenTime = longValue;
                        return e0_2.a;
                    }

                    public ExpandedAnimSeenHandler(int arity, Object receiver, Class owner, String name,
                            String signature, int flags) {
                        super(arity, receiver, owner, name, signature, flags);
                    }
                }
                ExpandedAnimSeenHandler handler = new ExpandedAnimSeenHandler(1, viewModel,
                        QuickMessageViewModel.class, "onQuickMessageExpandedAnimSeen",
                        "onQuickMessageExpandedAnimSeen(J)V", 0);
                composer.D(handler);
                animSeenHandler = handler;
            }
            nu.l_2 onAnimSeen = (nu.l_2) (uu.e_2) animSeenHandler;
            boolean viewModelChanged2 = composer.l(viewModel);
            Object clickHandler = composer.g();
            if (viewModelChanged2 || clickHandler == empty) {
                // Forwards a click on the expanded message to handleClick with false.
                final class ExpandedClickHandler extends ou.i_2 implements nu.a_2 {
                    @Override
                    public final Object a() {
                        ((QuickMessageViewModel) y).handleClick(false);
                        return e0_2.a;
                    }

                    public ExpandedClickHandler(int arity, Object receiver, Class owner, String name,
                            String signature, int flags) {
                        super(arity, receiver, owner, name, signature, flags);
                    }
                }
                ExpandedClickHandler handler = new ExpandedClickHandler(0, viewModel, QuickMessageViewModel.class,
                        "onClickExpandedQuickMessage", "onClickExpandedQuickMessage()V", 0);
                composer.D(handler);
                clickHandler = handler;
            }
            nu.a_2 onClick = (nu.a_2) (uu.e_2) clickHandler;
            boolean viewModelChanged3 = composer.l(viewModel);
            Object closeHandler = composer.g();
            if (viewModelChanged3 || closeHandler == empty) {
                // If a message is current, closing first passes its getClosedPrefKey key and true
                // to o2_2.d on the settings prefs and then calls refreshState. dismiss(100L,
                // false) runs even when there is no current message.
                final class ExpandedCloseHandler extends ou.i_2 implements nu.a_2 {
                    @Override
                    public final Object a() {
                        QuickMessageViewModel model = (QuickMessageViewModel) this.y;
                        QuickMessage message = model.currentMessage;
                        if (message != null) {
                            AppSettings settings = AppSettings.instance;
                            String key = message.getClosedPrefKey();
                            o2_2.d(settings.prefs, key, true);
                            model.service.refreshState();
                        }
                        model.dismiss(100L, false);
                        return e0_2.a;
                    }

                    public ExpandedCloseHandler(int arity, Object receiver, Class owner, String name,
                            String signature, int flags) {
                        super(arity, receiver, owner, name, signature, flags);
                    }
                }
                ExpandedCloseHandler handler = new ExpandedCloseHandler(0, viewModel, QuickMessageViewModel.class,
                        "onCloseExpandedQuickMessage", "onCloseExpandedQuickMessage()V", 0);
                composer.D(handler);
                closeHandler = handler;
            }
            // The text and the three cached callbacks go to ExpandedTextMessage with 0 as its
            // changed mask.
            ExpandedTextMessage(text, onAnimSeen, onClick, (nu.a_2) (uu.e_2) closeHandler, composer, 0);
        } else {
            composer.w();
        }
        scope = composer.V();
        if (scope == null) {
            return;
        }
        // The scope object keeps the original changed value rather than dirty, so the repeated
        // call recomputes the mask.
        update = new ExpandedQuickMessageUpdate(content, viewModel, changed);
        scope.d = update;
    }

    /**
     * Renders a text quick message. The HTML is parsed once per distinct html string into a styled
     * p2.b, which is then placed inside QuickMessageSurface together with the text, onClick and
     * onClose, filling the available size.
     */
    public static final void ExpandedTextMessage(QuickMessageContent.Text text, nu.l_2<? super Long, e0_2> onAnimSeen,
            nu.a_2<e0_2> onClick, nu.a_2<e0_2> onClose, s0.l_2 parentComposer, int changed) {
        String html = text.html;
        onAnimSeen.getClass();
        onClick.getClass();
        onClose.getClass();
        s0.p_2 composer = parentComposer.s(-1934566333);
        // Each parameter adds one of a pair of values, ORed with changed: text 4 or 2, onAnimSeen
        // 32 or 16, onClick 256 or 128, onClose 2048 or 1024.
        int dirty = changed | (composer.J(text) ? 4 : 2) | (composer.l(onAnimSeen) ? 32 : 16)
                | (composer.l(onClick) ? 256 : 128) | (composer.l(onClose) ? 2048 : 1024);
        // 0x493 is 1171, that is 1+2+16+128+1024. The masked value equals 1170 only when all four
        // checks were false and value 1 is unset, and in that case B gets false.
        if (composer.B(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean htmlChanged = composer.J(html);
            Object cached = composer.g();
            // The annotated string is rebuilt only when J reports a change in html or the cached
            // slot is empty, so unchanged HTML reuses the stored result.
            if (htmlChanged || cached == s0.l_2.a_2.a) {
                int annotatedMarker = p2.b.D;
                // The fixed tag is prepended to every HTML source before parsing, on both API
                // paths.
                String source = "<ContentHandlerReplacementTag />".concat(html);
                Spanned spanned;
                // API 24 and above parse through z3.b.a_2.b. Older versions call Html.fromHtml
                // with no image getter and with p2.l_2.a as the tag handler.
                if (Build.VERSION.SDK_INT >= 24) {
                    spanned = z3.b.a_2.b(source);
                } else {
                    spanned = Html.fromHtml(source, null, p2.l_2.a);
                }
                // The builder starts with capacity for the parsed length. A p2.b result keeps its
                // own content through b; any other Spanned contributes only its characters here,
                // and its spans are converted in the loop below.
                p2.b.b_2 builder = new p2.b.b_2(spanned.length());
                boolean isAnnotated = (Object) spanned instanceof p2.b;
                StringBuilder builderText = builder.x;
                if (isAnnotated) {
                    builder.b((p2.b) (Object) spanned);
                } else {
                    builderText.append(spanned);
                }
                // Convert each Android span into the matching Compose style or annotation
                for (Object span : spanned.getSpans(0, builderText.length(), Object.class)) {
                    // The span bounds are packed into one long and read back, the high 32 bits as
                    // start and the low 32 bits as end; for example, bounds 3 and 7 yield start 3
                    // and end 7.
                    long range = x_2.b(spanned.getSpanStart(span), spanned.getSpanEnd(span));
                    int rangeMarker = l1_2.c;
                    int start = (int) (range >> 32);
                    int end = (int) (range & 0xffffffffL);
                    // AbsoluteSizeSpan is skipped outright, and any span type not matched by a
                    // branch below is ignored as well.
                    if (!(span instanceof AbsoluteSizeSpan)) {
                        boolean isAlignment = span instanceof AlignmentSpan;
                        ArrayList annotations = builder.y;
                        int textAlign = 3;
                        if (isAlignment) {
                            Layout.Alignment alignment = ((AlignmentSpan) span).getAlignment();
                            int alignmentIndex;
                            if (alignment == null) {
                                alignmentIndex = -1;
                            } else {
                                alignmentIndex = p2.l_2.b.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
                            }
                            // The switch-map index picks the alignment value: index 1 gives 5,
                            // index 2 keeps the default 3, index 3 gives 6, and anything else,
                            // including -1 for a null alignment, gives Integer.MIN_VALUE.
                            if (alignmentIndex != 1) {
                                if (alignmentIndex != 2) {
                                    textAlign = alignmentIndex != 3 ? Integer.MIN_VALUE : 6;
                                }
                            } else {
                                textAlign = 5;
                            }
                            w_2 paragraphStyle = new w_2(textAlign, null, 510);
                            // Paragraph-level results are added to builder.y as ranged entries
                            // rather than through builder.a.
                            annotations.add(new p2.b.b_2.a_2(start, end, paragraphStyle));
                        } else if (span instanceof p2.f_2) {
                            p2.f_2 annotationSpan = (p2.f_2) span;
                            String tag = annotationSpan.a;
                            String annotation = annotationSpan.b;
                            // An annotation span becomes a ranged entry that carries its tag and
                            // its value wrapped in h1_2.
                            annotations.add(new p2.b.b_2.a_2(start, end, new h1_2(annotation), tag));
                        } else if (span instanceof BackgroundColorSpan) {
                            builder.a(new f1_2(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                    g40.d(((BackgroundColorSpan) span).getBackgroundColor()), null, null, 63487),
                                    start, end);
                        } else if (span instanceof p2.i_2) {
                            long baseSize = p2.h_2.g;
                            p2.i_2 bulletSpan = (p2.i_2) span;
                            int level = bulletSpan.b;
                            u_2.a(baseSize);
                            // Bullet indentation grows linearly with nesting level. The bits of
                            // the base size under 0xff00000000 are kept, and the value from t_2.c
                            // is multiplied by level, so level 2 gets twice the indent of level 1.
                            long indent = u_2.x(baseSize & 0xff00000000L, t_2.c(baseSize) * level);
                            p2.h_2 bullet = bulletSpan.a;
                            // The same indent fills both z2.m_2 arguments. The paragraph style and
                            // the bullet itself are then added as two entries over the same range.
                            w_2 paragraphStyle = new w_2(0, new z2.m_2(indent, indent), 503);
                            annotations.add(new p2.b.b_2.a_2(start, end, paragraphStyle));
                            annotations.add(new p2.b.b_2.a_2(start, end, bullet));
                        } else if (span instanceof ForegroundColorSpan) {
                            builder.a(new f1_2(g40.d(((ForegroundColorSpan) span).getForegroundColor()), 0L, null,
                                    null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), start, end);
                        } else if (span instanceof RelativeSizeSpan) {
                            // The relative size factor is passed together with the fixed constant
                            // to u_2.x, which forms the second f1_2 argument.
                            builder.a(new f1_2(0L, u_2.x(8589934592L, ((RelativeSizeSpan) span).getSizeChange()),
                                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533), start,
                                    end);
                        } else if (span instanceof StrikethroughSpan) {
                            builder.a(new f1_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    z2.i_2.d, null, 61439), start, end);
                        } else if (span instanceof StyleSpan) {
                            // Style values follow Typeface. Style 1 (bold) fills the third
                            // argument with b0_2.G, style 2 (italic) fills the fourth with
                            // s2.w_2(1), and style 3 fills both; any other value, such as 0, adds
                            // no style.
                            int style = ((StyleSpan) span).getStyle();
                            f1_2 spanStyle;
                            if (style != 1) {
                                if (style != 2) {
                                    if (style != 3) {
                                        spanStyle = null;
                                    } else {
                                        spanStyle = new f1_2(0L, 0L, b0_2.G, new s2.w_2(1), null, null, null, 0L,
                                                null, null, null, 0L, null, null, 65523);
                                    }
                                } else {
                                    spanStyle = new f1_2(0L, 0L, null, new s2.w_2(1), null, null, null, 0L, null,
                                            null, null, 0L, null, null, 65527);
                                }
                            } else {
                                spanStyle = new f1_2(0L, 0L, b0_2.G, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65531);
                            }
                            if (spanStyle != null) {
                                builder.a(spanStyle, start, end);
                            }
                        } else if (span instanceof SubscriptSpan) {
                            // Subscript and superscript differ only in the z2.a_2 value, -0.5F
                            // versus 0.5F, placed in the same argument.
                            builder.a(new f1_2(0L, 0L, null, null, null, null, null, 0L, new z2.a_2(-0.5F), null,
                                    null, 0L, null, null, 65279), start, end);
                        } else if (span instanceof SuperscriptSpan) {
                            builder.a(new f1_2(0L, 0L, null, null, null, null, null, 0L, new z2.a_2(0.5F), null,
                                    null, 0L, null, null, 65279), start, end);
                        } else if (span instanceof TypefaceSpan) {
                            TypefaceSpan typefaceSpan = (TypefaceSpan) span;
                            String family = typefaceSpan.getFamily();
                            d0_2 genericFamily = s2.o_2.D;
                            s2.o_2 fontFamily;
                            // The family name is matched against E of s2.o_2.D, C, y and B, in
                            // that order, and the first equal one is used.
                            if (!ou.j.a(family, genericFamily.E)) {
                                genericFamily = s2.o_2.C;
                                if (!ou.j.a(family, genericFamily.E)) {
                                    genericFamily = s2.o_2.y;
                                    if (!ou.j.a(family, genericFamily.E)) {
                                        genericFamily = s2.o_2.B;
                                        if (!ou.j.a(family, genericFamily.E)) {
                                            // A name that matches none of them is resolved with
                                            // Typeface.create; a null or empty name gives no
                                            // family.
                                            String customFamily = typefaceSpan.getFamily();
                                            if (customFamily != null && customFamily.length() != 0) {
                                                Typeface typeface = Typeface.create(customFamily, 0);
                                                Typeface defaultTypeface = Typeface.DEFAULT;
                                                // Unknown families fall back to the default typeface; ignore those
                                                if (ou.j.a(typeface, defaultTypeface)
                                                        || ou.j.a(typeface, Typeface.create(defaultTypeface, 0))) {
                                                    typeface = null;
                                                }
                                                if (typeface != null) {
                                                    w2.g_2 typefaceWrapper = new w2.g_2(typeface);
                                                    fontFamily = new s2.e0_2(typefaceWrapper);
                                                } else {
                                                    fontFamily = null;
                                                }
                                            } else {
                                                fontFamily = null;
                                            }
                                        } else {
                                            fontFamily = genericFamily;
                                        }
                                    } else {
                                        fontFamily = genericFamily;
                                    }
                                } else {
                                    fontFamily = genericFamily;
                                }
                            } else {
                                fontFamily = genericFamily;
                            }
                            // The span is still added when fontFamily ended up null.
                            builder.a(new f1_2(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L,
                                    null, null, 65503), start, end);
                        } else if (span instanceof UnderlineSpan) {
                            // Underline and strikethrough share mask 61439 and differ only in
                            // z2.i_2.c versus z2.i_2.d.
                            builder.a(new f1_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    z2.i_2.c, null, 61439), start, end);
                        } else if (span instanceof URLSpan) {
                            String url = ((URLSpan) span).getURL();
                            // A URLSpan without a URL adds nothing. Otherwise its URL becomes a
                            // link entry with null as the second argument.
                            if (url != null) {
                                p2.m_2.b link = new p2.m_2.b(url, null);
                                annotations.add(new p2.b.b_2.a_2(start, end, link));
                            }
                        }
                    }
                }
                // The finished p2.b is passed to D, so later passes with the same html reuse it.
                cached = builder.c();
                composer.D(cached);
            }
            p2.b annotatedText = (p2.b) cached;
            // The text-drawing lambda, and below it the row lambda, are each wrapped by a1.e_2.b
            // under a fixed key.
            a1.d_2 textContent = a1.e_2.b(242082742, new QuickMessageTextLambda(text, onAnimSeen), composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
            y_2 measurePolicy = h0.h_2.d(f1.c_2.a_2.e, false);
            long compositeKey = composer.T;
            // The composite key is folded to an int by XORing its two halves; for example,
            // 0x100000002 gives 2 XOR 1 = 3.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            i2_2 locals = composer.O();
            f1.h_2 modifier = f1.g_2.b(fillMaxSize, composer);
            f2.g_2.m.getClass();
            e0_2$a nodeFactory = f2.g_2.a_2.b_4;
            composer.u();
            // When S is set, the node is created with L from nodeFactory; otherwise A is called.
            // The measure policy, locals and modifier are then applied with c3.c_2.f.
            if (composer.S) {
                composer.L(nodeFactory);
            } else {
                composer.A();
            }
            c3.c_2.f(measurePolicy, f2.g_2.a_2.f, composer);
            c3.c_2.f(locals, f2.g_2.a_2.e_4, composer);
            g_2$a_2$a setKeyHash = f2.g_2.a_2.g;
            // keyHash is written through a0.d_2.e only when S is set or g holds a different value.
            if (composer.S || !ou.j.a(composer.g(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setKeyHash);
            }
            c3.c_2.f(modifier, f2.g_2.a_2.d_4, composer);
            // The whole text row goes into QuickMessageSurface with changed value 6: onClick, the
            // text, its lambda, the annotated string and onClose.
            QuickMessageKt.QuickMessageSurface(a1.e_2.b(-1430184507,
                    new QuickMessageTextRow(onClick, text, textContent, annotatedText, onClose), composer), composer, 6);
            composer.T(true);
        } else {
            composer.w();
        }
        q2_2 scope = composer.V();
        if (scope != null) {
            // Unlike the non-text path above, the scope object is set only when V returns
            // non-null, and it keeps the original changed value.
            scope.d = new QuickMessageTextUpdate(text, onAnimSeen, onClick, onClose, changed);
        }
    }

    /**
     * Shows a quick message button that fills its box, with LoadingPulse.Overlay drawn over it
     * while isFetchingUrl is true.
     */
    public static final void ButtonMessage(QuickMessageContent.Button button, boolean isFetchingUrl,
            nu.l_2<? super Long, e0_2> callback, s0.l_2 parentComposer, int changed) {
        s0.p_2 composer = parentComposer.s(-608716496);
        // Each parameter adds one of a pair of values: button 4 or 2, isFetchingUrl 32 or 16
        // (checked with d), and callback 256 or 128.
        int dirty = (composer.J(button) ? 4 : 2) | changed | (composer.d(isFetchingUrl) ? 32 : 16)
                | (composer.l(callback) ? 256 : 128);
        // 0x93 is 147, that is 1+2+16+128. The masked dirty equals 146 only when all three checks
        // were false and value 1 is unset.
        if (composer.B(dirty & 1, (dirty & 0x93) != 146)) {
            f1.h_2 boxModifier = androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.e_2.e(
                    androidx.compose.foundation.layout.f_2.b, 0.0F, 4, 1));
            y_2 measurePolicy = h0.h_2.d(f1.c_2.a_2.e, false);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            i2_2 locals = composer.O();
            f1.h_2 modifier = f1.g_2.b(boxModifier, composer);
            f2.g_2.m.getClass();
            e0_2$a nodeFactory = f2.g_2.a_2.b_4;
            composer.u();
            if (composer.S) {
                composer.L(nodeFactory);
            } else {
                composer.A();
            }
            c3.c_2.f(measurePolicy, f2.g_2.a_2.f, composer);
            c3.c_2.f(locals, f2.g_2.a_2.e_4, composer);
            g_2$a_2$a setKeyHash = f2.g_2.a_2.g;
            if (composer.S || !ou.j.a(composer.g(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setKeyHash);
            }
            c3.c_2.f(modifier, f2.g_2.a_2.d_4, composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
            // The mask passed on shifts callback's pair down by 3 into 0x70, keeps button's pair
            // in 0xe and adds 0x180. For example, button 4, isFetchingUrl 16 and callback 256 give
            // dirty 276, which becomes 32 | 4 | 0x180 = 420; isFetchingUrl's value shifts to 2 and
            // is dropped by 0x70.
            ButtonKt.QuickMessageButton(button, callback, fillMaxSize, composer,
                    dirty >> 3 & 0x70 | (dirty & 0xe | 0x180));
            // Both branches call K, with different keys, so the T(false) that follows comes after
            // a K call on either path. The overlay uses the theme's overlay colour, passed through
            // g40.d.
            if (isFetchingUrl) {
                composer.K(-902543711);
                LoadingPulse.Overlay(g40.d(AppColors.current.overlay.value), fillMaxSize, m0.f_2.a, 0.0F, 0,
                        composer, 48);
            } else {
                composer.K(-907357608);
            }
            composer.T(false);
            composer.T(true);
        } else {
            composer.w();
        }
        q2_2 scope = composer.V();
        if (scope != null) {
            // As in the other functions, the scope object repeats the call with the original
            // arguments and changed value.
            scope.d = new QuickMessageButtonUpdate(button, isFetchingUrl, callback, changed);
        }
    }
}
