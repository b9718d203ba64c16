/*
 * Composable that draws a painter in a layout node with no children. It chains an optional
 * content-description modifier after the caller's modifier, clips the chain to bounds, and passes
 * it with the scale, alpha and tint filter to the drawing step. FullSizeMeasurePolicy sizes the
 * node. Each parameter's change state goes into a dirty bitmask so recomposition can skip the
 * body, and a restart block calls this method again with the same arguments.
 */
package app.ui2;

import uinode.KeyHashSetter;
import uinode.NodeConstructor;

public final class ContainerComposable {

    public static final void renderBox(painting.Painter painter0, String contentDescription, ui.UiModifier modifier, ui.UiAlignment alignment,
            measure.ContentScale contentScale, float alpha, graphics.TintFilter colorFilter, runtime.ComposeScope composeScope0, int i, int i2) {
        runtime.ComposeSession session = composeScope0.startRestartGroup(1142754848);
        // Each parameter has its own bit field in the dirty mask. For the painter, 4 means changed
        // and 2 means unchanged, and bits the caller already set in i are kept.
        int i9 = (session.changedInstance(painter0) ? 4 : 2) | i;
        // A parameter whose bits the caller already supplied is not compared again.
        if ((i & 48) == 0) {
            i9 = i9 | (session.changed(contentDescription) ? 32 : 16);
        }
        if ((i & 384) == 0) {
            i9 = i9 | (session.changed(modifier) ? 256 : 128);
        }
        int defaultsChanged2 = i9 | 3072;
        // Bits 16, 32 and 64 of i2 mark scale, alpha and tint filter as defaulted. A defaulted
        // parameter gets fixed bits instead of a comparison.
        int scaleDefault = i2 & 16;
        measure.ContentScale scale;
        if (scaleDefault != 0) {
            defaultsChanged2 = i9 | 27648;
            scale = contentScale;
        } else if ((i & 24576) == 0) {
            scale = contentScale;
            defaultsChanged2 |= session.changed(contentScale) ? 16384 : 8192;
        } else {
            scale = contentScale;
        }
        int alphaDefault = i2 & 32;
        int dirty;
        if (alphaDefault != 0) {
            dirty = defaultsChanged2 | 196608;
        } else {
            dirty = defaultsChanged2 | (session.changedFloat(alpha) ? 131072 : 65536);
        }
        int filterDefault = i2 & 64;
        if (filterDefault != 0) {
            dirty |= 1572864;
        } else if ((i & 1572864) == 0) {
            dirty |= session.changed(colorFilter) ? 1048576 : 524288;
        }
        ui.UiAlignment alignment2;
        graphics.TintFilter colorFilter2;
        // The body runs when bit 0 is set or when the masked dirty bits differ from the
        // all-unchanged pattern. Otherwise skipToGroupEnd keeps the earlier output.
        if (session.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            // Defaults are resolved here: scale becomes ContentScale's DEFAULT, alpha becomes 1,
            // and the filter becomes null.
            scale = scaleDefault != 0 ? measure.ContentScale.ComponentUi.DEFAULT : scale;
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }

            if (filterDefault != 0) {
                colorFilter2 = null;
            } else {
                colorFilter2 = colorFilter;
            }

            Object empty = runtime.ComposeScope.Slots.EMPTY;
            ui.UiModifier descriptionModifier = ui.UiModifier.Root.INSTANCE;
            if (contentDescription != null) {
                session.startReplaceGroup(1899234820);
                // The description bits read 32 only when the comparison at the top saw a change,
                // so the setter is rebuilt only then or on first composition.
                int descriptionChanged = (dirty & 112) == 32 ? 1 : 0;
                Object remembered = session.rememberedValue();
                if (descriptionChanged != 0 || remembered == empty) {
                    remembered = new descriptions.ContentDescriptionSetter(1, contentDescription);
                    session.updateRememberedValue(remembered);
                }
                descriptionModifier = semantics.SemanticsModifiers.apply(descriptionModifier, (functions.BooleanCallback) remembered);
                session.endGroup(false);
            } else {
                // The branch without a description still opens and closes its own group, under a
                // different key from the branch with one.
                session.startReplaceGroup(1899393602);
                session.endGroup(false);
            }
            // The description modifier follows the caller's modifier, and the whole chain is
            // clipped to bounds before b.a receives it with the painter, scale, alpha and filter.
            ui.UiModifier painted = androidx.compose.ui.draw.b.a(layouts.ClipModifiers.clipToBounds(modifier.then(descriptionModifier)),
                    painter0, scale, alpha, colorFilter2, 2);

            // The stateless policy singleton is stored only on first composition and read back
            // afterwards.
            Object O3 = session.rememberedValue();
            if (O3 == empty) {
                O3 = FullSizeMeasurePolicy.INSTANCE;
                session.updateRememberedValue(O3);
            }

            measure.MeasurePolicy measurePolicy = (measure.MeasurePolicy) O3;
            long l = session.compoundKeyHash;
            // Folds the 64-bit compound key into an int by xoring its two halves; for example,
            // 0x0000000100000002 gives 3.
            int i3 = (int) (l ^ l >>> 32);
            ui.UiModifier modifier2 = ui.ComposedModifiers.materialize(painted, session);
            runtime.LocalMap localMap = session.currentLocalMap();
            uinode.LayoutNodeSpec.COMPANION.getClass();
            NodeConstructor constructor = uinode.LayoutNodeSpec.Setters.CONSTRUCTOR;
            // A new layout node is created while inserting; otherwise the existing node is reused.
            // The setters below then update that node.
            session.startNode();
            if (session.inserting) {
                session.createNode(constructor);
            } else {
                session.useNode();
            }

            updates.NodeUpdater.set(measurePolicy, uinode.LayoutNodeSpec.Setters.SET_MEASURE_POLICY, session);
            updates.NodeUpdater.set(localMap, uinode.LayoutNodeSpec.Setters.SET_LOCAL_MAP, session);
            updates.NodeUpdater.set(modifier2, uinode.LayoutNodeSpec.Setters.SET_MODIFIER, session);
            KeyHashSetter keyHashSetter = uinode.LayoutNodeSpec.Setters.SET_KEY_HASH;
            // The key hash is applied only on insertion or when the remembered value differs from
            // the fresh hash.
            if (session.inserting || !intrinsics.Equality.equal(session.rememberedValue(),
                    i3)) {
                helpers.KeyHashUpdates.apply(i3, session, i3, keyHashSetter);
            }

            session.endGroup(true);
            // When the body ran, the restart block gets the preset default alignment. The caller's
            // alignment is passed through only on the skip path.
            alignment2 = ui.UiAlignment.Presets.DEFAULT;
        } else {
            session.skipToGroupEnd();
            alignment2 = alignment;
            colorFilter2 = colorFilter;
        }

        // A null restart scope means this group cannot be restarted, so no block is stored.
        runtime.RestartScope restartScope = session.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ImageCompositionFunction(painter0, contentDescription, modifier, alignment2, scale,
                    alpha, colorFilter2, i, i2);
        }
    }
}
