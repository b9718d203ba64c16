package app.mediasearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The media a search found, in one row, then a "show more" item when there are any. A tap on an
 * item hands it and its position to onClickContent. The GIF and sticker panels' adapters say where
 * an item's image is.
 */
public abstract class SearchResultsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_CONTENT = 0;
  private static final int TYPE_SHOW_MORE = 1;
  public final Function0<Unit> onShowMore;
  public final Function2<T, Integer, Boolean> onClickContent;
  public List<T> items = new ArrayList<>();

  protected SearchResultsAdapter(Function0<Unit> onShowMore, Function2<T, Integer, Boolean> onClickContent) {
    this.onShowMore = onShowMore;
    this.onClickContent = onClickContent;
  }

  public final void setItems(List<T> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  /** The address of the item's image. */
  protected abstract String imageUrl(T item);

  @Override
  public int getItemCount() {
    return items.isEmpty() ? 0 : items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position < items.size() ? TYPE_CONTENT : TYPE_SHOW_MORE;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    if (viewType == TYPE_CONTENT) {
      view = new AppCompatImageView(parent.getContext());
    } else {
      TextView text = new TextView(parent.getContext());
      text.setText(R.string.media_search_show_more);
      view = text;
    }
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return new RecyclerView.ViewHolder(view) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == TYPE_SHOW_MORE) {
      holder.itemView.setOnClickListener(v -> onShowMore.invoke());
      return;
    }
    T item = items.get(position);
    Glide.with(holder.itemView).load(imageUrl(item)).into((AppCompatImageView) holder.itemView);
    holder.itemView.setOnClickListener(v -> onClickContent.invoke(item, holder.getBindingAdapterPosition()));
  }
}
