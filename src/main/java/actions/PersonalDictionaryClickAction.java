package actions;

import android.view.View;

import app.topview.TopSectionActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The name the typing screen gives the R8-merged class app.topview.TopSectionActionHandler: its
 * kind 1 (any kind but 0) opens the personal dictionary from typingFragment and logs the visit
 * "from_settings". Hands on to it.
 */
public final class PersonalDictionaryClickAction implements Function1<View, Unit> {
  public final TopSectionActionHandler handler;

  public PersonalDictionaryClickAction(int kind, Object target) {
    this.handler = new TopSectionActionHandler(kind, target);
  }

  @Override
  public final Unit invoke(View view) {
    return (Unit) this.handler.invoke(view);
  }
}
