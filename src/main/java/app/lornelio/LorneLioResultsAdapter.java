/*
 * Backs the emoji search results grid with a list of result items. Emoji items are bound into
 * EmojiResultViewHolder, and placeholders are bound into an empty PlaceholderViewHolder.
 * getItemViewType and onCreateViewHolder share the view type codes 0 and 2. Binding installs a
 * debounced click listener and, for removable or long-pressable emojis, a long-click listener that
 * goes through actionHandler; removeDismissedItems refreshes the affected rows afterwards. Callers
 * such as the controller's reset assign items directly and must then notify the adapter
 * themselves.
 */
package app.lornelio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiText;
import app.emojilisteners.EmojiResultListener;
import app.emojimodel.EmojiItem;
import app.emojisettings.EmojiSettings;
import app.tiles.ui.ItemClickListener;
import app.viewhelpers.ConditionalLongClickListener;

import autofill.PremiumFeedbackCallback;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;

import app.callbacks.ConfigHelpers;
import logging.LogUtils;

import uicommon.ClickDebouncer;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class LorneLioResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Every element is cast to ResultItem in removeDismissedItems and onBindViewHolder, so storing
   * anything else here throws ClassCastException.
   */
  public ArrayList items;
  public final EmojiSettings actionHandler;
  public final EmojiResultListener removalReporter;

  public final class EmojiResultViewHolder extends RecyclerView.ViewHolder {
    public final CustomEmojiTextView titleView;
    public final ImageView skinToneView;
    /**
     * Lets listeners that are given only the holder reach the adapter's items, actionHandler and
     * removalReporter.
     */
    public final LorneLioResultsAdapter adapter =
        LorneLioResultsAdapter.this;

    public EmojiResultViewHolder(View view) {
      super(view);
      this.titleView = view.findViewById(R.id.title);
      this.skinToneView = view.findViewById(R.id.ivSkinTone);
      TextView emojiView = this.titleView.emojiTextView;
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so both inner views show 24dp text that does not
      // follow the user's font scale.
      emojiView.setTextSize(1, 24.0f);
      TextView textView = this.titleView.textView;
      textView.setTextSize(1, 24.0f);
    }
  }

  public static final class PlaceholderItem implements ResultItem {}

  public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Equality and hash depend only on the wrapped emoji, so two wrappers of equal emojis compare
   * equal.
   */
  public static final class EmojiResultItem extends xt.a_2 implements ResultItem {
    public final EmojiItem emoji;

    public EmojiResultItem(EmojiItem item) {
      this.emoji = item;
    }

    @Override
    public final boolean equals(Object obj) {
      if (!(obj instanceof EmojiResultItem)) {
        return false;
      }
      EmojiResultItem emojiResultItem = (EmojiResultItem) obj;
      return Objects.equals(this.emoji, emojiResultItem.emoji);
    }

    @Override
    public final int hashCode() {
      return Objects.hashCode(this.emoji);
    }

    @Override
    public final String toString() {
      Object[] objArr = {this.emoji};
      // The name string "a" split on semicolons gives a single name, so the result reads
      // EmojiResultItem[a=…] followed by the emoji's own toString.
      String[] strArr = "a".length() == 0 ? new String[0] : "a".split(";");
      StringBuilder sb = new StringBuilder();
      sb.append(EmojiResultItem.class.getSimpleName());
      sb.append("[");
      for (int i = 0; i < strArr.length; i++) {
        sb.append(strArr[i]);
        sb.append("=");
        sb.append(objArr[i]);
        if (i != strArr.length - 1) {
          sb.append(", ");
        }
      }
      sb.append("]");
      return sb.toString();
    }
  }

  public interface ResultItem {
  }

  public LorneLioResultsAdapter(ArrayList items, EmojiResultListener removalReporter,
      EmojiSettings actionHandler) {
    // The argument is not kept: the adapter stores a new list of new wrappers, so later changes to
    // the argument do not show here.
    this.items = wrapItems(items);
    this.removalReporter = removalReporter;
    this.actionHandler = actionHandler;
  }

  /**
   * Calls tryDismiss(false) on every emoji item and redraws each one whose shown emoji changed.
   */
  public static void removeDismissedItems(LorneLioResultsAdapter adapter) {
    // Placeholders fail the instanceof test and are skipped. Each changed row is notified at its
    // own index, so the list size and order never change here.
    for (int i = 0; i < adapter.items.size(); i++) {
      ResultItem resultItem = (ResultItem) adapter.items.get(i);
      if ((resultItem instanceof EmojiResultItem) &&
          ((EmojiResultItem) resultItem).emoji.tryDismiss(false)) {
        adapter.notifyItemChanged(i);
      }
    }
  }

  public static ArrayList wrapItems(List list) {
    // Each element must be an EmojiItem; a placeholder or any other type throws ClassCastException
    // in the loop. An empty list gives an empty result.
    ArrayList arrayList = new ArrayList();
    for (EmojiItem item :
        (List<EmojiItem>) list) {
      arrayList.add(new EmojiResultItem(item));
    }
    return arrayList;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Placeholder rows have nothing to bind.
    if (!(holder instanceof EmojiResultViewHolder)) {
      return;
    }
    EmojiResultViewHolder viewHolder = (EmojiResultViewHolder) holder;
    View itemView = viewHolder.itemView;
    ResultItem resultItem = (ResultItem) viewHolder.adapter.items.get(position);
    // The cast holds because EmojiResultViewHolder is only created for view type 0, which
    // getItemViewType returns for non-placeholder items.
    EmojiItem emojiItem = ((EmojiResultItem) resultItem).emoji;
    String title = EmojiText.display(emojiItem.code);
    boolean isRemovable = emojiItem.isRemovable();
    viewHolder.titleView.setText(title);
    // 0 is View.VISIBLE and 8 is View.GONE, so the skin tone mark shows only for emojis that take
    // a skin tone.
    viewHolder.skinToneView.setVisibility(isRemovable ? 0 : 8);
    ItemClickListener itemClickListener =
        new ItemClickListener(viewHolder, emojiItem, title, position, 1);
    itemView.getClass();
    long j = 300;
    ClickDebouncer.Companion.setOnClickListener(itemView, itemClickListener, j, false, true);
    // The else branch clears the long-click listener because a recycled view may still carry one
    // from a removable emoji bound earlier.
    if (isRemovable || emojiItem.isLongPressable()) {
      // Mode 0 selects the emoji branch of ResultLongClickListener.
      ResultLongClickListener longClickListener2 =
          new ResultLongClickListener(viewHolder, emojiItem, position, 0);
      itemView.setOnLongClickListener(new ConditionalLongClickListener(true, longClickListener2));
    } else {
      itemView.setOnLongClickListener(null);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only 0 and 2 come from getItemViewType; any other type is logged with its number and yields
    // null.
    if (viewType != 0) {
      if (viewType == 2) {
        return new PlaceholderViewHolder(PremiumFeedbackCallback.inflateView(parent,
            R.layout.emoji_search_result_dummy_item, parent, false));
      }
      LogUtils.reportError(ConfigHelpers.concatIndex(viewType, "Unexpected viewType: "));
      return null;
    }
    return new EmojiResultViewHolder(PremiumFeedbackCallback.inflateView(parent,
        R.layout.emoji_search_result_item, parent, false));
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int i) {
    // Must agree with onCreateViewHolder: 2 for placeholders and 0 for everything else.
    return this.items.get(i) instanceof PlaceholderItem ?
        2 : 0;
  }
}
