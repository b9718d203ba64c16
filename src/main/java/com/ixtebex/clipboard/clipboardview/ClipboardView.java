package com.ixtebex.clipboard.clipboardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.listeners.ClipboardBackClickListener;
import app.listeners.ClipboardCloseClickListener;
import app.listeners.ClipboardEnableClickListener;
import app.listeners.ClipboardItemClickListener;
import app.listeners.ClipboardListState;
import app.listeners.ClipboardScrollListener;
import app.listeners.ClipboardToggleListener;
import app.ui.ClipboardViewBinding;
import app.ui.listeners.ClipboardDialogClickListener;

import clipboard.ClipboardActionListener;
import clipboard.ClipboardStorage;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import dynamicevent.AnalyticsEvent;

import id.ClipExtraction;
import id.ClipItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import keyboard.inputview.KeyboardViewController;

/**
 * The clipboard page shown in place of the keyboard: the saved clips, then the copied ones, newest
 * first. A tap pastes a clip; a long press highlights it (action mode) with its edit and delete
 * actions and dims the others, and the next tap, back or the header's close leaves action mode.
 * The header stays at the top while the clips scroll under it. Add opens the dialog that saves a
 * new clip. While the clipboard is off (pref clipboard_enabled) the page offers to turn it on
 * instead.
 */
public final class ClipboardView extends FrameLayout {
    public KeyboardViewController switcher;
    public ClipboardActionListener actionListener;
    public ClipItem highlightedClip;
    public ClipItem actionModeClip;
    public ClipboardViewBinding binding;
    public ClipboardListState state = new ClipboardListState(Collections.emptyList(), null, Collections.emptySet(), false);
    private final ClipsAdapter adapter = new ClipsAdapter();
    private RecyclerView clipsList;
    private TextView toggleButton;
    private View emptyMessage;
    private View disabledPanel;
    private View closeActionModeButton;

    public ClipboardView(Context context) {
        super(context);
    }

    public ClipboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ClipboardViewBinding.bind(this);
        binding.scrollView.setOnScrollChangeListener(new ClipboardScrollListener(this));
        clipsList = binding.clipsLayout.clipsList;
        clipsList.setLayoutManager(new LinearLayoutManager(getContext()));
        clipsList.setAdapter(adapter);
        toggleButton = findViewById(R.id.btnClipboardToggle);
        emptyMessage = findViewById(R.id.tvClipboardEmpty);
        disabledPanel = findViewById(R.id.clipboardDisabled);
        closeActionModeButton = findViewById(R.id.btnClipboardCloseActionMode);
        closeActionModeButton.setOnClickListener(new ClipboardCloseClickListener(this));
    }

    /** Binds the page to the service's clipboard; its buttons act through that listener. */
    public final void setActionListener(ClipboardActionListener listener) {
        this.actionListener = listener;
        listener.clipboardView = this;
        findViewById(R.id.btnClipboardBack).setOnClickListener(new ClipboardBackClickListener(this, listener));
        toggleButton.setOnClickListener(new ClipboardToggleListener(this, listener));
        findViewById(R.id.btnClipboardEnable).setOnClickListener(new ClipboardEnableClickListener(this, listener));
        findViewById(R.id.btnClipboardAdd).setOnClickListener(new ClipboardDialogClickListener(1, listener));
    }

    /** Reads the clips and the on/off setting again and shows them. */
    public final void refresh() {
        boolean enabled = AppSettings.instance.prefs.getBoolean("clipboard_enabled", true);
        toggleButton.setText(enabled ? R.string.clipboard_turn_off : R.string.clipboard_turn_on);
        ClipboardStorage storage = ClipboardStorage.Holder.getInstance();
        List<ClipItem> clips = new ArrayList<>();
        if (enabled) {
            for (ClipExtraction clip : storage.savedItems) {
                clips.add(new ClipItem(clip, true));
            }
            for (ClipExtraction clip : storage.historyItems) {
                clips.add(new ClipItem(clip, false));
            }
        }
        if (highlightedClip != null && !clips.contains(highlightedClip)) {
            highlightedClip = null;
            actionModeClip = null;
        }
        render(clips);
        disabledPanel.setVisibility(enabled ? GONE : VISIBLE);
        emptyMessage.setVisibility(enabled && clips.isEmpty() ? VISIBLE : GONE);
    }

    public final boolean isInSelectionMode() {
        return actionModeClip != null;
    }

    /** Highlights the clip and opens action mode on it; false when it was highlighted already. */
    public final boolean highlightClip(ClipItem clip) {
        if (clip.equals(highlightedClip)) {
            return false;
        }
        highlightedClip = clip;
        actionModeClip = clip;
        render(state.clips);
        return true;
    }

    public final void clearHighlight() {
        highlightedClip = null;
        actionModeClip = null;
        render(state.clips);
    }

    public final void closeActionMode() {
        clearHighlight();
    }

    /** A tap leaves action mode when a clip is highlighted; otherwise it pastes the clip. */
    public final void onItemClicked(ClipItem clip) {
        if (highlightedClip != null) {
            clearHighlight();
        } else if (actionListener != null) {
            actionListener.onPaste(clip.content);
        }
    }

    private void render(List<ClipItem> clips) {
        state = new ClipboardListState(clips, highlightedClip,
                actionListener == null ? Collections.emptySet() : new HashSet<>(actionListener.clipsSendingMedia), false);
        closeActionModeButton.setVisibility(actionModeClip != null ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    private static final class ClipHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final View actionsBar;
        final View editButton;
        final View deleteButton;

        ClipHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tvClipText);
            actionsBar = view.findViewById(R.id.actionsBar);
            editButton = view.findViewById(R.id.btnEdit);
            deleteButton = view.findViewById(R.id.btnDelete);
        }
    }

    private final class ClipsAdapter extends RecyclerView.Adapter<ClipHolder> {
        @Override
        public int getItemCount() {
            return state.clips.size();
        }

        @Override
        public ClipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clipboard, parent, false));
        }

        @Override
        public void onBindViewHolder(ClipHolder holder, int position) {
            ClipItem clip = state.clips.get(position);
            boolean highlighted = clip.equals(state.highlightedClip);
            holder.text.setText(clip.content.text);
            holder.itemView.setAlpha(state.highlightedClip != null && !highlighted ? 0.2f : 1f);
            holder.actionsBar.setVisibility(highlighted ? VISIBLE : GONE);
            holder.itemView.setOnClickListener(new ClipboardItemClickListener(ClipboardView.this, clip));
            holder.itemView.setOnLongClickListener(view -> {
                // The event is logged only when the highlight changed; the press is consumed either way.
                if (highlightClip(clip) && actionListener != null) {
                    AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_LONG_PRESSED);
                }
                return true;
            });
            // Saved clips are edited with their shortcut; copied ones have none.
            holder.editButton.setOnClickListener(view -> {
                if (actionListener != null) {
                    actionListener.clipDialog.showClipDialog(false, clip.content, clip.isSaved, edited -> {
                        actionListener.editClip(clip, edited);
                        return Unit.INSTANCE;
                    });
                }
            });
            holder.deleteButton.setOnClickListener(view -> {
                if (actionListener != null) {
                    actionListener.deleteClip(clip);
                }
            });
        }
    }
}
