package com.ixtebex.home.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AbstractComposeView;

import app.navigation.HomeBottomNavContent;
import app.navigation.HomeBottomNavStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The home screen's bottom bar (Layouts, Themes, Settings), drawn in Compose by
 * app.navigation.BottomNavBarKt from the selected tab; a tap selects its tab and tells the home
 * screen, which pages to it.
 */
public final class HomeBottomNavigation extends AbstractComposeView {
  public static final int STABILITY = 0;

  /** The selected tab, which the bar collects as state. */
  public final MutableStateFlow<Integer> selectedItemIndex = StateFlowKt.MutableStateFlow(0);
  private Function1<? super Integer, ?> onScreenSelected;

  public HomeBottomNavigation(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  /** Told the index of the tab the user taps, before the bar marks it selected. */
  public void setOnScreenSelected(Function1<? super Integer, ?> listener) {
    this.onScreenSelected = listener;
  }

  public int getSelectedTab() {
    return selectedItemIndex.getValue();
  }

  /** Selects tab from code; the listener hears of a tab newly selected. */
  public void setSelectedTab(int tab) {
    boolean changed = tab != getSelectedTab();
    selectedItemIndex.setValue(tab);
    if (changed && onScreenSelected != null) onScreenSelected.invoke(tab);
  }

  /** A tap on a tab of the bar. */
  public void selectScreen(int index) {
    if (onScreenSelected != null) onScreenSelected.invoke(index);
    selectedItemIndex.setValue(index);
  }

  @Override
  public void Content(Composer composer, int changed) {
    content(changed, composer);
  }

  public final void content(int changed, Composer composer) {
    Composer restart = composer.startRestartGroup(-1402853141);
    if ((changed & 1) != 0 || !restart.getSkipping()) {
      ComposableLambdaKt.composableLambda(restart, 1861284339, true, new HomeBottomNavContent(this)).invoke(restart, 0);
    } else {
      restart.skipToGroupEnd();
    }
    ScopeUpdateScope scope = restart.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new HomeBottomNavStep(this, changed));
    }
  }

  /** The bar's reference to selectScreen, as Kotlin makes one for {@code ::selectScreen}. */
  public static final class SelectScreenReference extends FunctionReferenceImpl implements Function1 {
    public SelectScreenReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object index) {
      ((HomeBottomNavigation) this.receiver).selectScreen((Integer) index);
      return Unit.INSTANCE;
    }
  }
}
