/*
 * Renders the body of one clip chip in Compose. It emits a row node clipped to a circle shape,
 * with onClick passed into its modifier chain. The row holds a thumbnail or a type icon, then the
 * clip text, then optional expand and close buttons and a small spacer. SyreLorViews.clipItem
 * wraps an instance in rememberComposableLambda, so the composer calls invoke with its Composer
 * and change flags. Every start call on the composer here is matched by an end call in the same
 * branch, so adding or removing content must keep those pairs balanced.
 */
package app.syrelor;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import ya.ClipItem;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

public final class ClipItemContent implements Function2 {

    public final ClipItem item;
    public final Function0 onClick;
    public final Function0 onClose;
    public final Function0 onExpand;
    /**
     * clipItem passes its isTextHidden value here, and it reaches clipText as isTextHidden, so it
     * decides whether the text is masked.
     */
    public final boolean isSelected;
    /**
     * When true the text cell gets a layout weight of 1, letting it take the row width left over
     * by the icon and buttons.
     */
    public final boolean weighted;

    public ClipItemContent(Function0 onClick, ClipItem clipExtraction, boolean isSelected, boolean weighted,
            Function0 onExpand, Function0 onClose) {
        this.onClick = onClick;
        this.item = clipExtraction;
        this.isSelected = isSelected;
        this.weighted = weighted;
        this.onExpand = onExpand;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Bit 0 of changed forces a run. A low two bits value of exactly 2 means no argument
        // changed, so the body is skipped through composer.skipToGroupEnd().
        if ((changed & 3) != 2 || (changed & 1) != 0 || !composer.getSkipping()) {
            Modifier fillElement = androidx.compose.foundation.layout.f_2.b;
            Modifier clickableModifier = d6.j.c(
                    androidx.compose.foundation.a_2.a(androidx.compose.ui.draw.ClipKt.clip(fillElement, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), ColorKt.Color(wk.d_2.a.d.a), RectangleShapeKt.getRectangleShape()),
                    null, null, this.onClick, composer, 0, 63);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            long compoundKey = composer.getCompoundKeyHash();
            // Folds the 64-bit compound key into an int by XORing its high and low halves; for
            // example 0x0000000100000002 gives 3.
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Composed modifier elements are resolved against this composer here, before the
            // modifier is set on the node.
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A null from composer.getApplier() never falls through: this branch always ends in a throw.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the row node that endNode closes below; while inserting, a new node is built
            // from nodeFactory, otherwise the node from the previous pass is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            updater.Updater.set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            updater.Updater.set(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // a0.d_2.e is called only on insertion or when the remembered value differs from
            // keyHash, so an unchanged key costs no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setCompositeKey);
            }
            updater.Updater.set(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            ClipItem y = this.item;
            if (y.hasThumbnail()) {
                // Distinct group keys per branch let the composer tell thumbnail content from icon
                // content when item switches between the two.
                composer.startReplaceGroup(985579001);
                SyreLorViews.clipThumbnail(y, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(985624664);
                int iconRes = y.getType().getIconRes();
                // A resource id of 0 draws no image, but the branch still opens a group so each
                // endReplaceGroup below has a partner.
                if (iconRes != 0) {
                    composer.startReplaceGroup(985694414);
                    // The type's image is drawn in the chip's text colour.
                    ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, composer, 0), null,
                            androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.e(fillElement, 28),
                                    8, 0.0f, 0.0f, 0.0f, 14),
                            null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0f,
                            graphics.ColorTint.tint(ColorKt.Color(wk.d_2.a.l.a), 5), composer, 25008, 40);
                } else {
                    composer.startReplaceGroup(983141688);
                }
                // The first call closes the icon or empty group, the second closes the outer
                // 985624664 group.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            boolean isWeighted = this.weighted;
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier weightModifier;
            // Without a weight the text keeps its own width and the buttons follow straight after
            // it.
            if (isWeighted) {
                if (!(1.0f > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                weightModifier = new LayoutWeightElement(1.0f, false);
            } else {
                weightModifier = emptyModifier;
            }
            Modifier textModifier = androidx.compose.foundation.layout.e_2.e(weightModifier, 5, 0.0f, 2);
            // isSelected goes in as clipText's isTextHidden, and textModifier carries the optional
            // weight.
            SyreLorViews.clipText(y, this.isSelected, textModifier, composer, 0);
            // Long clips, and short ones containing a matching character, get an expand button
            boolean showExpand = false;
            // Only clips with y.isFullItemSelected() true and y.hasThumbnail() false can get an expand button.
            if (y.isFullItemSelected() && !y.hasThumbnail()) {
                // Trimming comes first: "  hi  " becomes "hi", 2 characters without whitespace, so
                // no button; "a b" has 3 characters but a space, so it gets one; "clipboard1" at
                // 10 characters gets one by length alone.
                String text = kotlin.text.StringsKt.trim((CharSequence) y.text).toString();
                if (text.length() > 8) {
                    showExpand = true;
                } else {
                    for (int i = 0; i < text.length(); i++) {
                        if (kotlin.text.CharsKt.isWhitespace(text.charAt(i))) {
                            showExpand = true;
                            break;
                        }
                    }
                }
            }
            if (showExpand) {
                composer.startReplaceGroup(986223863);
                // The expand button uses size 32 and padding 4; the flag value 432 is shared with
                // the close button.
                SyreLorViews.iconButton(com.clusterdev.malayalamkeyboard.R.drawable.ic_expand_quick_paste, 32, 4,
                        this.onExpand, composer, 432);
            } else {
                // The empty branch reuses key 983141688, as do the other empty branches here, so
                // start and end calls stay paired.
                composer.startReplaceGroup(983141688);
            }
            composer.endReplaceGroup();
            // The close button depends on y.isFullItemSelected() alone, so thumbnail clips can also get it.
            if (y.isFullItemSelected()) {
                composer.startReplaceGroup(986419225);
                SyreLorViews.iconButton(com.clusterdev.malayalamkeyboard.R.drawable.ic_close_quick_paste, 24, 0,
                        this.onClose, composer, 432);
            } else {
                composer.startReplaceGroup(983141688);
            }
            composer.endReplaceGroup();
            // The spacer follows the last button or the text, so every chip ends with it.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.f_2.e(emptyModifier, 4), composer, 0);
            // Closes the row node started by startReusableNode; it must come after every child
            // above.
            composer.endNode();
        } else {
            // Nothing changed, so the composer keeps the row emitted on the previous pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
