package app.navigation;

import a0.b0_2;
import a0.c0_2;
import a0.d0_2;
import a0.f0_2;
import a0.g0_2;
import a0.h0_2;
import a0.i0_2;
import a0.k0_2;
import a0.l0_2;
import a0.m0_2;
import a0.n0_2;
import a0.o0_2;
import a0.v_2;
import a0.y0_2;

import android.view.View;

import b0.k1_2;

import s0.q1_2;
import s0.q2_2;
import s0.v0_2;

import zt.e0_2;

public final class BottomNavBarKt {
  public static final void BottomNavBar(final Integer selectedIndex, final nu.l_2<? super Integer, e0_2> onItemSelected, final s0.l_2 composeScope, final int i) {
    s0.p_2 composer = composeScope.s(-1096137723);
    // Changed arguments set 4 and 32, unchanged ones set 2 and 16, and the result is merged with
    // i.
    int dirty = (composer.J(selectedIndex) ? 4 : 2) | i | (composer.l(onItemSelected) ? 32 : 16);
    // 19 covers bits 1, 2 and 16, so the test is false only when both arguments are unchanged and
    // bit 1 is clear; in that case the else branch runs.
    if (composer.B(dirty & 1, (dirty & 19) != 18)) {
      Object objG = composer.g();
      Object empty = s0.l_2.a_2.a;
      // The flag is created once with false and kept across recompositions.
      if (objG == empty) {
        objG = e3.g_2.d(Boolean.FALSE);
        composer.D(objG);
      }
      q1_2 boolState = (q1_2) objG;
      View localView = (View) composer.n(androidx.compose.ui.platform.d_2.f_4);
      boolean changedPredraw = composer.l(localView);
      Object preDrawEffect = composer.g();
      // The pre-draw effect is rebuilt when the local view changes.
      if (changedPredraw || preDrawEffect == empty) {
        preDrawEffect = new PreDrawEffect(localView, boolState);
        composer.D(preDrawEffect);
      }
      v0_2.b(localView, (nu.l_2) preDrawEffect, composer);
      Object enter = composer.g();
      f1.d_2 endAlignment = f1.c_2.a_2.e;
      f1.d_2 topAlignment = f1.c_2.a_2.h;
      f1.d_2.b startAlignment = f1.c_2.a_2.l;
      f1.d_2 flexibleStartAlignment = f1.c_2.a_2.b;
      f1.d_2.b centredEndAlignment = f1.c_2.a_2.j;
      if (enter == empty) {
        k1_2<Float> spec = v_2.a_5;
        long one = 1;
        // Puts 1 into both 32-bit halves, giving 0x0000000100000001.
        long offset = one << 32 | one & 0xffffffffL;
        k1_2 offsetSlideSpec = b0.o_2.b(1, new a3.m_2(offset));
        g0_2 fullSlidePositionKeyframe = new g0_2(f0_2.y);
        k0_2 fullSlideIn = new l0_2(new y0_2(null, new a0.v0_2(fullSlidePositionKeyframe, offsetSlideSpec), null, null, 61));
        k1_2 expandSpec = b0.o_2.b(1, new a3.p_2(offset));
        f1.d_2 expandFrom = ou.j.a(centredEndAlignment, centredEndAlignment) ? flexibleStartAlignment : ou.j.a(centredEndAlignment, startAlignment) ? topAlignment : endAlignment;
        c0_2 zeroFractionKeyframe = new c0_2(b0_2.y);
        k0_2 slideFade = fullSlideIn.b(new l0_2(new y0_2(null, null, new a0.p_2(expandFrom, zeroFractionKeyframe, expandSpec), null, 59)));
        k1_2 zeroAlphaSpec = b0.o_2.b(5, null);
        // (1 & 2) is always 0, so the initial alpha is always 0.3.
        float initialAlpha = (1 & 2) != 0 ? 0.0F : 0.3F;
        enter = slideFade.b(new l0_2(new y0_2(new o0_2(initialAlpha, zeroAlphaSpec), null, null, null, 62)));
        composer.D(enter);
      }
      k0_2 dialogEnterFromBottomLeft = (k0_2) enter;
      Object obj = composer.g();
      // Like the enter transition, the exit transition is built once and then reused from the
      // cache.
      if (obj == empty) {
        k1_2<Float> spec2 = v_2.a_5;
        long one2 = 1;
        long offset2 = one2 & 0xffffffffL | one2 << 32;
        k1_2 offsetSlideSpec2 = b0.o_2.b(1, new a3.m_2(offset2));
        i0_2 fullSlidePositionKeyframe2 = new i0_2(h0_2.y);
        m0_2 fullSlideOut = new n0_2(new y0_2(null, new a0.v0_2(fullSlidePositionKeyframe2, offsetSlideSpec2), null, null, 61));
        k1_2 shrinkSpec = b0.o_2.b(1, new a3.p_2(offset2));
        f1.d_2 shrinkTowards = ou.j.a(startAlignment, centredEndAlignment) ? flexibleStartAlignment : ou.j.a(startAlignment, startAlignment) ? topAlignment : endAlignment;
        a0.e0_2 zeroFractionKeyframe2 = new a0.e0_2(d0_2.y);
        m0_2 slideFade2 = fullSlideOut.b(new n0_2(new y0_2(null, null, new a0.p_2(shrinkTowards, zeroFractionKeyframe2, shrinkSpec), null, 59)));
        k1_2 alphaAnimationSpec = b0.o_2.b(5, null);
        m0_2 dialogExitToBottomRight = slideFade2.b(new n0_2(new y0_2(new o0_2(0.0F, alphaAnimationSpec), null, null, null, 62)));
        composer.D(dialogExitToBottomRight);
        obj = dialogExitToBottomRight;
      }
      m0_2 exitTransition = (m0_2) obj;
      // The bar is shown only while the flag is false, meaning the type-8 insets are not visible.
      androidx.compose.animation.a_2.b(!((Boolean) boolState.getValue()), null, dialogEnterFromBottomLeft, exitTransition, null, a1.e_2.b(-168535507, new BottomBarContent(selectedIndex, onItemSelected), composer), composer, 200064);
    } else {
      composer.w();
    }
    q2_2 updateScope = composer.V();
    if (updateScope != null) {
      // Registers a restarter that re-runs this function with the same index and callback.
      updateScope.d = new BottomBarRestarter(selectedIndex, onItemSelected, i);
    }
  }
}
