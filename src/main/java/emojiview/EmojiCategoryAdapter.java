package emojiview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.ActionClickListener;
import com.ixtebex.emoji.page.viewpager.EmojiScreen;
import emojicategory.EmojiCategory;
import emojitabs.EmojiTabAdapter;

/** The category strip of the emoji panel; the selected category is drawn fully, the rest faded. */
public final class EmojiCategoryAdapter extends EmojiTabAdapter<EmojiCategoryAdapter.CategoryHolder> {

    /** Told which category was tapped in the strip. */
    public interface OnCategoryClickListener {
        void onCategorySelected(EmojiCategory category);
    }

    private final List<EmojiCategory> categories;
    private int selectedPosition = -1;

    public EmojiCategoryAdapter(List<EmojiCategory> categories, EmojiScreen emojiScreen) {
        super(emojiScreen);
        this.categories = categories;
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
        view.setOnClickListener(new ActionClickListener(this, 2, category));
    }

    static final class CategoryHolder extends RecyclerView.ViewHolder {
        CategoryHolder(View itemView) {
            super(itemView);
        }
    }
}
