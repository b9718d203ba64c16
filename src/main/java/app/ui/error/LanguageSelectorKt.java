/*
 * Builds the top bar of the voice panel with Jetpack Compose: a back button, a centre area showing
 * language choices, a phase label or a listening button, and a microphone button that can carry an
 * error mark. VoiceTopBar assembles the row and hands the pieces to LanguageOptions (which stacks
 * LanguageOption entries), ListeningButton, PhaseLabel and VoiceButton. VoicePhaseBar is a reduced
 * bar that holds only the centre area. Each function follows the restartable-group pattern: it
 * opens a group and reads per-argument change bits to decide whether to skip. It then emits layout
 * nodes and registers a restart lambda holding its arguments.
 */
package app.ui.error;

import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.error.VoiceUiState.VoicePhase;
import app.ui.error.VoiceUiState.VoiceTargetLayout;
import app.voice.LanguageVariant;

import back.BackButtonKt;

import buttons.ButtonStyle;
import buttons.IconButtonKt;

import callbacks.VariantCallback;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.tn_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g90;
import com.google.android.gms.internal.play_billing.d5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import helpers.ColorSpaceErrorUtils;

import java.util.Arrays;

import layout.KeyHashes;

import androidx.compose.ui.unit.TextUnitKt;

import theme.ThemeColors;
import theme.ThemeContainer;

import updater.Updater;

public final class LanguageSelectorKt {
    /**
     * Wraps FixVoiceTypingContent in ThemeContainer.Content. i10 carries three change bits per
     * argument: action at bits 1–3 and modifier at bits 4–6. i11 is the default mask, where bit 1
     * means the caller omitted modifier. VoiceTopBar passes mask 2 to take the default, and
     * VoicePhaseBar passes 0 along with an explicit padding modifier.
     */
    public static final void ListeningButton(Function0<Unit> action, Modifier modifier, Composer composeScope, int i10, int i11) {
        Composer startRestartGroup = composeScope.startRestartGroup(-719171259);
        int i12;
        // When bits 1–2 of i10 are clear, the caller did not know whether action changed, so the
        // composer compares it by instance. A result of 4 means different and 2 means same.
        if ((i10 & 6) == 0) {
            i12 = (startRestartGroup.changedInstance(action) ? 4 : 2) | i10;
        } else {
            i12 = i10;
        }
        int i13 = i11 & 2;
        // A defaulted modifier is marked static (48) so it never blocks skipping; a supplied one
        // is compared by equality.
        if (i13 != 0) {
            i12 |= 48;
        } else if ((i10 & 48) == 0) {
            i12 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 plus the low "same" bit of each argument. The value 18 means both
        // arguments are unchanged and no forced recomposition is pending, and only then may the
        // body be skipped. For example, i12 = 2 | 48 = 50 gives 50 & 19 = 18, so a skip is
        // possible.
        if ((i12 & 19) != 18 || !startRestartGroup.getSkipping()) {
            // The default is substituted only when the body runs. The restart lambda also receives
            // i11, so a re-run applies the default again.
            if (i13 != 0) {
                modifier = Modifier.Companion;
            }
            // The content lambda is remembered under a fixed key, so recomposition updates the
            // existing lambda instead of creating a new group shape.
            ThemeContainer.Content(ComposableLambdaKt.rememberComposableLambda(-720651831, true, new FixVoiceTypingContent(modifier, action), startRestartGroup, 54), startRestartGroup, 6);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when this group needs no restart scope. Otherwise the
        // stored lambda lets the composer re-run only this function.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda stores the caller's original i10 and i11 rather than the computed bits,
            // so a restart recomputes all comparisons from scratch.
            endRestartGroup.updateScope(new ActionContent(action, modifier, i10, i11));
        }
    }

    /**
     * Passes the string for resource id i10 to ui.k0_2.b, together with the modifier, the Icon
     * theme colour, 12 sp and medium weight; an id of 0 draws nothing. Unlike the other functions,
     * it compares both arguments on every call and ignores the caller's hint bits in i11.
     */
    public static final void PhaseLabel(int i10, Modifier modifier, Composer composeScope, int i11) {
        Composer startRestartGroup = composeScope.startRestartGroup(-203179221);
        int i12 = (startRestartGroup.changed(i10) ? 4 : 2) | i11 | (startRestartGroup.changed(modifier) ? 32 : 16);
        ScopeUpdateScope endRestartGroup;
        Function2 composeBlock;
        if ((i12 & 19) != 18 || !startRestartGroup.getSkipping()) {
            // A label id of 0 means there is nothing to show
            if (i10 == 0) {
                // The restart group must still be closed and given a restart lambda before the
                // early return. Otherwise the composer's group stack would be unbalanced, and a
                // later change of the label id could not re-run this function.
                endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    composeBlock = new ErrorIconContent(i10, modifier, i11);
                    endRestartGroup.updateScope(composeBlock);
                    return;
                }
                return;
            }
            ui.k0_2.b(d5_2.e(i10, startRestartGroup), androidx.compose.foundation.b.a(modifier), g40.d(ThemeColors.Colors.Icon.value), TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), null, 0L, new z2.h_2(3), 0L, 1, false, 1, 0, null, null, startRestartGroup, 199680, 3504, 116176);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The normal path registers ErrorIconAltContent, while the zero-id path registers
        // ErrorIconContent; both capture the same three arguments.
        composeBlock = new ErrorIconAltContent(i10, modifier, i11);
        endRestartGroup.updateScope(composeBlock);
    }

