package jj;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * A list of options of which one is selected (vellabex.viewholders.MultiActionClickListener kind 1
 * picks one): refresh redraws the rows before the selection moves, onSelected hears the new index.
 */
public abstract class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {
    public int selectedIndex;
    public Function1<Integer, ?> onSelected;

    public void refresh() {
        notifyDataSetChanged();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public OptionHolder(View itemView) {
            super(itemView);
        }

        public int getIndex() {
            return getBindingAdapterPosition();
        }
    }
}
