/*
 * Restartable composable that works out change bits for each argument. When it is not skipped, it
 * provides the content color and the accumulated absolute elevation as composition locals around a
 * remembered ButtonSurface. Afterwards it stores a ButtonContentWrapper so the scope can be
 * replayed with the same arguments.
 */
package ui;

import graphics.Shape;

import runtime.ProvidableLocal;
import runtime.ProvidedValue;
import runtime.RestartScope;

public final class ButtonSurfaceFactory {
    public static final void surface(functions.Action onClick, uicore.Modifier modifier, boolean enabled, Shape shape, long backgroundColor, long contentColor, float elevation, interaction.Preconditions interactionSource, lambdas.ComposableLambda content, runtime.ComposeScope composer, int changed) {
        int dirty;
        runtime.ComposerImpl restartComposer = composer.startRestartGroup(2141308794);
        // A non-zero slot in changed means the caller already supplied that argument's status.
        // Only a zero slot triggers a comparison, which sets the "changed" bit (such as 4) or the
        // "same" bit (such as 2).
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedLong(backgroundColor) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartComposer.changedLong(contentColor) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restartComposer.changed(null) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= restartComposer.changedFloat(elevation) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= restartComposer.changed(interactionSource) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 536870912 : 268435456;
        }
        // Example: when every argument is unchanged, dirty is
        // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378. That allows a
        // skip. Any changed bit, or bit 0, breaks the equality.
        boolean isSkipPossible = (dirty & 306783379) != 306783378;
        if (restartComposer.shouldExecute(dirty & 1, isSkipPossible)) {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            }
            restartComposer.endDefaults();
            ProvidableLocal elevationLocal = ElevationLocals.absoluteElevation;
            // Absolute elevation accumulates. Example: elevation 2 inside a parent that provided 4
            // gives 6 to the children and to ButtonSurface.
            float eleValue = elevation + ((units.Dimension) restartComposer.consume(elevationLocal)).value;
            // The raw elevation goes in as shadow elevation; only the tonal overlay uses the
            // accumulated value.
            runtime.LocalProviders.provideAll(new ProvidedValue[]{ColorLocals.contentColor.provides(new graphics.ColorValue(contentColor)), elevationLocal.provides(new units.Dimension(eleValue))}, lambdas.ComposableLambdas.remember(-1766606150, new ButtonSurface(modifier, shape, backgroundColor, eleValue, elevation, interactionSource, enabled, onClick, content), restartComposer), restartComposer, 56);
        } else {
            restartComposer.skipToGroupEnd();
        }
        RestartScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ButtonContentWrapper(onClick, modifier, enabled, shape, backgroundColor, contentColor, elevation, interactionSource, content, changed);
        }
    }
}
