package gifsui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gifcategories.CategoryTabs;
import app.mediasearch.MediaPageListener;

import java.util.ArrayList;
import java.util.List;

/** The GIF screen's row of category tabs; the row's CategoryListListener takes their taps. */
public final class GifCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CategoryTabs.Listener listener;
    public final MediaPageListener mediaPageListener;
    public final List<String> categories = new ArrayList<>();
    public int selectedPosition;

    public GifCategoryAdapter(Context context, CategoryTabs.Listener listener, MediaPageListener mediaPageListener) {
        this.context = context;
        this.listener = listener;
        this.mediaPageListener = mediaPageListener;
    }

    public void setCategories(List<String> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tab = new TextView(context);
        tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(tab) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        String category = categories.get(position);
        tab.setText(category);
        tab.setSelected(position == selectedPosition);
    }
}
