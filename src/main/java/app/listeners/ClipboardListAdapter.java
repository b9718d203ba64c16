/*
 * RecyclerView adapter that renders whatever ClipboardListState is currently held in state. It
 * starts with an empty list and no highlight. onCreateViewHolder builds one ClipViewHolder per
 * row, and onBindViewHolder derives the per-row flags from the state each time.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

import id.ClipItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import app.ui.ClipboardItemBinding;

public final class ClipboardListAdapter extends RecyclerView.Adapter {

  // What view of the list of clips should be rendered?
  public ClipboardListState state;

  // What is enabled for clips?
  public final boolean newClipboardEnabled;

  // What actions are the items responsible for?
  public final ClipboardItemActions itemActions;

  public ClipboardListAdapter(
      boolean newClipboardEnabled,
      ClipboardItemActions itemActions) {
    this.newClipboardEnabled = newClipboardEnabled;
    this.itemActions = itemActions;
    state = new ClipboardListState(CollectionsKt.emptyList(), null, SetsKt.emptySet(), false);
  }

  @Override
  public final int getItemCount() {
    return state.clips.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ClipViewHolder viewHolder = (ClipViewHolder) holder;

    ClipItem clip = state.clips.get(position);

    // Example: with no highlighted clip, every row gets false for both flags and stays at full
    // alpha.
    boolean highlighted = clip.equals(state.highlightedClip);
    boolean otherClipHighlighted = state.highlightedClip != null && !highlighted;
    // Sending media is matched by content text, so clips with equal text all show progress.
    boolean sendingMedia = state.clipsSendingMedia.contains(clip.content.text);

    // The per-bind flag comes from the state, while the adapter's own newClipboardEnabled field
    // only reaches holders as their showExtractions flag.
    viewHolder.binder.bind(
        clip,
        highlighted, otherClipHighlighted,
        sendingMedia,
        state.isNewClipboardEnabled);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // create a new view
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ClipboardItemBinding views =
        ClipboardItemBinding.bind(inflater.inflate(R.layout.item_clipboard, parent, false));
    return new ClipViewHolder(views, itemActions, newClipboardEnabled);
  }
}
