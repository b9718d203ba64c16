/*
 * Builds a horizontal emoji strip for the keyboard, filling it from recent emojis and, when remote
 * config allows, default top emojis, capped at 30. The constructor inflates the layout and binds
 * four child views, failing with the resource name of the first one it cannot find. The owner must
 * set keyboard and emojiRowAdapter before calling reloadEmojis, update or applyKeyboardSize, since
 * each throws when a field it needs is unset. reloadEmojis swaps in a fresh list, scrolls to the
 * start, toggles the empty placeholder, and then sizes the row from the keyboard top section's
 * emoji row size. The filtered default candidates are cached in a static list shared by every
 * instance.
 */
package com.ixtebex.emoji.emojirow;

import errors.BindingErrors;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.topview.KeyboardTopSectionView;
import com.google.firebase.perf.util.m_2;

import config.RemoteConfig;

import java.util.ArrayList;
import java.util.HashSet;

import model.Emoji;

import recent.EmojiExclusions;
import recent.RecentEmojiStore;

import support.EmojiSupport;
import support.EmojiText;

import views.ViewUtils;

import defaults.DefaultEmojis;

import checks.ErrorLogger;

import databinding.EmojiRowBinding;

public final class EmojiRow extends ConstraintLayout {

    /**
     * Supported default emojis, filled once by buildEmojiList and reused on later calls, so their
     * selected flags are shared too.
     */
    public static final ArrayList<Emoji> sTopEmojiCandidates = new ArrayList<>();

    public static boolean sIsInitialized;

    /** Set when recents or the pack changed; the service reloads the row and clears it. */
    public static boolean needsRefresh;

    public final Context cxt;
    /**
     * Key size last applied by applyKeyboardSize, or null when the row size is disabled or nothing
     * has been applied yet.
     */
    public Integer lastEmojiSize;

    public final EmojiRowBinding binding;
    public EmojiRowAdapter emojiRowAdapter;
    public DeshSoftKeyboard keyboard;

    public final int emojiSizePx;
    public final int paddingStartPx;
    public final int paddingEndPx;

    public EmojiRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        cxt = context;
        LayoutInflater.from(getContext()).inflate(R.layout.emoji_row, this);

        // Id of the first required view that could not be found
        int missingId = R.id.buttonStart;
        View buttonStart = ViewBindings.findChildViewById(this, R.id.buttonStart);
        if (buttonStart != null) {
            missingId = R.id.emojiRowMoreButton;
            View moreButtonView = ViewBindings.findChildViewById(this, R.id.emojiRowMoreButton);
            AppCompatImageView appCompatImageView = (AppCompatImageView) moreButtonView;
            if (appCompatImageView != null) {
                missingId = R.id.emptyEmojiRow;
                View emptyRowView = ViewBindings.findChildViewById(this, R.id.emptyEmojiRow);
                LazyView lazyView = (LazyView) emptyRowView;
                if (lazyView != null) {
                    missingId = R.id.rvEmojiRow;
                    View emojiListView = ViewBindings.findChildViewById(this, R.id.rvEmojiRow);
                    RecyclerView recyclerView = (RecyclerView) emojiListView;
                    if (recyclerView != null) {
                        binding = new EmojiRowBinding(this, buttonStart, appCompatImageView, lazyView, recyclerView);

                        emojiSizePx = m_2.a(getContext(), 36);
                        paddingStartPx =
                                getContext().getResources().getDimensionPixelSize(R.dimen.emoji_row_padding_start);
                        paddingEndPx =
                                getContext().getResources().getDimensionPixelSize(R.dimen.emoji_row_padding_end);
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the list scrolls
                        // sideways.
                        recyclerView.setLayoutManager(
                                new LinearLayoutManager(context.getApplicationContext(), 0, false));
                        return;
                    }
                }
            }
        }
        BindingErrors.fail("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        // Ends the constructor abruptly, so the final fields need no assignment on this path.
        throw null;
    }

    public final Context getCxt() {
        return cxt;
    }

