package emojipager;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.AutofitRecyclerView;
import com.ixtebex.emoji.fontdownload.ui.FontDownloadCallback;

import java.util.List;

import emojicategory.EmojiCategory;
import emojistate.EmojiEventListener;
import emojiview.EmojiActionListener;
import prefs.UserPreferences;

/**
 * One emoji grid a category; the recents page shows the recent emojis. A tap hands the emoji to
 * the action listener. Every page is rebuilt on notifyDataSetChanged, with the font in use then.
 */
public final class EmojiPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<EmojiCategory> categories;
    private EmojiActionListener actionListener;
    private FontDownloadCallback fontDownloadCallback;
    private EmojiEventListener eventListener;
    private int renderedFontVersion;

    public EmojiPagerAdapter(Context context, List<EmojiCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setListeners(EmojiActionListener actionListener, FontDownloadCallback fontDownloadCallback,
            EmojiEventListener eventListener) {
        this.actionListener = actionListener;
        this.fontDownloadCallback = fontDownloadCallback;
        this.eventListener = eventListener;
    }

    public boolean isUsingLatestFont() {
        return renderedFontVersion == UserPreferences.getInstance(context).getFontVersion();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EmojiCategory category = categories.get(position);
        List<String> emojis = category.recents
                ? UserPreferences.getInstance(context).getRecentEmojis() : category.emojis;
        renderedFontVersion = UserPreferences.getInstance(context).getFontVersion();
        AutofitRecyclerView page = (AutofitRecyclerView) LayoutInflater.from(context)
                .inflate(R.layout.emoji_page_grid, container, false);
        // EmojiScreen finds the pages by their position.
        page.setTag(position);
        page.setAdapter(new EmojiGridAdapter(category.name, emojis));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The emojis of one page. */
    final class EmojiGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String label;
        private final List<String> emojis;

        EmojiGridAdapter(String label, List<String> emojis) {
            this.label = label;
            this.emojis = emojis;
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelSize(R.dimen.emoji_cell_height)));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String emoji = emojis.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(emoji);
            view.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onEmojiClicked(label, emoji, emoji, false);
                }
            });
        }
    }
}
