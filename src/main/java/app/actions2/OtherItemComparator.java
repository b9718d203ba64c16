/*
 * Orders other-keyboard items by keyboardName with String.compareTo, which is case-sensitive.
 */
package app.actions2;

import java.util.Comparator;

public final class OtherItemComparator<T> implements Comparator {

  @Override
  public final int compare(Object a, Object b) {
    OtherInputMethodItem itemA = (OtherInputMethodItem) a;
    OtherInputMethodItem itemB = (OtherInputMethodItem) b;

    return itemA.keyboardName.compareTo(itemB.keyboardName);
  }
}