    public final void applyKeyboardSize() {
        DeshSoftKeyboard softKeyboard = keyboard;
        if (softKeyboard == null) {
            ErrorLogger.throwUninitialized("deshSoftKeyboard");
            throw null;
        }
        // A disabled size is treated the same as none, so the null branches below restore the
        // default layout.
        KeyboardTopSectionView.EmojiRowSize rowSize = softKeyboard.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.emojiRowSize;
        if (!rowSize.enabled) rowSize = null;
        // Work is skipped when the size is unchanged. On the first call with the size disabled,
        // null equals null, so the inflated defaults are left as they are.
        if (ErrorLogger.areEqual(
                this.lastEmojiSize,
                rowSize != null ? Integer.valueOf(rowSize.keySize) : null)) {
        } else {
            this.lastEmojiSize = rowSize != null ? Integer.valueOf(rowSize.keySize) : null;
            EmojiRowAdapter emojiRowAdapter = this.emojiRowAdapter;
            if (emojiRowAdapter == null) {
                ErrorLogger.throwUninitialized("emojiRowAdapter");
                throw null;
            }
            emojiRowAdapter.rowSize = rowSize;
            int itemCount = emojiRowAdapter.getItemCount();
            // Marks every current item as changed and hands the payload string to the adapter's
            // bind, so the list contents are not reloaded.
            emojiRowAdapter.notifyItemRangeChanged(0, itemCount, "KEY_SIZE_CHANGED_PAYLOAD");
            Integer valueOf = rowSize != null ? Integer.valueOf(rowSize.keySize) : null;
            EmojiRowBinding rowBinding = this.binding;
            RecyclerView rvEmojiRow = rowBinding.rvEmojiRow;
            AppCompatImageView uncheckedButton = rowBinding.emojiRowMoreButton;
            // Padding goes either on the list (dimens, when the size is disabled) or on the root
            // view (rowSize padding, below), never on both.
            int i = rowSize != null ? 0 : this.paddingStartPx;
            int i2 = rowSize != null ? 0 : this.paddingEndPx;
            rvEmojiRow.setPadding(i, rvEmojiRow.getPaddingTop(), i2, rvEmojiRow.getPaddingBottom());
            View rvEmojiRow1 = rowBinding.rvEmojiRow;
            int i3 = this.emojiSizePx;
            // With a key size of 48, the fade is 48 * 3 / 4 = 36 px. Without a size, emojiSizePx
            // is used.
            rvEmojiRow1.setFadingEdgeLength(valueOf != null ? (valueOf.intValue() * 3) / 4 : i3);
            ViewUtils.setWidth(uncheckedButton, valueOf != null ? valueOf.intValue() : i3);
            ViewUtils.updateMargins(uncheckedButton, 0, rowSize != null ? rowSize.moreButtonTopMargin : 0, 0, 11);
            View checkedButton = rowBinding.buttonStart;
            // The start button collapses to zero width when the size is disabled.
            ViewUtils.setWidth(checkedButton, rowSize != null ? rowSize.startButtonWidth : 0);
            // The variable is the binding's root view, that is, this row, not the start button.
            View buttonStart = rowBinding.rootView;
            int i4 = rowSize != null ? rowSize.startPadding : 0;
            int i5 = rowSize != null ? rowSize.endPadding : 0;
            buttonStart.setPadding(i4, buttonStart.getPaddingTop(), i5, buttonStart.getPaddingBottom());


        }
    }


    public final void updateEmptyState() {
        EmojiRowAdapter emojiRowAdapter = this.emojiRowAdapter;
        if (emojiRowAdapter == null) {
            ErrorLogger.throwUninitialized("emojiRowAdapter");
            throw null;
        }
        // An empty list inflates the LazyView placeholder, shows it, and hides the more button.
        // Any items reverse this.
        if (emojiRowAdapter.getItemCount() == 0) {
            EmojiRowBinding rowBinding = this.binding;

            rowBinding.emptyEmojiRow.inflate(View.class);
            rowBinding.emptyEmojiRow.setVisibility(View.VISIBLE);
            rowBinding.emojiRowMoreButton.setVisibility(View.GONE);
        } else {
            EmojiRowBinding rowBinding = this.binding;

            rowBinding.emptyEmojiRow.setVisibility(View.GONE);
            rowBinding.emojiRowMoreButton.setVisibility(View.VISIBLE);
        }
    }

