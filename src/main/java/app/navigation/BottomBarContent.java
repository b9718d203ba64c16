/*
 * Composable body for the bottom bar, run inside the animated-visibility scope. It builds a
 * full-width box painted with the page background colour and a line along its top, places an
 * evenly spaced row inside it, and emits three option rows labelled Layouts, Themes and Settings.
 * The selected index decides which row is marked selected, and every click handler is built around
 * the one shared callback.
 */
package app.navigation;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;

import app.ui2.h2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import updater.Updater;

public final class BottomBarContent implements Function3 {
  /**
   * Index of the highlighted entry: 0, 1 and 2 select Layouts, Themes and Settings, and null or
   * any other value selects none.
   */
  public final Integer selectedIndex;
  /**
   * Callback wrapped by all three click handlers; when Compose sees a new instance, the handlers
   * are rebuilt.
   */
  public final Function1 onItemSelected;

  public BottomBarContent(final Integer num, final Function1 callback) {
    this.selectedIndex = num;
    this.onItemSelected = callback;
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
    AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
    Composer composeScope = (Composer) obj2;

    ((Integer) obj3).getClass();
    animatedScope.getClass();
    // The colour is resolved on every run, so a theme change reaches the background drawer below.
    long backgroundColor = ColorResources_androidKt.colorResource(com.clusterdev.malayalamkeyboard.R.color.app_page_background, composeScope, 0);
    Modifier.Companion modifier = Modifier.Companion;
    Modifier barModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(modifier, 1.0F), 74);
    // The drawer is remembered and rebuilt only on first composition, when the slot holds the
    // empty marker, or when the colour changed, so recompositions with the same colour reuse one
    // instance.
    boolean colorChanged = composeScope.changed(backgroundColor);
    Object drawer = composeScope.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    if (colorChanged || drawer == empty) {
      drawer = new BackgroundDrawer(backgroundColor);
      composeScope.updateRememberedValue(drawer);
    }
    Modifier backgroundModifier = DrawModifierKt.drawBehind(barModifier, (Function1) drawer);
    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
    long boxHash = composeScope.getCompoundKeyHash();
    // Folds the 64-bit compound key into an int by XORing its high half into its low half; for
    // example 0x0000000100000002 becomes 3.
    int boxKey = (int) (boxHash ^ boxHash >>> 32);
    CompositionLocalMap boxLocals = composeScope.getCurrentCompositionLocalMap();
    Modifier boxModifier = ComposedModifierKt.materializeModifier(composeScope, backgroundModifier);
    ComposeUiNode.Companion.getClass();
    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    if (composeScope.getApplier() == null) {
      ComposablesKt.invalidApplier();
      throw null;
    }
    // Opens the box node: on first composition a new layout node is created, otherwise the
    // existing one is reused and only changed properties are applied by the setters below.
    composeScope.startReusableNode();
    if (composeScope.getInserting()) {
      composeScope.createNode(nodeFactory);
    } else {
      composeScope.useNode();
    }
    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    Updater.set(boxPolicy, setPolicy, composeScope);
    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    Updater.set(boxLocals, setLocals, composeScope);
    Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
    // The key hash is written on insertion or when it differs from the remembered one, which
    // avoids a redundant update.
    if (composeScope.getInserting() || !Intrinsics.areEqual(composeScope.rememberedValue(), boxKey)) {
      KeyHashes.apply(boxKey, composeScope, boxKey, setKey);
    }
    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    Updater.set(boxModifier, setModifier, composeScope);
    // The row fills the box's width, spaces the three options evenly and aligns them to the top;
    // it becomes a child because the box node is still open.
    Modifier rowModifier = androidx.compose.foundation.layout.f_2.b(modifier, 1.0F);
    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getTop(), composeScope, 6);
    long rowHash = composeScope.getCompoundKeyHash();
    int rowKey = (int) (rowHash ^ rowHash >>> 32);
    CompositionLocalMap rowLocals = composeScope.getCurrentCompositionLocalMap();
    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composeScope, rowModifier);
    if (composeScope.getApplier() == null) {
      ComposablesKt.invalidApplier();
      throw null;
    }
    composeScope.startReusableNode();
    if (composeScope.getInserting()) {
      composeScope.createNode(nodeFactory);
    } else {
      composeScope.useNode();
    }
    Updater.set(rowPolicy, setPolicy, composeScope);
    Updater.set(rowLocals, setLocals, composeScope);
    if (composeScope.getInserting() || !Intrinsics.areEqual(composeScope.rememberedValue(), rowKey)) {
      KeyHashes.apply(rowKey, composeScope, rowKey, setKey);
    }
    Updater.set(rowMaterialized, setModifier, composeScope);
    Integer num = this.selectedIndex;
    // A null index compares false for every option, so no option is highlighted.
    boolean layoutsSelected = num != null && num.intValue() == 0;
    Function1 callback = this.onItemSelected;
    boolean changed = composeScope.changed(callback);
    Object layoutsClick = composeScope.rememberedValue();
    // Like the drawer, each click handler is remembered in its own slot and rebuilt only when the
    // callback instance changes.
    if (changed || layoutsClick == empty) {
      layoutsClick = new FirstItemClick(callback);
      composeScope.updateRememberedValue(layoutsClick);
    }
    OptionRowKt.OptionRow(com.clusterdev.malayalamkeyboard.R.drawable.ic_home_v3, "Layouts", (Function0) layoutsClick, null, layoutsSelected, composeScope, 390);
    boolean themesSelected = num != null && num.intValue() == 1;
    boolean changed2 = composeScope.changed(callback);
    Object themesClick = composeScope.rememberedValue();
    if (changed2 || themesClick == empty) {
      themesClick = new h2_2(1, callback);
      composeScope.updateRememberedValue(themesClick);
    }
    OptionRowKt.OptionRow(com.clusterdev.malayalamkeyboard.R.drawable.ic_themes, "Themes", (Function0) themesClick, null, themesSelected, composeScope, 390);
    boolean settingsSelected = num != null && num.intValue() == 2;
    boolean changed3 = composeScope.changed(callback);
    Object settingsClick = composeScope.rememberedValue();
    if (changed3 || settingsClick == empty) {
      settingsClick = new d0.i2_2(1, callback);
      composeScope.updateRememberedValue(settingsClick);
    }
    OptionRowKt.OptionRow(com.clusterdev.malayalamkeyboard.R.drawable.ic_settings_v3, "Settings", (Function0) settingsClick, null, settingsSelected, composeScope, 390);
    // Closes the row node and then the box node, matching the two startReusableNode calls in
    // reverse order.
    composeScope.endNode();
    composeScope.endNode();
    return Unit.INSTANCE;
  }
}
