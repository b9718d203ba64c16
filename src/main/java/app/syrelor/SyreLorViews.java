/*
 * Composable functions that draw clip chips. clipItem opens a padded, centred box node and hands
 * its content to ClipItemContent, which in turn calls clipThumbnail or clipText and iconButton;
 * iconButton renders IconTextContent. Each function opens a restart group, ORs per-argument change
 * bits into a dirty mask and skips its body when the mask shows no change. Each also registers a
 * restart lambda (ClipThumbnailContent, IconButtonContent, ClipRowContent or ClipTextContent) so
 * the composer can re-run it alone. clipThumbnail hosts an Android view whose release clears its
 * Glide image; clipText caches its shortened text and mask in a remembered slot.
 */
package app.syrelor;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import android.text.Spanned;


import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.draw.AlphaKt;

import ya.ClipItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ui.k0_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Pair;
import kotlin.Unit;

public final class SyreLorViews {
    public static final void clipThumbnail(ClipItem item, androidx.compose.runtime.Composer parentComposer, int changed) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(1275130310);
        // A changed item gives 4 and an unchanged one 2, ORed with the caller's flags; with
        // changed 0 and an unchanged item, dirty is 2, which allows skipping.
        int dirty = (composer.changed(item) ? 4 : 2) | changed;
        if ((dirty & 3) != 2 || (dirty & 1) != 0 || !composer.getSkipping()) {
            float verticalPadding = 4;
            Modifier modifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.g(
                    Modifier.Companion, 10, verticalPadding, 0.0f, verticalPadding, 4), 22);
            // The four rememberedValue reads use consecutive slots, so their order must stay
            // fixed; factory, reset and release are created only once, when their slot is empty,
            // and reused afterwards.
            Object factory = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (factory == empty) {
                factory = new b0.g2_2(1);
                composer.updateRememberedValue(factory);
            }
            Function1 viewFactory = (Function1) factory;
            Object reset = composer.rememberedValue();
            if (reset == empty) {
                reset = new cw.y_2(1);
                composer.updateRememberedValue(reset);
            }
            Function1 onReset = (Function1) reset;
            Object release = composer.rememberedValue();
            if (release == empty) {
                release = new ClippedImageClearer();
                composer.updateRememberedValue(release);
            }
            Function1 onRelease = (Function1) release;
            // This holds when dirty's item bits are exactly 4, for example composer.changed(item)
            // true with changed 0; then update is rebuilt around the new item.
            boolean itemChanged = (dirty & 0xe) == 4;
            Object update = composer.rememberedValue();
            if (itemChanged || update == empty) {
                update = new h0.w_2(1, item);
                composer.updateRememberedValue(update);
            }
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(viewFactory, modifier, onReset, onRelease, (Function1) update,
                    composer, 3510, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group has no restart scope; otherwise the stored
        // lambda re-runs this call with the same item and the caller's flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ClipThumbnailContent(item, changed));
        }
    }

    public static final void iconButton(int iconRes, float size, float padding, Function0<Unit> onClick,
            androidx.compose.runtime.Composer parentComposer, int changed) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-126840574);
        // Only iconRes and onClick are compared here; size and padding contribute bits only
        // through changed. Unchanged values with changed 432 give 2 | 432 | 1024 = 1458, and
        // masking with 0x493 leaves 1170, so the body may skip.
        int dirty = (composer.changed(iconRes) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 2048 : 1024);
        if ((dirty & 0x493) != 1170 || (dirty & 1) != 0 || !composer.getSkipping()) {
            // IconTextContent is given to rememberComposableLambda under key 361347823, built
            // fresh each pass from the current size, padding, icon and handler, and the result
            // goes to wk.c_2.a.
            wk.c_2.a((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(361347823, true, new IconTextContent(size, onClick, iconRes, padding), composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's original changed, not dirty.
            scope.updateScope(new IconButtonContent(iconRes, size, padding, onClick, changed));
        }
    }

    public static final void clipItem(ClipItem item, boolean isTextHidden, boolean weighted, Function0 onClick,
            Function0 onClose, Function0 onExpand, Modifier modifier, androidx.compose.runtime.Composer parentComposer, int changed) {
        // These getClass() calls reject a null item or handler with NullPointerException before
        // any composition work.
        item.getClass();
        onClick.getClass();
        onClose.getClass();
        onExpand.getClass();
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-813038288);
        // Each argument owns a bit pair: the higher bit marks a change and the lower one no
        // change. With every argument unchanged and changed 0, the mask is 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288 = 599186, which is the value the skip test compares against.
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(isTextHidden) ? 32 : 16)
                | (composer.changed(weighted) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onClose) ? 16384 : 8192) | (composer.changedInstance(onExpand) ? 131072 : 65536)
                | (composer.changed(modifier) ? 1048576 : 524288);
        if ((0x92493 & dirty) != 599186 || (dirty & 1) != 0 || !composer.getSkipping()) {
            float verticalPadding = 6;
            Modifier paddedModifier = androidx.compose.foundation.layout.e_2.g(modifier, 8, verticalPadding, 0.0f,
                    verticalPadding, 4);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long compoundKey = composer.getCompoundKeyHash();
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Opens the box node closed by endNode below; a new node is created only while
            // inserting.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            updater.Updater.set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            updater.Updater.set(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setCompositeKey);
            }
            updater.Updater.set(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // ClipItemContent takes onClick first and item second, and isTextHidden becomes its
            // isSelected; the lambda is remembered under key 1692553070 before going to wk.c_2.b.
            wk.c_2.b((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1692553070, true,
                    new ClipItemContent(onClick, item, isTextHidden, weighted, onExpand, onClose), composer, 54), composer, 6);
            // Closes the node started by composer.startReusableNode().
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ClipRowContent stores the arguments in clipItem's own order, so the restart call
            // repeats this one exactly.
            scope.updateScope(new ClipRowContent(item, isTextHidden, weighted, onClick, onClose, onExpand, modifier, changed));
        }
    }

    public static final void clipText(ClipItem item, boolean isTextHidden, Modifier modifier,
            androidx.compose.runtime.Composer parentComposer, int changed) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-1123621430);
        // Unchanged arguments with changed 0 give 2 | 16 | 128 = 146, which equals dirty & 0x93,
        // so the body may skip.
        int dirty = (composer.changed(item) ? 4 : 2) | changed | (composer.changed(isTextHidden) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if ((dirty & 0x93) != 146 || (dirty & 1) != 0 || !composer.getSkipping()) {
            boolean itemChanged = (dirty & 0xe) == 4;
            Object cached = composer.rememberedValue();
            // The pair of display text and mask is recomputed only when item changed or the slot
            // is empty; isTextHidden is not part of this cache, because masking is chosen after
            // it.
            if (itemChanged || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                item.getClass();
                String label;
                // The checks run in order: item.isGif() gives "GIF", then item.isImage() gives "Image", and
                // otherwise item.text is used.
                if (item.isGif()) {
                    label = "GIF";
                } else if (item.isImage()) {
                    label = "Image";
                } else {
                    label = item.text;
                }
                // Items with isFullItemSelected, isSensitive or isManualExtraction true take the
                // second branch, which keeps the first 15 characters; all other items keep both
                // ends.
                boolean isDismissible = item.isFullItemSelected();
                String displayText;
                truncated: {
                    if (!isDismissible && !item.isSensitive && !item.isManualExtraction()) {
                        // Keep the start and the end of long text
                        label.getClass();
                        displayText = kotlin.text.StringsKt.trim((CharSequence) label).toString();
                        // Example: the 20-character "abcdefghijklmnopqrst" becomes
                        // "abcdef...opqrst", which is 15 characters; text of 15 or fewer
                        // characters stays whole.
                        if (displayText.length() > 15) {
                            displayText = kotlin.text.StringsKt.take(displayText, 6) + "..." +
                                    kotlin.text.StringsKt.takeLast(displayText, 6);
                        }
                    } else {
                        // Cut long text after 15 characters without splitting an emoji
                        label.getClass();
                        displayText = kotlin.text.StringsKt.trim((CharSequence) label).toString();
                        if (displayText.length() > 15) {
                            char charAt = displayText.charAt(15);
                            if (charAt < '\ud000' && charAt != '\u20e3') {
                                displayText = kotlin.text.StringsKt.take(displayText, 15).concat("...");
                            } else if (androidx.emoji2.text.EmojiCompat.get().getLoadState() != 1) {
                                displayText = kotlin.text.StringsKt.take(displayText, 15).concat("...");
                            } else {
                                CharSequence processed = androidx.emoji2.text.EmojiCompat.get().process(displayText);
                                if (processed instanceof Spanned) {
                                    int nextSpanTransition;
                                    // Walks EmojiSpan boundaries from 0, and boundaries before 15
                                    // only advance start. At the first boundary at or past 15
                                    // whose segment from start has an emoji glyph, the cut moves
                                    // to that boundary, so an emoji spanning 14 to 16 yields the
                                    // first 16 characters plus "...".
                                    for (int start = 0; start < 15; start = nextSpanTransition) {
                                        Spanned spanned = (Spanned) processed;
                                        nextSpanTransition = spanned.nextSpanTransition(start, spanned.length(),
                                                androidx.emoji2.text.EmojiSpan.class);
                                        if (nextSpanTransition >= 15 && androidx.emoji2.text.EmojiCompat.get()
                                                .hasEmojiGlyph(displayText.subSequence(start, nextSpanTransition))) {
                                            displayText = kotlin.text.StringsKt.take(displayText, nextSpanTransition).concat("...");
                                            break truncated;
                                        }
                                    }
                                    // No boundary qualified, so the cut falls back to 15.
                                    displayText = kotlin.text.StringsKt.take(displayText, 15).concat("...");
                                } else {
                                    displayText = kotlin.text.StringsKt.take(displayText, 15).concat("...");
                                }
                            }
                        }
                    }
                }
                int length = displayText.length();
                String maskText = kotlin.text.StringsKt.repeat("\u2022", length <= 15 ? length : 15);
                Pair texts = new Pair<>(displayText, maskText);
                composer.updateRememberedValue(texts);
                cached = texts;
            }
            Pair texts = (Pair) cached;
            String text = (String) texts.getFirst();
            String maskedText = (String) texts.getSecond();
            // The mask is never shown for items where item.hasThumbnail() is true, even when text is hidden.
            boolean showMask = isTextHidden && !item.hasThumbnail();
            long textColor = ColorKt.Color(wk.d_2.a.l.a);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            long compoundKey = composer.getCompoundKeyHash();
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            updater.Updater.set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            updater.Updater.set(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setCompositeKey);
            }
            updater.Updater.set(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // Both k0_2.b calls receive 14 sp, medium weight and textColor, so the mask matches
            // the hidden text's styling.
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            // The real text stays laid out but invisible while the mask is shown
            float alpha = showMask ? 0.0f : 1.0f;
            k0_2.b(text, AlphaKt.alpha(Modifier.Companion, alpha), textColor, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1,
                    0, null, null, composer, 199680, 3120, 120784);
            if (showMask) {
                // The mask uses matchParentSize, so it takes the box's size, set by the hidden
                // text, instead of adding a size of its own.
                composer.startReplaceGroup(1061573523);
                long maskFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
                k0_2.b(maskedText, androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion), textColor, maskFontSize, fontWeight, null,
                        0L, new z2.h_2(3), 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122320);
            } else {
                // The unmasked branch still opens a group so endReplaceGroup stays paired.
                composer.startReplaceGroup(1057493086);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ClipTextContent(item, isTextHidden, modifier, changed));
        }
    }
}