    public final void reloadEmojis() {
        EmojiRowAdapter emojiRowAdapter = this.emojiRowAdapter;
        if (emojiRowAdapter == null) {
            ErrorLogger.throwUninitialized("emojiRowAdapter");
            throw null;
        }
        Context applicationContext = getContext();

        // Replaces the adapter's whole list, so a full notifyDataSetChanged follows rather than
        // ranged updates.
        emojiRowAdapter.emojis =
                EmojiRowAdapter.toItems(EmojiListBuilder.buildEmojiList(applicationContext));
        emojiRowAdapter.notifyDataSetChanged();

        EmojiRowBinding rowBinding = this.binding;

        // Without this, the list would keep its old scroll offset into the new data.
        rowBinding.rvEmojiRow.scrollToPosition(0);
        updateEmptyState();

        // This only takes effect when the key size differs from lastEmojiSize.
        applyKeyboardSize();
    }

    public final void reset() {
        reloadEmojis();
    }

    /**
     * Refreshes visibility and sizing without rebuilding the emoji list.
     */
    public final void update() {
        updateEmptyState();
        applyKeyboardSize();
    }

    /** Asks, through the keyboard's dialogs, before the row is turned off; onConfirm runs only on yes. */
    public static void confirmRemoval(DeshSoftKeyboard keyboard, Runnable onConfirm) {
        keyboard.getDialogManager().show(dialogs.DialogType.RemoveEmojiRow, dialogs.DialogBuilder.create(keyboard)
                .setTitle("Remove emoji row?").setPositiveButton(res.Strings.remove, onConfirm)
                .setNegativeButton(res.Strings.cancel));
    }

    public static final class EmojiListBuilder {
        /**
         * Returns the recents unchanged when the config flag is off or there are already 30 or
         * more. Otherwise it appends default emojis in their list order. For example, 25 recents
         * leave room for at most 5 candidates.
         */
        public static ArrayList buildEmojiList(Context context) {
            ArrayList arrayList = RecentEmojiStore.load(context, false);

            // Top emojis are only added when enabled by config and the row is not yet full.
            if (!RemoteConfig.enabled("add_top_emojis_in_emoji_row_by_default") || arrayList.size() >= 30) {
                return arrayList;
            }

            // The scan runs only while the cache is empty. If no default emoji is supported, it is
            // repeated on every call.
            if (EmojiRow.sTopEmojiCandidates.isEmpty()) {
                for (Emoji emoji : DefaultEmojis.list) {
                    // Every default emoji is deselected, including ones rejected as unsupported.
                    emoji.setSelected(false);

                    if (EmojiSupport.getInstance()
                            .isSupported(EmojiText.of(emoji.value))) {
                        EmojiRow.sTopEmojiCandidates.add(emoji);
                    }
                }
            }

            // Works on a copy, so the list returned by RecentEmojiStore.load is not grown.
            ArrayList<Emoji> result = new ArrayList<>(arrayList);
            // Holds every value already in the row, so a default equal to a recent emoji is not
            // added twice.
            HashSet<String> cache = new HashSet<>(30);

            for (Emoji emoji : result) {
                cache.add(emoji.value);
            }

            for (Emoji emoji : EmojiRow.sTopEmojiCandidates) {
                final String str = emoji.value;

                // Checked before the filters, so the loop stops as soon as the row reaches 30.
                if (result.size() >= 30) {
                    break;
                }

                // If the emoji already exists do not add it.
                if (cache.contains(str)) {
                    continue;
                }

                Lazy instanceHolder = EmojiExclusions.instanceHolder;
                // Skips emojis in the exclusion set, even if they are among the defaults.
                if (EmojiExclusions.Companion.getInstance().emojis.contains(str)) {
                    continue;
                }

                emoji.setSelected(false);
                result.add(emoji);
                // Recorded so that a repeated value later in the candidate list is skipped.
                cache.add(str);
            }

            return result;
        }
    }
}
