/*
 * Composable bottom navigation bar that hides itself according to a Boolean state. It keeps a
 * remembered state that starts false, attaches a disposable effect built from the local Android
 * view and that state, and shows the bar contents through AnimatedVisibility only while the state
 * is false. The enter and exit transitions each combine a slide, an expand or shrink, and a fade,
 * and are built once and remembered.
 */
package app.navigation;

import a0.b0_2;
import a0.c0_2;
import a0.d0_2;
import a0.f0_2;
import a0.g0_2;
import a0.h0_2;
import a0.i0_2;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Spring;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavBarKt {
  public static final void BottomNavBar(final Integer selectedIndex, final Function1<? super Integer, Unit> onItemSelected, final Composer composeScope, final int i) {
    Composer composer = composeScope.startRestartGroup(-1096137723);
    // The index adds 4 if Compose reports it changed and 2 if not; the callback adds 32 or 16.
    // Both are merged with the caller flags in i.
    int dirty = (composer.changed(selectedIndex) ? 4 : 2) | i | (composer.changedInstance(onItemSelected) ? 32 : 16);
    // The body is skipped only when both parameters are unchanged (2 | 16 = 18), the low bit of i
    // is clear and the composer allows skipping. A changed index gives 4 | 16 = 20, and 20 & 19 =
    // 16, so the body runs.
    if ((dirty & 19) != 18 || !composer.getSkipping()) {
      Object objG = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The state is created once, on first composition, and survives recomposition; it starts
      // false, so the bar is visible at first.
      if (objG == empty) {
        objG = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(objG);
      }
      MutableState boolState = (MutableState) objG;
      View localView = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
      // The effect object is rebuilt when a different view instance arrives, and DisposableEffect
      // is keyed on that view, so the old effect is disposed and a new one started.
      boolean changedPredraw = composer.changedInstance(localView);
      Object preDrawEffect = composer.rememberedValue();
      if (changedPredraw || preDrawEffect == empty) {
        preDrawEffect = new PreDrawEffect(localView, boolState);
        composer.updateRememberedValue(preDrawEffect);
      }
      EffectsKt.DisposableEffect(localView, (Function1) preDrawEffect, composer, 0);
      Object enter = composer.rememberedValue();
      Alignment endAlignment = Alignment.Companion.getCenter();
      Alignment topAlignment = Alignment.Companion.getBottomCenter();
      Alignment.Vertical startAlignment = Alignment.Companion.getBottom();
      Alignment flexibleStartAlignment = Alignment.Companion.getTopCenter();
      Alignment.Vertical centredEndAlignment = Alignment.Companion.getTop();
      // The enter transition is built only while its slot is empty, that is on first composition,
      // and is then reused.
      if (enter == empty) {
        FiniteAnimationSpec<Float> spec = AnimationSpecKt.spring(1.0F, Spring.StiffnessMediumLow, null);
        long one = 1;
        // Packs 1 into both 32-bit halves of a long, giving 0x0000000100000001.
        long offset = one << 32 | one & 0xffffffffL;
        FiniteAnimationSpec offsetSlideSpec = b0.o_2.b(1, new a3.m_2(offset));
        g0_2 fullSlidePositionKeyframe = new g0_2(f0_2.y);
        EnterTransition fullSlideIn = EnterExitTransitionKt.slideIn(offsetSlideSpec, fullSlidePositionKeyframe);
        FiniteAnimationSpec expandSpec = b0.o_2.b(1, new a3.p_2(offset));
        // The first comparison tests a value against itself and is always true, so expansion
        // starts from TopCenter.
        Alignment expandFrom = Intrinsics.areEqual(centredEndAlignment, centredEndAlignment) ? flexibleStartAlignment : Intrinsics.areEqual(centredEndAlignment, startAlignment) ? topAlignment : endAlignment;
        c0_2 zeroFractionKeyframe = new c0_2(b0_2.y);
        EnterTransition slideFade = fullSlideIn.plus(EnterExitTransitionKt.expandIn(expandSpec, expandFrom, true, zeroFractionKeyframe));
        FiniteAnimationSpec zeroAlphaSpec = b0.o_2.b(5, null);
        // (1 & 2) is 0, so the fade starts at alpha 0.3.
        float initialAlpha = (1 & 2) != 0 ? 0.0F : 0.3F;
        enter = slideFade.plus(EnterExitTransitionKt.fadeIn(zeroAlphaSpec, initialAlpha));
        composer.updateRememberedValue(enter);
      }
      EnterTransition dialogEnterFromBottomLeft = (EnterTransition) enter;
      Object obj = composer.rememberedValue();
      // The exit transition mirrors the enter one and is likewise built once, on first
      // composition.
      if (obj == empty) {
        FiniteAnimationSpec<Float> spec2 = AnimationSpecKt.spring(1.0F, Spring.StiffnessMediumLow, null);
        long one2 = 1;
        long offset2 = one2 & 0xffffffffL | one2 << 32;
        FiniteAnimationSpec offsetSlideSpec2 = b0.o_2.b(1, new a3.m_2(offset2));
        i0_2 fullSlidePositionKeyframe2 = new i0_2(h0_2.y);
        ExitTransition fullSlideOut = EnterExitTransitionKt.slideOut(offsetSlideSpec2, fullSlidePositionKeyframe2);
        FiniteAnimationSpec shrinkSpec = b0.o_2.b(1, new a3.p_2(offset2));
        // Bottom is not Top, and Bottom equals itself, so shrinking goes toward BottomCenter; the
        // fade below ends at alpha 0.
        Alignment shrinkTowards = Intrinsics.areEqual(startAlignment, centredEndAlignment) ? flexibleStartAlignment : Intrinsics.areEqual(startAlignment, startAlignment) ? topAlignment : endAlignment;
        a0.e0_2 zeroFractionKeyframe2 = new a0.e0_2(d0_2.y);
        ExitTransition slideFade2 = fullSlideOut.plus(EnterExitTransitionKt.shrinkOut(shrinkSpec, shrinkTowards, true, zeroFractionKeyframe2));
        FiniteAnimationSpec alphaAnimationSpec = b0.o_2.b(5, null);
        ExitTransition dialogExitToBottomRight = slideFade2.plus(EnterExitTransitionKt.fadeOut(alphaAnimationSpec, 0.0F));
        composer.updateRememberedValue(dialogExitToBottomRight);
        obj = dialogExitToBottomRight;
      }
      ExitTransition exitTransition = (ExitTransition) obj;
      // Visibility is the negated state, so the bar animates out when the state becomes true and
      // back in when it returns to false; the content lambda captures the current index and
      // callback.
      AnimatedVisibilityKt.AnimatedVisibility(!((Boolean) boolState.getValue()), null, dialogEnterFromBottomLeft, exitTransition, null, (Function3) ComposableLambdaKt.composableLambda(composer, -168535507, true, new BottomBarContent(selectedIndex, onItemSelected)), composer, 200064, 18);
    } else {
      composer.skipToGroupEnd();
    }
    // A null scope means nothing needs registering; otherwise the restarter is stored so that this
    // scope can rerun BottomNavBar on its own.
    ScopeUpdateScope updateScope = composer.endRestartGroup();
    if (updateScope != null) {
      updateScope.updateScope(new BottomBarRestarter(selectedIndex, onItemSelected, i));
    }
  }
}
