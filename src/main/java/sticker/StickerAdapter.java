package sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lornelio.ResultLongClickListener;
import app.stickers.Sticker;
import app.stickers.StickerItem;
import app.tiles.ui.ItemClickListener;
import app.tiles.ui.LoadingViewHolder;
import app.ui.TileImageBinding;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import stickermodel.StickerCategory;

/**
 * One sticker category's grid: a tap on a sticker goes to previewOpener with its position; a long
 * press selects it (ResultLongClickListener) unless selectionLocked, and it then shows as selected.
 */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {

    /** Told of a sticker picked by a long press. */
    public interface SelectionListener {
        void onSelected(StickerItem stickerItem);
    }

    /** A sticker's tile, with the grid it is in. */
    public static final class Holder extends LoadingViewHolder {
        public final StickerAdapter adapter;

        Holder(TileImageBinding binding, StickerAdapter adapter) {
            super(binding);
            this.adapter = adapter;
        }
    }

    private final StickerCategory category;
    private final int stickerSize;
    private final nu.p_2<Sticker, Integer, Unit> previewOpener;
    /** The ids of the selected stickers, as the selection listener keeps them. */
    private final Set<String> selected;
    public final SelectionListener selectionListener;
    /** While true a long press selects nothing. */
    public boolean selectionLocked;

    public StickerAdapter(StickerCategory category, int stickerSize, nu.p_2<Sticker, Integer, Unit> previewOpener,
            SelectionListener selectionListener, Set<String> selected) {
        this.category = category;
        this.stickerSize = stickerSize;
        this.previewOpener = previewOpener;
        this.selectionListener = selectionListener;
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return category.getStickers().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TileImageBinding binding = TileImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        binding.root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stickerSize));
        return new Holder(binding, this);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        stickermodel.StickerItem sticker = category.getStickers().get(position);
        holder.binding.progressBar.setVisibility(View.GONE);
        Glide.with(holder.itemView).load(sticker.getUrl()).into(holder.binding.imageView);
        StickerItem item = new StickerItem(new stickeritem.StickerItem(sticker.getUrl(), category.getName(), sticker.isAnimated()));
        holder.itemView.setOnClickListener(new ItemClickListener(holder, previewOpener, item, position, 0));
        holder.itemView.setOnLongClickListener(new ResultLongClickListener(holder, item, position, 1));
    }

    /** A "selection_changed" payload only redraws whether the sticker is selected. */
    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        if (!payloads.contains("selection_changed")) {
            onBindViewHolder(holder, position);
        }
        holder.itemView.setSelected(selected.contains(category.getStickers().get(position).getUrl()));
    }
}