    /**
     * Renders one selectable language entry inside ThemeContainer.Content, handing the label, two
     * colours chosen by z10 and the click action to MessageTextContent. With four arguments, the
     * skip mask 1171 is bit 0 plus the low bit at positions 1, 4, 7 and 10. The value 1170 means
     * all four are unchanged.
     */
    public static final void LanguageOption(String str, boolean z10, Function0 action, Modifier modifier, Composer composeScope, int i10) {
        Composer startRestartGroup = composeScope.startRestartGroup(-1976001767);
        // Only the label honours the caller's hint; z10, action and modifier are compared on every
        // call. LanguageOptions passes 6 for the fixed English literal, which marks that label
        // static.
        int changed = ((i10 & 6) == 0 ? i10 | (startRestartGroup.changed(str) ? 4 : 2) : i10) | (startRestartGroup.changed(z10) ? 32 : 16) | (startRestartGroup.changedInstance(action) ? 256 : 128) | (startRestartGroup.changed(modifier) ? 2048 : 1024);
        if ((changed & 1171) != 1170 || !startRestartGroup.getSkipping()) {
            // value is the first colour: Text when selected, otherwise the literal 16L. value2 is
            // Accent when selected and Subtle otherwise.
            long value = z10 ? g40.d(ThemeColors.Colors.Text.value) : 16L;
            long value2 = z10 ? g40.d(ThemeColors.Colors.Accent.value) : g40.d(ThemeColors.Colors.Subtle.value);
            ThemeContainer.Content(ComposableLambdaKt.rememberComposableLambda(747149845, true, new MessageTextContent(modifier, value, action, value2, str), startRestartGroup, 54), startRestartGroup, 6);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextContent(str, z10, action, modifier, i10));
        }
    }

    /**
     * Lays out a row of an English option and a native-name option, plus a romanized option when
     * z10 is true, and reports the chosen LanguageVariant through function1. selectedVariant is
     * compared by ordinal, so only its enum position matters to skipping.
     */
    public static final void LanguageOptions(LanguageVariant selectedVariant, boolean z10, Function1<? super LanguageVariant, Unit> function1, Composer composeScope, int i10) {
        Composer startRestartGroup = composeScope.startRestartGroup(-433213222);
        int i11;
        if ((i10 & 6) == 0) {
            i11 = (startRestartGroup.changed(selectedVariant.ordinal()) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= startRestartGroup.changed(z10) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i11 |= startRestartGroup.changedInstance(function1) ? 256 : 128;
        }
        if ((i11 & 147) != 146 || !startRestartGroup.getSkipping()) {
            Modifier fillMaxSize = androidx.compose.foundation.layout.f_2.c;
            float f10 = 2;
            Modifier modifier = androidx.compose.foundation.layout.e_2.e(fillMaxSize, f10, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            // Folds the 64-bit compound key hash into an int by XOR-ing its upper and lower
            // halves. For example, 0x1_0000_0002 becomes 3. The same fold recurs before every node
            // below.
            long j10 = startRestartGroup.getCompoundKeyHash();
            int i12 = (int) (j10 ^ j10 >>> 32);
            CompositionLocalMap compositionLocals = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // startReusableNode, then createNode on first insertion or useNode on recomposition,
            // lets the same layout node be reused. Each such start must be matched by an endNode.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), startRestartGroup);
            Updater.set(compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), startRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered slot, which avoids a write on every recomposition.
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), i12)) {
                KeyHashes.apply(i12, startRestartGroup, i12, setCompositeKeyHash);
            }
            Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), startRestartGroup);
            boolean isEnglish = selectedVariant == LanguageVariant.ENGLISH;
            // i13 isolates function1's three bits at positions 7–9; 256 means the composer saw a
            // different callback instance. In that case each remembered click action is rebuilt to
            // capture the new callback. Otherwise the earlier action objects are reused, so
            // LanguageOption sees the same instances and can skip.
            int i13 = i11 & 896;
            int i14 = i13 == 256 ? 1 : 0;
            // Remembered slots are read in a fixed order: English action, native action, then the
            // romanized action only when z10 is true. The replaceable groups below keep that
            // optional slot from shifting the others.
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (i14 != 0 || rememberedValue == empty) {
                rememberedValue = new SelectEnglishAction(function1);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // The English literal is static, hence flag 6. The native and romanized labels are
            // resolved strings, so they pass 0 and LanguageOption compares them itself.
            LanguageOption("English", isEnglish, (Function0) rememberedValue, g90.c(), startRestartGroup, 6);
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(androidx.compose.foundation.layout.f_2.e(companion, f10), startRestartGroup, 0);
            String stringResource = d5_2.e(R.string.language_name_native, startRestartGroup);
            boolean isNative;
            if (selectedVariant == LanguageVariant.NATIVE) {
                isNative = true;
            } else {
                isNative = false;
            }
            int i15 = i13 == 256 ? 1 : 0;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (i15 != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new SelectNativeAction(function1);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            LanguageOption(stringResource, isNative, (Function0) rememberedValue2, g90.c(), startRestartGroup, 0);
            // Distinct group keys for the shown and hidden romanized branches let the composer
            // replace the whole branch when z10 flips. Without them, it would try to match slots
            // from the other shape. Both branches share the endReplaceableGroup below.
            if (z10) {
                startRestartGroup.startReplaceableGroup(366097244);
                SpacerKt.Spacer(androidx.compose.foundation.layout.f_2.e(companion, f10), startRestartGroup, 0);
                // The romanized label comes from formatting language_name_romanized with the
                // resolved language_name as its only argument. Arrays.copyOf only copies the
                // one-element array into the varargs.
                Object[] formatArgs = {d5_2.e(R.string.language_name, startRestartGroup)};
                String string = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources()
                        .getString(R.string.language_name_romanized, Arrays.copyOf(formatArgs, 1));
                boolean isRomanized = selectedVariant == LanguageVariant.ROMANIZED;
                int i16 = i13 == 256 ? 1 : 0;
                Object rememberedValue3 = startRestartGroup.rememberedValue();
                if (i16 != 0 || rememberedValue3 == empty) {
                    // Unlike the other two options, the romanized action is a VariantCallback
                    // built from 1 and function1.
                    rememberedValue3 = new VariantCallback(1, function1);
                    startRestartGroup.updateRememberedValue(rememberedValue3);
                }
                LanguageOption(string, isRomanized, (Function0) rememberedValue3, g90.c(), startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceableGroup(359711244);
            }
            startRestartGroup.endReplaceableGroup();
            // Closes the row node opened above, matching its startReusableNode.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LanguageDialogContent(selectedVariant, z10, function1, i10));
        }
    }

    /**
     * Draws the microphone IconButton centred in a box, and layers ErrorIndicator.Content in the
     * same box when z10 is true. action and action2 are passed straight to IconButton as its fifth
     * and sixth arguments.
     */
    public static final void VoiceButton(boolean z10, Function0 action, Function0 action2, Modifier modifier, Composer composeScope, int i10) {
        Composer startRestartGroup = composeScope.startRestartGroup(1665314177);
        int changed;
        if ((i10 & 6) == 0) {
            changed = (startRestartGroup.changed(z10) ? 4 : 2) | i10;
        } else {
            changed = i10;
        }
        if ((i10 & 48) == 0) {
            changed |= startRestartGroup.changedInstance(action) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            changed |= startRestartGroup.changedInstance(action2) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            changed |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 1171) != 1170 || !startRestartGroup.getSkipping()) {
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long j10 = startRestartGroup.getCompoundKeyHash();
            int i11 = (int) (j10 ^ j10 >>> 32);
            CompositionLocalMap compositionLocals = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), startRestartGroup);
            Updater.set(compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), startRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), i11)) {
                KeyHashes.apply(i11, startRestartGroup, i11, setCompositeKeyHash);
            }
            Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), startRestartGroup);
            String description = d5_2.e(R.string.voice_button_description, startRestartGroup);
            ButtonStyle style = ButtonStyle.NORMAL;
            // Shifting by 9 moves action's bits from positions 4–6 to 13–15 (mask 0xE000) and
            // action2's bits from 7–9 to 16–18 (mask 0x70000), the slots of IconButton's fifth and
            // sixth parameters. 0xD80 marks the constant true (0x180) and style (0xC00) as static.
            // The trailing 192 sets bits 6 and 7, so the last two parameters, given as null and 0,
            // take their defaults.
            int i12 = changed << 9;
            IconButtonKt.IconButton(R.drawable.ic_microphone, description, true, style, action, action2, null, 0.0F, startRestartGroup, 0xe000 & i12 | 0xd80 | i12 & 0x70000,
                    192);
            // Separate group keys for the error and no-error branches keep the indicator's slots
            // apart from the empty branch when z10 flips.
            if (z10) {
                startRestartGroup.startReplaceableGroup(678501728);
                ErrorIndicator.Content(null, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceableGroup(670308955);
            }
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ToggleContent(z10, action, action2, modifier, i10));
        }
    }

    /**
     * Builds the full bar in this order: a start spacer, the back button wired to action, a centre
     * box, and inside that box's row the voice button (action2, action3) after a spacer.
     * targetLayout decides the centre content. The double-row layout shows LanguageOptions through
     * function1. The single-row layout shows a ListeningButton (action4) while listening, or
     * otherwise a PhaseLabel made clickable through action5.
     */
    public static final void VoiceTopBar(VoicePhase phase, VoiceTargetLayout targetLayout, LanguageVariant selectedVariant, Function0<Unit> action, Function0<Unit> action2, Function0<Unit> action3,
            Function1<? super LanguageVariant, Unit> function1, Function0<Unit> action4, Function0<Unit> action5, Composer composeScope, int i10) {
        Composer startRestartGroup = composeScope.startRestartGroup(78752793);
        int i11;
        if ((i10 & 6) == 0) {
            i11 = (startRestartGroup.changed(phase) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 0x30) == 0) {
            i11 |= startRestartGroup.changed(targetLayout) ? 32 : 16;
        }
        if ((i10 & 0x180) == 0) {
            i11 |= startRestartGroup.changed(selectedVariant.ordinal()) ? 256 : 128;
        }
        if ((i10 & 0xc00) == 0) {
            i11 |= startRestartGroup.changedInstance(action) ? 2048 : 1024;
        }
        if ((i10 & 0x6000) == 0) {
            i11 |= startRestartGroup.changedInstance(action2) ? 16384 : 8192;
        }
        if ((0x30000 & i10) == 0) {
            i11 |= startRestartGroup.changedInstance(action3) ? 131072 : 65536;
        }
        if ((0x180000 & i10) == 0) {
            i11 |= startRestartGroup.changedInstance(function1) ? 1048576 : 524288;
        }
        if ((0xc00000 & i10) == 0) {
            i11 |= startRestartGroup.changedInstance(action4) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i10) == 0) {
            i11 |= startRestartGroup.changedInstance(action5) ? 67108864 : 33554432;
        }
        // Nine arguments give mask 0x2492493, which is bit 0 plus each argument's low bit at
        // positions 1, 4, …, 25. 0x2492492 means all nine are unchanged, so any single argument
        // reported different makes the body run.
        if ((0x2492493 & i11) != 38347922 || !startRestartGroup.getSkipping()) {
            View view = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Boolean isError = phase.isError();
            // The effect factory is rebuilt when the view instance changes or when phase was
            // reported different ((i11 & 14) == 4), so it captures the current view and phase.
            boolean z10 = startRestartGroup.changedInstance(view) | (i11 & 14) == 4;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (z10 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new app.ui.error.KeepScreenOnEffect(view, phase);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // The effect is keyed on phase.isError(), so it is disposed and restarted only when
            // the error state flips, not on every phase change. This holds even when the factory
            // object itself has been replaced.
            EffectsKt.DisposableEffect(isError, (Function1) rememberedValue, startRestartGroup, 0);
            float topViewHeight = tn_2.d(R.dimen.top_view_height, startRestartGroup);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.f_2.c(companion, topViewHeight), 1.0F);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, startRestartGroup, 48);
            long j10 = startRestartGroup.getCompoundKeyHash();
            int i12 = (int) (j10 ^ j10 >>> 32);
            CompositionLocalMap compositionLocals = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(rowMeasurePolicy, setMeasurePolicy, startRestartGroup);
            Function2 setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(compositionLocals, setDensity, startRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), i12)) {
                KeyHashes.apply(i12, startRestartGroup, i12, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(materialized, setModifier, startRestartGroup);
            SpacerKt.Spacer(androidx.compose.foundation.layout.f_2.e(companion, tn_2.d(R.dimen.top_view_margin_start, startRestartGroup)), startRestartGroup, 0);
            String backButtonDescription = d5_2.e(R.string.back_button_description, startRestartGroup);
            // i13 = i11 >> 6 moves action's bits from 10–12 to 4–6, BackButton's second slot. It
            // also moves selectedVariant's bits from 7–9 to 1–3, which LanguageOptions reuses
            // below. BackButton's trailing 4 marks its third parameter, given as null, as
            // defaulted.
            int i13 = i11 >> 6;
            BackButtonKt.BackButton(backButtonDescription, action, null, startRestartGroup, i13 & 0x70, 4);
            Modifier emptyModifier = g90.c();
            Modifier fillMaxWidth = androidx.compose.foundation.layout.f_2.b;
            Modifier modifier2 = emptyModifier.then(fillMaxWidth);
            float f10 = 2;
            Modifier modifier3 = androidx.compose.foundation.layout.e_2.f(modifier2, 8, f10, 3, f10);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long j11 = startRestartGroup.getCompoundKeyHash();
            int i14 = (int) (j11 ^ j11 >>> 32);
            CompositionLocalMap compositionLocals2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(startRestartGroup, modifier3);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(boxMeasurePolicy, setMeasurePolicy, startRestartGroup);
            Updater.set(compositionLocals2, setDensity, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), i14)) {
                KeyHashes.apply(i14, startRestartGroup, i14, setCompositeKeyHash);
            }
            Updater.set(materialized2, setModifier, startRestartGroup);
            // Only the double-row layout gets a circular, Border-coloured backdrop sized to the
            // parent box. The single-row layout opens an empty group instead, so the slot
            // structure stays stable between the two.
            boolean isDoubleRow = targetLayout instanceof VoiceTargetLayout.DoubleRowWithLanguageToggle;
            if (isDoubleRow) {
                startRestartGroup.startReplaceableGroup(1731307185);
                BoxKt.Box(androidx.compose.foundation.a_2.a(BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion),
                        g40.d(ThemeColors.Colors.Border.value), RoundedCornerShapeKt.getCircleShape()), startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
            } else {
                // A layout subtype other than the two handled here goes to
                // ColorSpaceErrorUtils.throwUnsupported and the method returns. The same guard
                // pattern repeats for the centre content and for the phase checks below.
                if (!(targetLayout instanceof VoiceTargetLayout.SingleRowWithoutLanguageToggle)) {
                    startRestartGroup.startReplaceableGroup(-1883816252);
                    startRestartGroup.endReplaceableGroup();
                    ColorSpaceErrorUtils.throwUnsupported();
                    return;
                }
                startRestartGroup.startReplaceableGroup(1731532245);
                startRestartGroup.endReplaceableGroup();
            }
            Modifier fillMaxSize = androidx.compose.foundation.layout.f_2.c;
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(start, centerVertically, startRestartGroup, 48);
            long j12 = startRestartGroup.getCompoundKeyHash();
            int i15 = (int) (j12 ^ j12 >>> 32);
            CompositionLocalMap compositionLocals3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(startRestartGroup, fillMaxSize);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(rowMeasurePolicy2, setMeasurePolicy, startRestartGroup);
            Updater.set(compositionLocals3, setDensity, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), i15)) {
                KeyHashes.apply(i15, startRestartGroup, i15, setCompositeKeyHash);
            }
            Updater.set(materialized3, setModifier, startRestartGroup);
            Modifier modifier4 = g90.c().then(fillMaxWidth);
            MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long j13 = startRestartGroup.getCompoundKeyHash();
            int i16 = (int) (j13 ^ j13 >>> 32);
            CompositionLocalMap compositionLocals4 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(startRestartGroup, modifier4);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(boxMeasurePolicy2, setMeasurePolicy, startRestartGroup);
            Updater.set(compositionLocals4, setDensity, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), i16)) {
                KeyHashes.apply(i16, startRestartGroup, i16, setCompositeKeyHash);
            }
            Updater.set(materialized4, setModifier, startRestartGroup);
            if (isDoubleRow) {
                startRestartGroup.startReplaceableGroup(-1640629557);
                // hasRomanizedVoiceSupport decides whether the third option appears. i13 & 0xE
                // carries selectedVariant's bits at 1–3, and i11 >> 12 & 0x380 moves function1
                // from bits 19–21 to 7–9. The flag argument is left uncertain, so LanguageOptions
                // compares it itself.
                LanguageOptions(selectedVariant, ((VoiceTargetLayout.DoubleRowWithLanguageToggle) targetLayout).hasRomanizedVoiceSupport, function1, startRestartGroup, i13 & 0xe | i11 >> 12 & 0x380);
                startRestartGroup.endReplaceableGroup();
            } else {
                if (!(targetLayout instanceof VoiceTargetLayout.SingleRowWithoutLanguageToggle)) {
                    startRestartGroup.startReplaceableGroup(1194000945);
                    startRestartGroup.endReplaceableGroup();
                    ColorSpaceErrorUtils.throwUnsupported();
                    return;
                }
                startRestartGroup.startReplaceableGroup(-1640343365);
                // In the single-row layout, the listening phase replaces the label with
                // ListeningButton. i11 >> 21 & 0xE moves action4's bits from 22–24 to 1–3, and the
                // default mask 2 lets it use its default modifier.
                if (phase instanceof VoicePhase.ListeningPhase) {
                    startRestartGroup.startReplaceableGroup(-1640311621);
                    ListeningButton(action4, null, startRestartGroup, i11 >> 21 & 0xe, 2);
                    startRestartGroup.endReplaceableGroup();
                } else {
                    // Every phase in this list gets a label. A VoicePhase subtype outside the list
                    // falls to throwUnsupported, and VoicePhaseBar repeats the same list.
                    if (!(phase instanceof VoicePhase.ErrorPhase.NormalErrorPhase) && !(phase instanceof VoicePhase.ErrorPhase.PopupErrorPhase)
                            && !(phase instanceof VoicePhase.FetchingPhase) && !(phase instanceof VoicePhase.HiddenPhase)
                            && !(phase instanceof VoicePhase.FixTtsPhase) && !(phase instanceof VoicePhase.PreparingPhase)
                            && !(phase instanceof VoicePhase.ReadyForSpeechPhase) && !(phase instanceof VoicePhase.TapToSpeakPhase)) {
                        startRestartGroup.startReplaceableGroup(1194011687);
                        startRestartGroup.endReplaceableGroup();
                        ColorSpaceErrorUtils.throwUnsupported();
                        return;
                    }
                    startRestartGroup.startReplaceableGroup(-1639890052);
                    // The label id depends on selectedVariant through phase.getLabelRes. i11 >> 3
                    // & 0x1C00000 moves action5's bits from 25–27 to 22–24 for the d6.j.c call
                    // that receives it.
                    PhaseLabel(phase.getLabelRes(selectedVariant),
                            d6.j.c(androidx.compose.foundation.layout.e_2.e(companion, 12, 0.0F, 2), null, null, action5, startRestartGroup,
                            i11 >> 3 & 0x1c00000 | 0x186, 61), startRestartGroup, 0);
                    startRestartGroup.endReplaceableGroup();
                }
                startRestartGroup.endReplaceableGroup();
            }
            // Closes the innermost centre box. The spacer and VoiceButton that follow sit in the
            // row opened above, after that box.
            startRestartGroup.endNode();
            // The gap is twice top_icon_margin, since f10 is 2.
            SpacerKt.Spacer(androidx.compose.foundation.layout.f_2.e(companion, tn_2.d(R.dimen.top_icon_margin, startRestartGroup) * f10), startRestartGroup, 0);
            boolean error = phase.isError();
            Modifier modifier5 = androidx.compose.foundation.layout.e_2.e(companion, f10, 0.0F, 2);
            // i17 = i11 >> 9 moves action2 from bits 13–15 to 4–6 and action3 from 16–18 to 7–9,
            // VoiceButton's second and third slots. 0xC00 marks the padding modifier static, and
            // the error flag is left for VoiceButton to compare.
            int i17 = i11 >> 9;
            VoiceButton(error, action2, action3, modifier5, startRestartGroup, i17 & 0x70 | 0xc00 | i17 & 0x380);
            // Closes, in order, the inner row, the bordered box and the outer row. This count plus
            // the endNode above must match the four startReusableNode calls on this path.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LanguagePickerContent(phase, targetLayout, selectedVariant, action, action2, action3, function1, action4, action5, i10));
        }
    }

    /**
     * A centre-only bar: one box holding either a ListeningButton wired to onRetry while
     * listening, or a PhaseLabel for the phase's label resource that is clickable through
     * onPhaseClick. Its restart lambda is KeyboardSetupContent.
     */
    public static final void VoicePhaseBar(VoicePhase phase, LanguageVariant selectedVariant, Function0<Unit> onPhaseClick, Function0<Unit> onRetry, Composer composeScope, int i10) {
        Composer startRestartGroup = composeScope.startRestartGroup(-1350990960);
        int i11;
        if ((i10 & 6) == 0) {
            i11 = (startRestartGroup.changed(phase) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= startRestartGroup.changed(selectedVariant.ordinal()) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i11 |= startRestartGroup.changedInstance(onPhaseClick) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            i11 |= startRestartGroup.changedInstance(onRetry) ? 2048 : 1024;
        }
        if ((i11 & 1171) != 1170 || !startRestartGroup.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(companion, 1.0F),
                    tn_2.d(R.dimen.top_view_height, startRestartGroup));
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long j10 = startRestartGroup.getCompoundKeyHash();
            int i12 = (int) (j10 ^ j10 >>> 32);
            CompositionLocalMap compositionLocals = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), startRestartGroup);
            Updater.set(compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), startRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), i12)) {
                KeyHashes.apply(i12, startRestartGroup, i12, setCompositeKeyHash);
            }
            Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), startRestartGroup);
            if (phase instanceof VoicePhase.ListeningPhase) {
                startRestartGroup.startReplaceableGroup(1255436918);
                // i11 >> 9 & 0xE moves onRetry from bits 10–12 to 1–3. 0x30 marks the explicit
                // padding modifier static, and the default mask 0 keeps that modifier.
                ListeningButton(onRetry, androidx.compose.foundation.layout.e_2.d(companion, 8, 4), startRestartGroup, i11 >> 9 & 0xe | 0x30, 0);
                startRestartGroup.endReplaceableGroup();
            } else {
                if (!(phase instanceof VoicePhase.ErrorPhase.NormalErrorPhase) && !(phase instanceof VoicePhase.ErrorPhase.PopupErrorPhase)
                        && !(phase instanceof VoicePhase.FetchingPhase) && !(phase instanceof VoicePhase.HiddenPhase)
                        && !(phase instanceof VoicePhase.FixTtsPhase) && !(phase instanceof VoicePhase.PreparingPhase)
                        && !(phase instanceof VoicePhase.ReadyForSpeechPhase) && !(phase instanceof VoicePhase.TapToSpeakPhase)) {
                    startRestartGroup.startReplaceableGroup(-1067881669);
                    startRestartGroup.endReplaceableGroup();
                    ColorSpaceErrorUtils.throwUnsupported();
                    return;
                }
                startRestartGroup.startReplaceableGroup(1255886046);
                // i11 << 15 & 0x1C00000 moves onPhaseClick from bits 7–9 to 22–24, the same slot
                // that VoiceTopBar fills from action5.
                PhaseLabel(phase.getLabelRes(selectedVariant),
                        d6.j.c(androidx.compose.foundation.layout.f_2.b(companion, 1.0F), null, null, onPhaseClick, startRestartGroup,
                        i11 << 15 & 0x1c00000 | 0x186, 61), startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
            }
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeyboardSetupContent(phase, selectedVariant, onPhaseClick, onRetry, i10));
        }
    }

    // Clears the keep-screen-on flag when the effect leaves the composition
    public static final class KeepScreenOnDisposable implements DisposableEffectResult {
        /**
         * The view whose keep-screen-on flag dispose clears; it is held here so the flag can be
         * reset after composition has moved on.
         */
        public final View view;

        public KeepScreenOnDisposable(View view) {
            this.view = view;
        }

        @Override
        public final void dispose() {
            view.setKeepScreenOn(false);
        }
    }
}
