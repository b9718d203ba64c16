package app.ui.list;

import java.util.List;

/** Shows one item of a list at a time; position is the item shown, bind shows it. */
public abstract class ItemHolder {
  public int position;

  public abstract void bind(List list);
}
