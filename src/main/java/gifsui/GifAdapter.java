package gifsui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gifs.GifItem;

import java.util.List;

/**
 * The GIF screen's grid, one row of spanCount GIFs a list item, each GIF screenWidth / spanCount
 * wide and square. selectedIndex is the GIF being sent, -1 when none.
 */
public final class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GifItem> items;
    public int spanCount;
    public int screenWidth;
    public int selectedIndex;
    public Callback callback;

    /** Told of a tap on a GIF. */
    public interface Callback {
        void onGifClicked(GifItem item, int index);
    }

    @Override
    public int getItemCount() {
        return (items.size() + spanCount - 1) / spanCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = screenWidth / spanCount;
        for (int i = 0; i < spanCount; i++) {
            row.addView(new AppCompatImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        }
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        for (int i = 0; i < spanCount; i++) {
            AppCompatImageView cell = (AppCompatImageView) row.getChildAt(i);
            int index = position * spanCount + i;
            if (index >= items.size()) {
                Glide.with(cell).clear(cell);
                cell.setImageDrawable(null);
                cell.setOnClickListener(null);
                continue;
            }
            GifItem item = items.get(index);
            cell.setAlpha(selectedIndex == index ? 0.5f : 1f);
            Glide.with(cell).load(item.url).into(cell);
            cell.setOnClickListener(v -> callback.onGifClicked(item, index));
        }
    }
}
