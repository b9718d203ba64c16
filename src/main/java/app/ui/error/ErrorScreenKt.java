/*
 * ErrorPanel builds an error panel. An outer node holds a header row (a tinted error icon and the
 * title), a body node (weighted body text and an ActionButton) and then a call made with a
 * divider-colored modifier. ActionButton wraps a VoiceLabelComposable in ThemeContainer.Content.
 * Both functions use the same restart-group protocol: compute dirty flags for each argument,
 * compose or skip, then give the scope an object that holds the original arguments. Each emitted
 * node goes through create-or-reuse, measure policy, composition locals, key hash (only when it
 * changed) and modifier, and each startReusableNode is closed by an endNode in nesting order.
 */
package app.ui.error;

import androidx.compose.foundation.layout.LayoutWeightElement;

import theme.ThemeColors;
import theme.ThemeContainer;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;

import h0.d1_2;
import graphics.ColorTint;

import m1.t0_2;

import ui.k0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import s2.b0_2;

import kotlin.Unit;

import updater.Updater;

public final class ErrorScreenKt {

    /**
     * changedFlags holds three bits per argument: actionLabel in bits 1-3 and onClick in bits 4-6.
     * Bit 0 is the force bit.
     */
    public static final void ActionButton(
            final String actionLabel,
            final Function0<Unit> onClick,
            Composer composer,
            int changedFlags
    ) {
        Composer startedComposer =
                composer.startRestartGroup(1807285392);

        int dirtyFlags = changedFlags;
        // The composer is asked only when the caller left a slot at zero, meaning no information.
        // It records 4 for a different value and 2 for the same value. An answer the caller
        // already supplied is kept as it is.
        if ((changedFlags & 0x6) == 0) {
            dirtyFlags = dirtyFlags |
                    (startedComposer.changed(actionLabel) ? 4 : 2);
        }
        if ((changedFlags & 0x30) == 0) {
            dirtyFlags = dirtyFlags |
                    (startedComposer.changedInstance(onClick) ? 32 : 16);
        }

        // Mask 0x13 keeps the force bit and the same-bit of each slot, and the result equals 0x12
        // only when both arguments are marked same and nothing forces a run. Example: a changed
        // label gives 4|16 = 0x14, which masks to 0x10, so the content is composed. Both unchanged
        // gives 2|16 = 0x12, which masks to 0x12.
        if (s0.p_2.B(startedComposer,
                        dirtyFlags & 0x1,
                        (dirtyFlags & 0x13) != 0x12
                )
        ) {

            ThemeContainer.Content(
                    a1.e_2.b(
                            1805804820,
                            new VoiceLabelComposable(actionLabel, onClick),
                            startedComposer
                    ),
                    startedComposer,
                    0x6
            );

        } else {
            // Nothing changed and skipping is allowed, so the content emitted earlier stays as it
            // was.
            startedComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup =
                startedComposer.endRestartGroup();

        // When the runtime returns a scope, it gets an object holding the same two arguments and
        // the caller's original changedFlags, not the dirty flags. This lets the group run again
        // on recomposition.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new VoiceInputScreenLambda(
                            actionLabel,
                            onClick,
                            changedFlags
                    ));
        }
    }
    /**
     * The four arguments use flag slots at bits 1-3, 4-6, 7-9 and 10-12, and bit 0 is the force
     * bit. All three strings and the callback must be non-null.
     */
    public static final void ErrorPanel(
            final String title,
            final String body,
            final String actionLabel,
            final Function0<Unit> onClick,
            Composer composer,
            int changedFlags
    ) {

        // getClass throws NullPointerException on a null argument, so a bad call fails before any
        // group is started.
        title.getClass();
        body.getClass();
        actionLabel.getClass();
        onClick.getClass();

        Composer startedComposer =
                composer.startRestartGroup(-2126707106);

        int dirtyFlags = changedFlags;
        // This is the same slot rule as in ActionButton, shifted into each argument's slot. For
        // example, actionLabel records 256 when different and 128 when same. The three strings are
        // compared with changed and onClick by instance with changedInstance.
        if ((changedFlags & 0x6) == 0) {
            dirtyFlags = dirtyFlags |
                    (startedComposer.changed(title) ? 4 : 2);
        }
        if ((changedFlags & 0x30) == 0) {
            dirtyFlags = dirtyFlags |
                    (startedComposer.changed(body) ? 32 : 16);
        }
        if ((changedFlags & 0x180) == 0) {
            dirtyFlags = dirtyFlags |
                    (startedComposer.changed(actionLabel) ? 256 : 128);
        }
        if ((changedFlags & 0xC00) == 0) {
            dirtyFlags = dirtyFlags |
                    (startedComposer.changedInstance(onClick) ? 2048 : 1024);
        }

        // 0x493 keeps the force bit and the same-bit of all four slots, and 0x492 is the pattern
        // where all four are marked same. Any changed or uncertain argument, or the force bit,
        // breaks the match and the panel is composed.
        if (s0.p_2.B(startedComposer,
                        dirtyFlags & 0x1,
                        (dirtyFlags & 0x493) != 0x492
                )
        ) {

            // Every modifier chain in this method starts from f1.h_2.a_2.a. The outer node's chain
            // adds f_2.b with 1.0f.
            Modifier outerModifier = f1.h_2.a_2.a;

            Modifier fillModifier =
                    androidx.compose.foundation.layout.f_2.b(
                            outerModifier,
                            1.0f
                    );

            // The outer node's measure policy comes from h0.n_2.a with h0.b.b_4 and f1.c_2.a_2.m.
            // The two inner nodes use d1_2.a instead.
            MeasurePolicy columnPolicy =
                    h0.n_2.a(
                            h0.b.b_4,
                            f1.c_2.a_2.m,
                            startedComposer,
                            0
                    );

            long groupKey =
                    startedComposer.getCompoundKeyHash();

            // Folds the 64-bit key into an int by XOR-ing its high and low halves. For example,
            // 0x0000000100000002 becomes 3. The fold is repeated for each node.
            int compositeKeyHash =
                    (int) (groupKey ^ (groupKey >>> 32));

            CompositionLocalMap localMap =
                    startedComposer.getCurrentCompositionLocalMap();

            Modifier mergedModifier =
                    f1.g_2.b(
                            fillModifier,
                            startedComposer
                    );

            f2.g_2.m.getClass();

            Function0 ctor =
                    f2.g_2.a_2.b_4;

            // Opens the outer node. On first composition it is created with ctor; on recomposition
            // the existing node is reused. Its endNode is the last call in this branch.
            startedComposer.startReusableNode();

            if (startedComposer.getInserting()) {
                startedComposer.createNode(ctor);
            } else {
                startedComposer.useNode();
            }

            Updater.set(
                    columnPolicy,
                    f2.g_2.a_2.f,
                    startedComposer
            );
            Updater.set(
                    localMap,
                    f2.g_2.a_2.e_4,
                    startedComposer
            );

            Function2 hashSetter =
                    f2.g_2.a_2.g;

            // The key hash is pushed to the node only when the node is new or the remembered value
            // differs. An unchanged hash therefore causes no write on recomposition.
            if (startedComposer.getInserting() ||
                    !Intrinsics.areEqual(
                            startedComposer.rememberedValue(),
                            compositeKeyHash
                    )
            ) {
                a0.d_2.e(
                        compositeKeyHash,
                        startedComposer,
                        compositeKeyHash,
                        hashSetter
                );
            }

            Updater.set(
                    mergedModifier,
                    f2.g_2.a_2.d_4,
                    startedComposer
            );

            float headerPadding = 16;

            // The header row is padded 16 at start, top and end. The bottom argument is 16 * 0f,
            // which is 0.
            Modifier headerRowModifier =
                    androidx.compose.foundation.layout.e_2.g(
                            f1.h_2.a_2.a,
                            headerPadding,
                            headerPadding,
                            headerPadding,
                            headerPadding * 0f,
                            8
                    );

            Arrangement.Horizontal rowArrangement =
                    h0.b.a;

            // The header row policy comes from d1_2.a with rowArrangement and f1.c_2.a_2.k. The
            // body node reuses rowArrangement with a different second argument.
            MeasurePolicy rowPolicy =
                    d1_2.a(
                            rowArrangement,
                            f1.c_2.a_2.k,
                            startedComposer,
                            48
                    );

            long rowKey =
                    startedComposer.getCompoundKeyHash();

            int rowCompositeHash =
                    (int) (rowKey ^ (rowKey >>> 32));

            CompositionLocalMap rowLocalMap =
                    startedComposer.getCurrentCompositionLocalMap();

            Modifier rowModifier =
                    f1.g_2.b(
                            headerRowModifier,
                            startedComposer
                    );

            // Header row node, nested in the outer node. It shares ctor and hashSetter with the
            // outer node and is closed after the title text.
            startedComposer.startReusableNode();

            if (startedComposer.getInserting()) {
                startedComposer.createNode(ctor);
            } else {
                startedComposer.useNode();
            }

            Updater.set(
                    rowPolicy,
                    f2.g_2.a_2.f,
                    startedComposer
            );
            Updater.set(
                    rowLocalMap,
                    f2.g_2.a_2.e_4,
                    startedComposer
            );

            if (startedComposer.getInserting() ||
                    !Intrinsics.areEqual(
                            startedComposer.rememberedValue(),
                            rowCompositeHash
                    )
            ) {
                a0.d_2.e(
                        rowCompositeHash,
                        startedComposer,
                        rowCompositeHash,
                        hashSetter
                );
            }

            Updater.set(
                    rowModifier,
                    f2.g_2.a_2.d_4,
                    startedComposer
            );

            // The icon is the ic_unknown_error drawable loaded as a painter. It is tinted with the
            // theme's errorIcon color through ColorTint.tint and drawn over an errorIconBackground
            // fill.
            int iconResId =
                    R.drawable.ic_unknown_error;

            Painter painterState =
                    k2.c_2.a(iconResId, startedComposer);

            long errorColor =
                    g40.d(
                            ThemeColors.defaults.errorIcon.value
                    );

            ColorFilter tintFilter =
                    ColorTint.tint(errorColor, 5);

            // Inside out, the icon modifier is f_2.d with 24, then foundation a_2.a with the
            // errorIconBackground color and m0.f_2.a. At the draw call it is further passed
            // through e_2.c with 2.
            Modifier iconModifier =
                    androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.f_2.d(
                                    f1.h_2.a_2.a,
                                    24
                            ),
                            g40.d(
                                    ThemeColors.defaults.errorIconBackground.value
                            ),
                            m0.f_2.a
                    );

            // Draws the painter with a null content description and tintFilter. The two trailing
            // ints are fixed for this call.
            d0.d1_2.a(
                    painterState,
                    null,
                    androidx.compose.foundation.layout.e_2.c(iconModifier, 2),
                    null,
                    null,
                    0.0f,
                    tintFilter,
                    startedComposer,
                    48,
                    56
            );

            dq.u_2.a(
                    androidx.compose.foundation.layout.f_2.e(
                            f1.h_2.a_2.a,
                            6
                    ),
                    startedComposer
            );

            // The title is drawn in the titleText color at 14 sp. Its flags forward only title's
            // slot (dirtyFlags & 0xE, bits 1-3), OR-ed with the constant 0x30C00, so the callee
            // learns whether title changed.
            k0_2.b(
                    title,
                    null,
                    g40.d(
                            ThemeColors.defaults.titleText.value
                    ),
                    a3.u_2.s(14),
                    b0_2.G,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    null,
                    startedComposer,
                    dirtyFlags & 0xE | 0x30C00,
                    3120,
                    120786
            );

            // Closes the header row. Later nodes become its siblings inside the outer node.
            startedComposer.endNode();

            float bodyPadding = 12;

            // The body is padded 16 at start, 12 at top, 16 at end and 16 at bottom.
            Modifier bodyColumnModifier =
                    androidx.compose.foundation.layout.e_2.f(
                            f1.h_2.a_2.a,
                            headerPadding,
                            bodyPadding,
                            headerPadding,
                            headerPadding
                    );

            // The body node's policy uses d1_2.a with rowArrangement again, but with f1.c_2.a_2.j
            // as the second argument.
            MeasurePolicy bodyColumnPolicy =
                    d1_2.a(
                            rowArrangement,
                            f1.c_2.a_2.j,
                            startedComposer,
                            48
                    );

            long bodyKey =
                    startedComposer.getCompoundKeyHash();

            int bodyCompositeHash =
                    (int) (bodyKey ^ (bodyKey >>> 32));

            CompositionLocalMap bodyLocalMap =
                    startedComposer.getCurrentCompositionLocalMap();

            Modifier bodyMergedModifier =
                    f1.g_2.b(
                            bodyColumnModifier,
                            startedComposer
                    );

            // Body node, the second child of the outer node. It holds the body text, a dq.u_2.a
            // call sized by bodyPadding, and the action button.
            startedComposer.startReusableNode();

            if (startedComposer.getInserting()) {
                startedComposer.createNode(ctor);
            } else {
                startedComposer.useNode();
            }

            Updater.set(
                    bodyColumnPolicy,
                    f2.g_2.a_2.f,
                    startedComposer
            );
            Updater.set(
                    bodyLocalMap,
                    f2.g_2.a_2.e_4,
                    startedComposer
            );

            if (startedComposer.getInserting() ||
                    !Intrinsics.areEqual(
                            startedComposer.rememberedValue(),
                            bodyCompositeHash
                    )
            ) {
                a0.d_2.e(
                        bodyCompositeHash,
                        startedComposer,
                        bodyCompositeHash,
                        hashSetter
                );
            }

            Updater.set(
                    bodyMergedModifier,
                    f2.g_2.a_2.d_4,
                    startedComposer
            );

            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }

            // Weight 1 with fill true makes the body text take the space its siblings in this node
            // leave along the main axis.
            Modifier weightModifier =
                    new LayoutWeightElement(1.0f, true);

            // The body text is drawn in the bodyText color at 12 sp. (dirtyFlags >> 3 & 0xE) moves
            // body's slot (bits 4-6) into the first slot and drops the force bit.
            k0_2.b(
                    body,
                    weightModifier,
                    g40.d(
                            ThemeColors.defaults.bodyText.value
                    ),
                    a3.u_2.s(12),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    startedComposer,
                    (dirtyFlags >> 3 & 0xE) | 0xC00,
                    0,
                    131056
            );

            dq.u_2.a(
                    androidx.compose.foundation.layout.f_2.e(
                            f1.h_2.a_2.a,
                            bodyPadding
                    ),
                    startedComposer
            );

            // The shift moves actionLabel's slot (bits 7-9) and onClick's slot (bits 10-12) down
            // to bits 1-3 and 4-6, where ActionButton reads them, and bit 0 is cleared. Example:
            // label same (128) and onClick different (2048) give 0x880 >> 6 = 0x22, which is 2 and
            // 32.
            ActionButton(
                    actionLabel,
                    onClick,
                    startedComposer,
                    (dirtyFlags >> 6 & 0x7E)
            );

            // Closes the body node. The divider call below runs inside the outer node.
            startedComposer.endNode();

            // The divider modifier starts with f_2.b with 1.0f and f_2.c with 1, then foundation
            // a_2.a applies the theme's divider color with t0_2.a.
            Modifier dividerModifier =
                    androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.f_2.c(
                                    androidx.compose.foundation.layout.f_2.b(
                                            f1.h_2.a_2.a,
                                            1.0f
                                    ),
                                    1
                            ),
                            g40.d(
                                    ThemeColors.defaults.divider.value
                            ),
                            t0_2.a
                    );

            dq.u_2.a(dividerModifier, startedComposer);

            // Closes the outer node, the first one opened, which balances the three
            // startReusableNode calls.
            startedComposer.endNode();

        } else {
            startedComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup =
                startedComposer.endRestartGroup();

        // When a scope is returned, it is given all four arguments and the caller's original
        // changedFlags so this group can run again on recomposition.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new VoiceInputScreenCallbackLambda(
                            title,
                            body,
                            actionLabel,
                            onClick,
                            changedFlags
                    ));
        }
    }

}
