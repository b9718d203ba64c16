package emojitabs;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.emoji.page.viewpager.EmojiScreen;

/** The emoji panel's category tabs: a tap on a tab selects its category on the screen. */
public abstract class EmojiTabAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final EmojiScreen emojiScreen;

    protected EmojiTabAdapter(EmojiScreen emojiScreen) {
        this.emojiScreen = emojiScreen;
    }
}
