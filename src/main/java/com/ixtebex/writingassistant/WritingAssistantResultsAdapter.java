package com.ixtebex.writingassistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.controllers.AiSuggestion;
import app.ui.controllers.SuggestionClickListener;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.writingassistant.model.SuggestionResult;
import com.ixtebex.writingassistant.ui.WritingAssistantContext;

/** The writing assistant page's results list: one row per item, whose tap picks it. */
public final class WritingAssistantResultsAdapter extends RecyclerView.Adapter<WritingAssistantResultsAdapter.Holder> {
    private final WritingAssistantContext context;
    private final SuggestionResult result;

    public WritingAssistantResultsAdapter(WritingAssistantContext context, SuggestionResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writing_assistant_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AiSuggestion suggestion = result.suggestions.get(position);
        holder.text.setText(suggestion.text);
        holder.itemView.setOnClickListener(new SuggestionClickListener(context, result, suggestion, position));
    }

    @Override
    public int getItemCount() {
        return result.suggestions.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.tvSuggestion);
        }
    }
}
