/*
 * Builds the button's inner row and runs the content inside it as children of one layout node. The
 * row centres its children along the row and vertically. The modifier combines the ButtonDefaults
 * minimum size with contentPadding. Node calls must stay in this order: startReusableNode,
 * createNode or useNode, the Updater.set calls, the content, then endNode. This sets the node up
 * before any content composes into it.
 */
package ui;

import layouts.Arrangements;
import layouts.NodeHelpers;
import layouts.Padding;
import layouts.RowMeasurePolicy;
import layouts.RowPolicies;
import layouts.WindowInsetsControllerBase;

import nodes.LayoutNode;
import nodes.UiNode;

import runtime.CompositionLocalMap;

public final class ButtonLayout implements functions.Lambda2 {
    public final Padding contentPadding;

    public final lambdas.ComposableLambda content;

    public ButtonLayout(Padding contentPadding, lambdas.ComposableLambda content) {
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override // functions.Lambda2
    public final Object invoke(Object scope, Object i) {
        runtime.ComposeScope composer = (runtime.ComposeScope) scope;
        if (composer.shouldExecute(((Number) i).intValue() & 1, (((Number) i).intValue() & 3) != 2)) {
            uicore.Modifier modifier = androidx.compose.foundation.layout.e_2.b(androidx.compose.foundation.layout.f_2.a(ButtonDefaults.minWidth, ButtonDefaults.minHeight), contentPadding);
            RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.CENTER, uicore.Alignments.Companion.CENTER_VERTICALLY, composer, 54);
            int compositeKeyHash = composer.getCompositeKeyHash();
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            uicore.Modifier modifier2 = uicore.Materializer.materialize(modifier, composer);
            UiNode.COMPANION.getClass();
            LayoutNode.Factory constructor = UiNode.Companion.CONSTRUCTOR;
            // A missing applier cannot be recovered from. invalidApplier reports it, and throw
            // null ends the call if that returns.
            if (composer.getApplier() == null) {
                units.ViewFinder.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the constructor factory; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            updating.Updater.set(measurePolicy, UiNode.Companion.SET_MEASURE_POLICY, composer);
            updating.Updater.set(localMap, UiNode.Companion.SET_LOCALS, composer);
            UiNode.Companion.KeyHashSetter setCompositeKeyHash = UiNode.Companion.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant node update.
            if (composer.getInserting() || !intrinsics.ErrorLogger.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                NodeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            updating.Updater.set(modifier2, UiNode.Companion.SET_MODIFIER, composer);
            Integer flags = 6;
            // Content gets the row scope instance as receiver and flags 6, so it composes as
            // children of the node opened above.
            content.invoke(WindowInsetsControllerBase.INSTANCE, composer, flags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}
