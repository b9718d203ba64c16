package app.navigation;

import a3.u_2;

import app.ui2.h2_2;

import d2.y_2;

import f2.e0_2$a;
import f2.g_2$a_2$a;
import f2.g_2$a_2$b;
import f2.g_2$a_2$c;
import f2.g_2$a_2$d;

import h0.d1_2;
import h0.f1_2;
import h0.k1_2;

import nu.q_2;

import s0.i2_2;

import zt.e0_2;

/**
 * Content of the animated bottom bar: a full-width box with a line drawn along its top edge,
 * holding a row of three items.
 */
public final class BottomBarContent implements q_2 {
  public final Integer selectedIndex;
  public final nu.l_2 onItemSelected;

  public BottomBarContent(final Integer num, final nu.l_2 callback) {
    this.selectedIndex = num;
    this.onItemSelected = callback;
  }

  @Override
  public final Object h(final Object obj, final Object obj2, final Object obj3) {
    a0.m_2 animatedScope = (a0.m_2) obj;
    s0.l_2 composeScope = (s0.l_2) obj2;

    ((Integer) obj3).getClass();
    animatedScope.getClass();
    long backgroundColor = k2.a_2.a(com.clusterdev.malayalamkeyboard.R.color.app_page_background, composeScope);
    f1.h_2.a_2 modifier = f1.h_2.a_2.a;
    f1.h_2 barModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(modifier, 1.0F), 74);
    // The drawer is cached and rebuilt only when the background colour changes or nothing is
    // stored yet.
    boolean colorChanged = composeScope.j(backgroundColor);
    Object drawer = composeScope.g();
    Object empty = s0.l_2.a_2.a;
    if (colorChanged || drawer == empty) {
      drawer = new BackgroundDrawer(backgroundColor);
      composeScope.D(drawer);
    }
    f1.h_2 backgroundModifier = androidx.compose.ui.draw.a_2.a(barModifier, (nu.l_2) drawer);
    y_2 boxPolicy = h0.h_2.d(f1.c_2.a_2.e, false);
    long boxHash = composeScope.x();
    // Folds the 64-bit value into an int by XORing its high and low halves, e.g.
    // 0x0000000100000002 gives 3.
    int boxKey = (int) (boxHash ^ boxHash >>> 32);
    i2_2 boxLocals = composeScope.z();
    f1.h_2 boxModifier = f1.g_2.b(backgroundModifier, composeScope);
    f2.g_2.m.getClass();
    e0_2$a nodeFactory = f2.g_2.a_2.b_4;
    // A null from v() ends the call with an exception, and nothing below runs.
    if (composeScope.v() == null) {
      u_2.t();
      throw null;
    }
    composeScope.u();
    if (composeScope.m()) {
      composeScope.L(nodeFactory);
    } else {
      composeScope.A();
    }
    g_2$a_2$b setPolicy = f2.g_2.a_2.f;
    c3.c_2.f(boxPolicy, setPolicy, composeScope);
    g_2$a_2$d setLocals = f2.g_2.a_2.e_4;
    c3.c_2.f(boxLocals, setLocals, composeScope);
    g_2$a_2$a setKey = f2.g_2.a_2.g;
    // The key is written on the first pass or whenever the stored value differs from boxKey.
    if (composeScope.m() || !ou.j.a(composeScope.g(), boxKey)) {
      k1_2.a(boxKey, composeScope, boxKey, setKey);
    }
    g_2$a_2$c setModifier = f2.g_2.a_2.d_4;
    c3.c_2.f(boxModifier, setModifier, composeScope);
    f1.h_2 rowModifier = androidx.compose.foundation.layout.f_2.b(modifier, 1.0F);
    f1_2 rowPolicy = d1_2.a(h0.b.f, f1.c_2.a_2.j, composeScope, 6);
    long rowHash = composeScope.x();
    int rowKey = (int) (rowHash ^ rowHash >>> 32);
    i2_2 rowLocals = composeScope.z();
    f1.h_2 rowMaterialized = f1.g_2.b(rowModifier, composeScope);
    if (composeScope.v() == null) {
      u_2.t();
      throw null;
    }
    composeScope.u();
    if (composeScope.m()) {
      composeScope.L(nodeFactory);
    } else {
      composeScope.A();
    }
    c3.c_2.f(rowPolicy, setPolicy, composeScope);
    c3.c_2.f(rowLocals, setLocals, composeScope);
    if (composeScope.m() || !ou.j.a(composeScope.g(), rowKey)) {
      k1_2.a(rowKey, composeScope, rowKey, setKey);
    }
    c3.c_2.f(rowMaterialized, setModifier, composeScope);
    Integer num = this.selectedIndex;
    // Index 0 selects Layouts, 1 Themes and 2 Settings; null or any other value highlights no
    // item.
    boolean layoutsSelected = num != null && num.intValue() == 0;
    nu.l_2 callback = this.onItemSelected;
    // Each click handler is cached and rebuilt only when the callback changes.
    boolean changed = composeScope.J(callback);
    Object layoutsClick = composeScope.g();
    if (changed || layoutsClick == empty) {
      // FirstItemClick always reports 0, which must match the index tested for Layouts above.
      layoutsClick = new FirstItemClick(callback);
      composeScope.D(layoutsClick);
    }
    OptionRowKt.OptionRow(com.clusterdev.malayalamkeyboard.R.drawable.ic_home_v3, "Layouts", (nu.a_2) layoutsClick, null, layoutsSelected, composeScope, 390);
    boolean themesSelected = num != null && num.intValue() == 1;
    boolean changed2 = composeScope.J(callback);
    Object themesClick = composeScope.g();
    if (changed2 || themesClick == empty) {
      themesClick = new h2_2(1, callback);
      composeScope.D(themesClick);
    }
    OptionRowKt.OptionRow(com.clusterdev.malayalamkeyboard.R.drawable.ic_themes, "Themes", (nu.a_2) themesClick, null, themesSelected, composeScope, 390);
    boolean settingsSelected = num != null && num.intValue() == 2;
    boolean changed3 = composeScope.J(callback);
    Object settingsClick = composeScope.g();
    if (changed3 || settingsClick == empty) {
      settingsClick = new d0.i2_2(1, callback);
      composeScope.D(settingsClick);
    }
    OptionRowKt.OptionRow(com.clusterdev.malayalamkeyboard.R.drawable.ic_settings_v3, "Settings", (nu.a_2) settingsClick, null, settingsSelected, composeScope, 390);
    // These pair with the two u() calls above, closing the row first and then the box.
    composeScope.I();
    composeScope.I();
    return e0_2.a;
  }
}
