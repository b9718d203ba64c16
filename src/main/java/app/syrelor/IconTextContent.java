/*
 * Composable body of an icon button. It emits a centred box node whose modifier is built from size
 * and receives onClick together with a ripple from Ripple.create. Inside the box it places the
 * iconRes image, scaled with ContentScale.Fit. SyreLorViews.iconButton wraps it in
 * rememberComposableLambda. The node is opened with startReusableNode and closed with endNode, and
 * the whole block is skipped when the change flags show nothing new.
 */
package app.syrelor;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ripple.Ripple;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

public final class IconTextContent implements Function2 {

    public final int iconRes;
    public final Function0 onClick;
    public final float padding;
    public final float size;

    /**
     * The argument order differs from iconButton's: size comes first, then onClick, iconRes and
     * padding.
     */
    public IconTextContent(float size, Function0 onClick, int iconRes, float padding) {
        this.size = size;
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Runs the body when bit 0 forces it, when the low two bits are not 2, or when the
        // composer is not skipping; otherwise skipToGroupEnd keeps the old box.
        if ((changed & 3) != 2 || (changed & 1) != 0 || !composer.getSkipping()) {
            Modifier fillElement = androidx.compose.foundation.layout.f_2.b;
            Modifier clickableModifier = d6.j.c(androidx.compose.foundation.layout.f_2.e(fillElement, this.size),
                    Ripple.create(0.0f, 6, 0L, false), null, this.onClick, composer, 384, 61);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long compoundKey = composer.getCompoundKeyHash();
            // XORs the compound key's high and low 32 bits and narrows the result to an int for
            // the node's key hash.
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A null from composer.getApplier() never falls through: this branch always ends in a throw.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Inserting builds a new box from nodeFactory; recomposition reuses the existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            updater.Updater.set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            updater.Updater.set(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key update runs only when inserting or when the remembered value differs from
            // keyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a0.d_2.e(keyHash, composer, keyHash, setCompositeKey);
            }
            updater.Updater.set(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // The image has no content description; this.padding feeds its modifier, while
            // this.size feeds the box's modifier.
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.iconRes, composer, 0), null,
                    androidx.compose.foundation.layout.e_2.e(fillElement, this.padding, 0.0f, 2), null, androidx.compose.ui.layout.ContentScale.Companion.getFit(),
                    0.0f, null, composer, 24624, 104);
            // Closes the node started by composer.startReusableNode().
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
