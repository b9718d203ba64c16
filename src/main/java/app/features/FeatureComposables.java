/*
 * Composes one feature button: an icon with a text label beneath it. FeatureButton picks the click
 * indication and click action from the item state, adds an animated alpha drawn behind the item
 * when the state is ICON_HIGHLIGHT, and passes everything to FeatureItem. FeatureItem runs
 * FeatureLabelContent inside KeyboardTheme.content, and that content calls FeatureIcon for the
 * label. Each function opens a restart group, compares its arguments through bit pairs in its
 * changed flags, skips when nothing changed, and registers an object that replays the same call.
 * FeatureIcon keeps a text style and a boolean flag in remembered state across passes.
 */
package app.features;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import animation.RepeatSpecs;

import app.settings.ExplainerStateUpdater;
import app.topview.TopViewActions;
import app.topview.TopViewItemState;

import graphics.Colors;

import i9.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import ripple.Ripple;

import text.TextStyles;

import theme.KeyboardTheme;
import theme.ThemeColors;

import ui.TextRenderer;

import updater.Updater;

public final class FeatureComposables {
    /**
     * Renders the label centred in a box, in the palette's unselectedIcon colour at full or half
     * alpha, and shrinks the font until the text fits.
     */
    public static final void FeatureIcon(String label, TopViewItemState state, Composer scope, int i) {
        Composer composer = scope.startRestartGroup(1186727369);
        // Each argument owns a bit pair, 4/2 for label and 32/16 for state, and the higher bit
        // means changed. For example, a new label with the same state gives i | 4 | 16.
        int dirty = i | (composer.changed(label) ? 4 : 2) | (composer.changed(state.ordinal()) ? 32 : 16);
        // The 0x13 mask covers bit 0 plus both argument flags. 18 means both arguments are
        // reported unchanged, the only case in which the group may skip.
        if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
            Object composablesStateOf = composer.rememberedValue();
            Object obj = Composer.Companion.getEmpty();
            // rememberedValue() returns the empty marker only on the first pass. The value made then is
            // stored with updateRememberedValue and reused on every later pass.
            if (composablesStateOf == obj) {
                // pressed starts false. ToggleLoadingAction sets it true once a layout fits, and
                // the drawWithContent callback built below receives the same state object.
                composablesStateOf = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(composablesStateOf);
            }
            MutableState pressed = (MutableState) composablesStateOf;
            Object composablesStateOf2 = composer.rememberedValue();
            if (composablesStateOf2 == obj) {
                // The text style starts from 12 sp; every shrink works on this remembered
                // copy, not on a fresh one.
                composablesStateOf2 = (SnapshotStateKt.mutableStateOf(TextStyles.of(TextUnitKt.getSp(12)), SnapshotStateKt.structuralEqualityPolicy()));
                composer.updateRememberedValue(composablesStateOf2);
            }
            // Despite its name, color holds the remembered TextStyle state, not a colour.
            MutableState color = (MutableState) composablesStateOf2;
            // Alpha is 1 for enabled states and 0.5 otherwise; it scales the unselectedIcon colour
            // computed below.
            float value = state.isEnabled() ? 1f : 0.5f;
            Modifier boxModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(Modifier.Companion, 0.95f), 18);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long compositeKey = composer.getCompoundKeyHash();
            // Folds the 64-bit compound key into an int by XORing its high and low halves.
            int composableScope = (int) (compositeKey ^ compositeKey >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first pass a layout node is created; later passes reuse the node already at
            // this position.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            Updater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), composableScope)) {
                KeyHashes.apply(composableScope, composer, composableScope, setHash);
            }
            Updater.set(materializedModifier, ComposeUiNode.Companion.getSetModifier(), composer);
            TextStyle textStyle = (TextStyle) color.getValue();
            long colorOf = Colors.withAlpha(ColorKt.Color(ThemeColors.palette.unselectedIcon.value), value);
            Object composablesStateOf3 = composer.rememberedValue();
            if (composablesStateOf3 == obj) {
                // Created once and kept with the pressed state inside, so every later pass passes
                // the same draw callback instance.
                composablesStateOf3 = new ExplainerStateUpdater(2, pressed);
                composer.updateRememberedValue(composablesStateOf3);
            }
            Modifier textModifier = DrawModifierKt.drawWithContent(Modifier.Companion, (Function1) composablesStateOf3);
            // 3 is TextAlign.Center.
            int textAlign = 3;
            Object composablesStateOf4 = composer.rememberedValue();
            if (composablesStateOf4 == obj) {
                // On each text layout this callback shrinks the remembered style by 10% while the
                // text overflows. For example, 12 sp becomes 10.8 sp and then 9.72 sp, and each
                // new value is read here on the next pass. Once a layout fits, pressed turns true.
                composablesStateOf4 = new ToggleLoadingAction(color, pressed);
                composer.updateRememberedValue(composablesStateOf4);
            }
            // dirty & 0xe passes on only the label's bit pair, in the first-argument slot of
            // render.
            TextRenderer.render(label, textModifier, colorOf, 0L, null, null, 0L, textAlign, 0L, 0, false, 1, 1, (Function1) composablesStateOf4, textStyle,
                    composer, dirty & 0xe, 224256, 7672);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup() returns null when there is nothing to restart. Otherwise the call is replayed
        // through FeatureIconContent with the same arguments.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FeatureIconContent(label, state, i));
        }
    }

    /**
     * featureType is forwarded to FeatureItem, which passes it to painterResource as a drawable
     * id.
     */
    public static final void FeatureButton(String label, int featureType, Function0<Unit> action, TopViewItemState state, Composer scope, int i) {
        Composer composer = scope.startRestartGroup(717732523);
        int dirty = i | (composer.changed(label) ? 4 : 2) | (composer.changed(featureType) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128)
                | (composer.changed(state.ordinal()) ? 2048 : 1024);
        // 0x493 reads bit 0 and the lower bit of each pair. 1170 is 2 + 16 + 128 + 1024, meaning
        // all four arguments are unchanged and bit 0 is clear; that is the only case in which the
        // group may skip.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            // Only clickable states get a ripple indication; otherwise null is passed down to the
            // inner box's click handling.
            Indication clickable = state.isClickable() ? Ripple.create(0.0F, 6, 0L, true) : null;
            // Is 1 only when action's pair holds 256, the value set when changedInstance reports a
            // different lambda.
            int actionChanged = (dirty & 0x380) != 256 ? 0 : 1;
            Object nullableClickableColors = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The wrapper around action is rebuilt on the first pass or when action changes;
            // otherwise the remembered instance is reused, so its identity stays the same between
            // passes.
            if (actionChanged != 0 || nullableClickableColors == empty) {
                nullableClickableColors = new v0_2(1, action);
                composer.updateRememberedValue(nullableClickableColors);
            }
            // dirty >> 9 & 0xe moves state's pair from 2048/1024 down to 4/2, the first-argument
            // slot of createClickAction.
            Function0<Unit> clickAction = TopViewActions.createClickAction(state, (Function0) nullableClickableColors, composer, dirty >> 9 & 0xe);
            TopViewItemState iconState = TopViewItemState.ICON_HIGHLIGHT;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier combinedModifier;
            if (state == iconState) {
                // Each branch opens a replace group with its own key, so switching into or out of
                // ICON_HIGHLIGHT swaps the whole group and the remembered slots stay aligned.
                composer.startReplaceGroup(1622744716);
                InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("breathing", composer, 6, 0);
                CubicBezierEasing easing = (CubicBezierEasing) EasingKt.getLinearOutSlowInEasing();
                // Alpha runs from 0 to 1 over an 800 ms tween after a 200 ms delay, then back
                // again because of RepeatMode.Reverse, and keeps going while the transition is
                // alive.
                State breathingAlpha = InfiniteTransitionKt.animateFloat(transition, 0.0F, 1.0F, RepeatSpecs.infiniteRepeatable(new TweenSpec<>(800, 200, easing), RepeatMode.Reverse, 0L, 4),
                        "breathingAlpha", composer, 29112, 0);
                boolean alphaChanged = composer.changed(breathingAlpha);
                Object nullableTransitionlet = composer.rememberedValue();
                // The draw callback captures the State object, not its current value, so it is
                // rebuilt only when that object changes, not on every alpha tick.
                if (alphaChanged || nullableTransitionlet == empty) {
                    nullableTransitionlet = new h0.v0_2(2, breathingAlpha);
                    composer.updateRememberedValue(nullableTransitionlet);
                }
                combinedModifier = DrawModifierKt.drawBehind(modifierCompanion, (Function1) nullableTransitionlet);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1623376744);
                composer.endReplaceGroup();
                combinedModifier = modifierCompanion;
            }
            // dirty & 0x1c7e keeps label (0xe), featureType (0x70) and state (0x1c00) in the
            // positions FeatureItem uses. The action bits (0x380) are dropped because that slot
            // now carries the Indication.
            FeatureItem(label, featureType, clickable, state, clickAction, combinedModifier, composer, dirty & 0x1c7e);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FeatureButtonContent(label, featureType, action, state, i));
        }
    }

    /**
     * contentPadding carries the Indication from FeatureButton, a ripple or null, and index is the
     * drawable id for the icon.
     */
    public static final void FeatureItem(String label, int index, Indication contentPadding, TopViewItemState state, Function0 onClick, Modifier modifier, Composer scope, int i) {
        Composer composer = scope.startRestartGroup(1434257760);
        int dirty = i | (composer.changed(label) ? 4 : 2) | (composer.changed(index) ? 32 : 16) | (composer.changed(contentPadding) ? 256 : 128)
                | (composer.changed(state.ordinal()) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        // 0x12493 reads bit 0 and the lower bit of all six pairs. 74898 is 2 + 16 + 128 + 1024 +
        // 8192 + 65536, so skipping needs every argument unchanged.
        if ((0x12493 & dirty) != 74898 || !composer.getSkipping()) {
            // rememberComposableLambda keeps one lambda instance under this key and updates the
            // FeatureLabelContent it wraps, so KeyboardTheme.content receives the same wrapper on
            // every pass.
            KeyboardTheme.content((Function2) ComposableLambdaKt.rememberComposableLambda(-447578908, true, new FeatureLabelContent(contentPadding, onClick, modifier, label, state, index), composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FeatureItemsContent(label, index, contentPadding, state, onClick, modifier, i));
        }
    }
}
