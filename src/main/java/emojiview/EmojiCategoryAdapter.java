package emojiview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import emojicategory.EmojiCategory;

/** The category strip of the emoji panel; the selected category is drawn fully, the rest faded. */
public final class EmojiCategoryAdapter extends RecyclerView.Adapter<EmojiCategoryAdapter.CategoryHolder> {

    /** Told which category was tapped in the strip. */
    public interface OnCategoryClickListener {
        void onCategorySelected(EmojiCategory category);
    }

    private final List<EmojiCategory> categories;
    private final OnCategoryClickListener listener;
    private int selectedPosition = -1;

    public EmojiCategoryAdapter(List<EmojiCategory> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int size = parent.getResources().getDimensionPixelSize(com.clusterdev.malayalamkeyboard.R.dimen.emoji_category_width);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        EmojiCategory category = categories.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(category.icon);
        view.setAlpha(position == selectedPosition ? 1f : 0.5f);
        view.setOnClickListener(v -> listener.onCategorySelected(category));
    }

    static final class CategoryHolder extends RecyclerView.ViewHolder {
        CategoryHolder(View itemView) {
            super(itemView);
        }
    }
}
