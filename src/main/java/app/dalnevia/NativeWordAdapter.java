/*
 * RecyclerView adapter that lists the user's English-to-native word pairs. In selection mode each
 * row shows a checkbox in place of its delete icon. The selected flag on each UserNativeWord is
 * the shared selection state: the toggle and long-click listeners change it, and after each change
 * the callback receives the current selected count. setSelectionMode rebinds every row, so
 * checkbox and delete icon visibility switch together.
 */
package app.dalnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import utils.ViewUtils;

public final class NativeWordAdapter extends RecyclerView.Adapter {

  /**
   * The list is shared with the holder listeners, which index it by binding position. The adapter
   * keeps the list it was given rather than a copy.
   */
  public final ArrayList<UserNativeWord> words;
  /**
   * Receives the number of selected words after each selection change.
   */
  public final Function1<Integer, Unit> callback;
  /**
   * Read by onBindViewHolder, the toggle listener and NativeWordCallback. Change it only through
   * setSelectionMode so that the rows are rebound.
   */
  public boolean selectionMode;

  public NativeWordAdapter(ArrayList<UserNativeWord> words, Function1<? super Integer, Unit>
                                                    booleanCallback) {
    this.words = words;
    this.callback = (Function1<Integer, Unit>) booleanCallback;
  }

  @Override
  public final int getItemCount() {
    return this.words.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    WordViewHolder wordViewHolder = (WordViewHolder) viewHolder;
    UserNativeWord nativeWord = this.words.get(position);
    wordViewHolder.englishWordView.setText(nativeWord.getEnglishWord());
    wordViewHolder.nativeWordView.setText(nativeWord.getNativeWord());
    // The checkbox state always comes from the word's selected flag, so a recycled row never keeps
    // the check of the word it showed before.
    wordViewHolder.checkBox.setChecked(nativeWord.selected);
    if (this.selectionMode) {
      wordViewHolder.checkBox.setVisibility(View.VISIBLE);
      wordViewHolder.deleteButton.setVisibility(View.GONE);
      return;
    }
    wordViewHolder.checkBox.setVisibility(View.GONE);
    wordViewHolder.deleteButton.setVisibility(View.VISIBLE);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return
      new WordViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.item_user_native_word, viewGroup, false)));
  }

  /**
   * Returns a new list of the words whose selected flag is set, in list order. The list is empty
   * when nothing is selected.
   */
  public final ArrayList getSelectedWords() {
    ArrayList arrayList = new ArrayList();
    Iterator iterator = ((Collection)this.words).iterator();

    while(iterator.hasNext()) {
      Object e = iterator.next();
      UserNativeWord nativeWord = (UserNativeWord) e;
      if (nativeWord.selected) {
        arrayList.add(e);
      }
    }

    return arrayList;
  }

  public final void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    // Leaving selection mode clears every selected flag, so entering it again starts with nothing
    // checked.
    if (!selectionMode) {
      Iterator iterator = ((Collection)this.words).iterator();

      while(iterator.hasNext()) {
        Object element = iterator.next();
        ((UserNativeWord) element).selected = false;
      }
    }

    // All rows are rebound, because each row's checkbox and delete icon visibility depend on the
    // mode.
    notifyItemRangeChanged(0, this.words.size(), null);

  }


  /**
   * Holds one row's views. It wires the row click, the long click and the delete icon click to
   * listeners that look up the row's current binding position when they fire.
   */
  public final class WordViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final TextView nativeWordView;
    public final TextView englishWordView;
    public final CheckBox checkBox;
    public final ImageView deleteButton;

    public WordViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      nativeWordView = (TextView) itemView.findViewById(R.id.tvNativeWord);
      englishWordView = (TextView) itemView.findViewById(R.id.tvEnglishWord);
      checkBox = (CheckBox) itemView.findViewById(R.id.cb);
      deleteButton = (ImageView) itemView.findViewById(R.id.ivDelete);

      ViewUtils.setClickListener(itemView, new NativeWordToggleClickListener(NativeWordAdapter.this, this));
      itemView.setOnLongClickListener(new WordLongClickListener(NativeWordAdapter.this, this));
      ViewUtils.setClickListener(deleteButton, new WordDeleteClickListener(NativeWordAdapter.this, this));
    }

    /**
     * Marks the word at the holder's current position as selected and reports the new count.
     * Unlike the toggle listener, it never unselects a word, and it does not notify the adapter to
     * rebind.
     */
    public static final void selectWord(NativeWordAdapter adapter, WordViewHolder holder) {
      adapter.words.get(holder.getBindingAdapterPosition()).selected = true;
      adapter.callback.invoke(adapter.getSelectedWords().size());
    }
  }
}
