package com.ixtebex.emoji.emojirow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.topview.KeyboardTopSectionView;

import java.util.ArrayList;
import java.util.List;

import model.Emoji;

/**
 * The emojis of the emoji row, one cell each. A tap types the emoji; a long press asks to remove
 * the row. Cells are one key wide while the row has a size from the keyboard, else a fixed width.
 */
public final class EmojiRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the row's cells report to the keyboard service. */
    public interface Listener {
        void onEmojiRowClicked(String label, String emoji, String emojiKey, String source, int position);

        void removeEmojiRow(boolean confirm);
    }

    public final Listener listener;
    public List<Emoji> emojis = new ArrayList<>();
    public KeyboardTopSectionView.EmojiRowSize rowSize;

    public EmojiRowAdapter(Listener listener) {
        this.listener = listener;
    }

    /** The row's items: a copy of the built list, so later changes to it leave the row as it is. */
    public static List<Emoji> toItems(List<Emoji> emojis) {
        return new ArrayList<>(emojis);
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(22);
        view.setLayoutParams(new RecyclerView.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        applySize(holder.itemView);
        // A size change only resizes the cell.
        if (!payloads.contains("KEY_SIZE_CHANGED_PAYLOAD")) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Emoji emoji = emojis.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(emoji.value);
        view.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                listener.onEmojiRowClicked("emoji_row", emoji.value, emoji.value, emoji.source, at);
            }
        });
        view.setOnLongClickListener(v -> {
            listener.removeEmojiRow(true);
            return true;
        });
    }

    private void applySize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = rowSize != null ? rowSize.keySize
                : view.getResources().getDimensionPixelSize(R.dimen.emoji_row_item_width);
        view.setLayoutParams(params);
    }
}
