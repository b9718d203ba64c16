package com.ixtebex.clipboard.clipboardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.listeners.ClipboardBackClickListener;
import app.listeners.ClipboardCloseClickListener;
import app.listeners.ClipboardEnableClickListener;
import app.listeners.ClipboardItemActions;
import app.listeners.ClipboardListAdapter;
import app.listeners.ClipboardListState;
import app.listeners.ClipboardScrollListener;
import app.listeners.PasteSelectedClickListener;
import app.listeners.ClipboardToggleListener;
import app.ui.ClipboardViewBinding;
import app.ui.listeners.ClipboardDialogClickListener;

import clipboard.ClipboardActionListener;
import clipboard.ClipboardStorage;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.SelectableTextView;
import com.ixtebex.settings.AppSettings;

import config.RemoteConfig;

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
 * first, listed by ClipboardListAdapter (rows bound by ClipItemBinder). A tap pastes a clip; a long
 * press highlights it (action mode) with its edit and delete actions and dims the others, and the
 * next tap, back or the header's close leaves action mode.
 * The header stays at the top while the clips scroll under it. Add opens the dialog that saves a
 * new clip. While the clipboard is off (pref clipboard_enabled) the page offers to turn it on
 * instead.
 */
public final class ClipboardView extends FrameLayout {
    /** Read by the add button's listener before it opens the dialog (the page's static state). */
    public static final int DEFAULT_VALUE = 0;

    public KeyboardViewController switcher;
    public ClipboardActionListener actionListener;
    /** The same listener, under the name the paste-selected button reads. */
    public ClipboardActionListener listener;
    public ClipItem highlightedClip;
    public ClipItem actionModeClip;
    public ClipboardViewBinding binding;
    public ClipboardListState state = new ClipboardListState(Collections.emptyList(), null, Collections.emptySet(), false);
    public ClipboardListAdapter adapter;
    private boolean newClipboardEnabled;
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
        // With extraction on (remote config clipboard_extraction_enabled) clips offer quick paste and
        // show their type; the new clipboard (new_clipboard_enabled) also shows the items found in
        // them as chips and, on the highlighted clip, as cards, and lets its text be selected.
        boolean extraction = RemoteConfig.getBoolean("clipboard_extraction_enabled");
        newClipboardEnabled = RemoteConfig.getBoolean("new_clipboard_enabled");
        adapter = new ClipboardListAdapter(extraction, new ClipboardItemActions(extraction, this));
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
        this.listener = listener;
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

    /** Text of the highlighted clip is selected: a tap on a clip then pastes it instead of leaving the highlight. */
    public final boolean isInSelectionMode() {
        return getSelectedText() != null;
    }

    /**
     * Highlights the clip and opens action mode on it (its actions, or its cards and selectable
     * text in the new clipboard); false when it was highlighted already.
     */
    public final boolean highlightClip(ClipItem clip, boolean extractionEnabled) {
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

    /** Quick paste: the whole clip goes to the editor. */
    public final void pasteClip(ClipItem clip) {
        if (actionListener != null) {
            AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_QUICK_PASTE_USED);
            actionListener.onPaste(clip.content, true);
        }
    }

    public final void deleteClip(ClipItem clip, boolean extractionEnabled) {
        if (actionListener != null) {
            actionListener.deleteClip(clip);
        }
    }

    /** Opens the clip dialog on the clip; saved clips are edited with their shortcut, copied ones have none. */
    public final void editClip(ClipItem clip, boolean extractionEnabled) {
        if (actionListener != null) {
            actionListener.clipDialog.showClipDialog(false, clip.content, clip.isSaved, edited -> {
                actionListener.editClip(clip, edited);
                return Unit.INSTANCE;
            });
        }
    }

    /** The part of the highlighted clip's text the user selected, or null. */
    public final String getSelectedText() {
        for (int i = 0; i < clipsList.getChildCount(); i++) {
            SelectableTextView text = clipsList.getChildAt(i).findViewById(R.id.tvClipText);
            if (text != null && text.getSelectedText() != null) {
                return text.getSelectedText();
            }
        }
        return null;
    }

    private void render(List<ClipItem> clips) {
        state = new ClipboardListState(clips, highlightedClip,
                actionListener == null ? Collections.emptySet() : new HashSet<>(actionListener.clipsSendingMedia),
                newClipboardEnabled);
        adapter.state = state;
        closeActionModeButton.setVisibility(actionModeClip != null ? VISIBLE : GONE);
        // In the new clipboard the highlighted clip's text can be selected, and its selection pasted.
        boolean pasteSelected = highlightedClip != null && newClipboardEnabled;
        binding.header.pasteSelectedButton.setVisibility(pasteSelected ? VISIBLE : GONE);
        binding.header.pasteSelectedButton.setOnClickListener(
                pasteSelected ? new PasteSelectedClickListener(this, highlightedClip, newClipboardEnabled) : null);
        adapter.notifyDataSetChanged();
    }
}
