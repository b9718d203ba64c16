package com.ixtebex.stickers.picker;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;

import java.util.List;

import stickermodel.Sticker;

/** The picker's grid of stickers; a tap hands the sticker and its position to the listener. */
public final class StickerPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnStickerClickListener {
        void onStickerClick(Sticker sticker, int position);
    }

    private final List<Sticker> stickers;
    private OnStickerClickListener listener;

    public StickerPickerAdapter(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = parent.getResources().getDimensionPixelSize(R.dimen.media_search_result_item_height);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new RecyclerView.ViewHolder(image) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sticker sticker = stickers.get(position);
        Glide.with(holder.itemView).load(sticker.getImagePath()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStickerClick(sticker, holder.getBindingAdapterPosition());
            }
        });
    }
}
