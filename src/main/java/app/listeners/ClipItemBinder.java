/*
 * Fills one clip row of the clipboard list and wires its touch handling. bind shows either a media
 * panel loaded with Glide or a text panel. When the new clipboard is on, an unhighlighted clip
 * gets up to three extraction chips and the highlighted clip gets full extraction cards. When it
 * is off, the highlighted clip gets an actions bar instead. Every listener attached keeps this
 * binder and reaches the clipboard view and extraction flag through the shared actions object.
 * Each bind resets visibility, padding, listeners and child views, because RecyclerView reuses the
 * same views for different clips.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBindings;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.SelectableTextView;

import id.ClipExtraction;
import id.ClipItem;

import imageloading.ClipSignature;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.ui.ClipboardItemBinding;
import ui.ClipboardMediaItemBinding;
import ui.ClipboardTextItemBinding;

import utils.ViewUtils;

public final class ClipItemBinder {

  public final ClipboardItemBinding views;
  public final ClipboardItemActions actions;
  /**
   * ClipViewHolder passes its newClipboardEnabled flag here. It gates the clip-type icon, the edit
   * and paste buttons, and the btnSyreLor button with its end padding. It is separate from the
   * newClipboardEnabled argument that bind receives on each call.
   */
  public final boolean showExtractions;

  public ClipItemBinder(
      ClipboardItemBinding views,
      ClipboardItemActions actions,
      boolean showExtractions) {
    this.views = views;
    this.actions = actions;
    this.showExtractions = showExtractions;
  }

  /**
   * otherClipHighlighted dims the row to 0.2 alpha, clipSendingMedia shows the progress view, and
   * newClipboardEnabled chooses between chips and cards or the actions bar.
   */
  public final void bind(
          ClipItem clip,
          boolean isHighlighted,
          boolean otherClipHighlighted,
          boolean clipSendingMedia,
          boolean newClipboardEnabled) {
    boolean isExtracted = clip.content.isMedia();
    List<ClipExtraction> extractions = clip.extractions;

    ClipboardItemBinding views  = this.views;
    View panel = views.clipCard;
    View panelV2 = views.btnSyreLor;
    ClipboardTextItemBinding panelV2Views = views.textClip;
    ClipboardMediaItemBinding stickerPanel = views.mediaClip;

    stickerPanel.root.setVisibility(isExtracted ? View.VISIBLE : View.GONE);
    panelV2Views.root.setVisibility(isExtracted ? View.GONE : View.VISIBLE);
    views.sendingProgress.setVisibility(clipSendingMedia ? View.VISIBLE : View.GONE);

    // The ClipSignature built from the content's cache key becomes part of Glide's cache key, so a
    // new key loads afresh instead of reusing an older image. Gray shows until loading ends.
    if (clip.content.isMedia()) {
      Glide.with(stickerPanel.ivMediaClip)
              .load(clip.content.text)
              .signature(new ClipSignature(clip.content.getCacheKey()))
              .placeholder(R.color.gray)
              .into(stickerPanel.ivMediaClip);
    } else {
      // Selectable text also lets the row grow from 4 to 20 lines.
      boolean textSelectable = isHighlighted && newClipboardEnabled;
      EmojiTextView textViewExtractionLabel = panelV2Views.tvClipLabel;

      panelV2Views.ivClipType.setVisibility(
              !clip.content.isPlainText() && showExtractions ? View.VISIBLE : View.GONE);
      panelV2Views.ivClipType.setImageResource(clip.content.getType().getIconRes());
      textViewExtractionLabel.setText(clip.content.label);
      textViewExtractionLabel.setVisibility(clip.content.label != null ? View.VISIBLE : View.GONE);
      SelectableTextView textViewClipText = panelV2Views.tvClipText;
      textViewClipText.setText(clip.content.text);
      textViewClipText.setMaxLines(textSelectable ? 20 : 4);

      if (textViewClipText.isTextSelectable() != textSelectable) {
        textViewClipText.setTextIsSelectable(textSelectable);
      }
      // A recycled holder may still carry listeners from an earlier selectable bind. The
      // non-selectable branch therefore clears the click and selection callbacks and makes the
      // text non-clickable. The selectable branch routes taps through ClipClickListener and
      // selection changes to ActionFunction kind 0 on the clipboard view.
      if (textSelectable) {
        ViewUtils.setClickListener(
            textViewClipText, new ClipClickListener(this, clip));
        textViewClipText.setOnSelectionChangedListener(new ActionFunction(0, actions.clipboardView));
      } else {
        textViewClipText.setOnSelectionChangedListener(null);
        textViewClipText.setOnClickListener(null);
        textViewClipText.setClickable(false);
      }
    }


    boolean useClipboardV2 = newClipboardEnabled && !isHighlighted;

    // Extraction chips are shown on clips that are not highlighted in the new clipboard
    LinearLayout extractedClipsInnerClipFrame =
            panelV2Views.extractedChipsContainer;
    // Old chips are removed first; otherwise each rebind would append to the chips left by the
    // previous clip.
    extractedClipsInnerClipFrame.removeAllViews();
    // Chips need the new clipboard and an unhighlighted clip, and show at most the first three
    // extractions. Otherwise the list is empty and the row is hidden.
    List<ClipExtraction> extractedClipsToShow =
        useClipboardV2 ? CollectionsKt.take(extractions, 3) : CollectionsKt.<ClipExtraction>emptyList();
    extractedClipsInnerClipFrame.setVisibility(
            !extractedClipsToShow.isEmpty() ? View.VISIBLE : View.GONE);

    // Bottom padding matches the top padding unless chips are shown below the text
    View clipWrapper = panelV2Views.clipTextContainer;
    // Example: with top padding 12, the bottom padding is 12 without chips and 0 with chips.
    int innerClipFrameHeight =
        extractedClipsInnerClipFrame.getVisibility() == View.VISIBLE ? 0 : clipWrapper.getPaddingTop();
    clipWrapper.setPaddingRelative(
            clipWrapper.getPaddingStart(),
            clipWrapper.getPaddingTop(),
            clipWrapper.getPaddingEnd(),
            innerClipFrameHeight);

    if (!extractedClipsToShow.isEmpty()) {
      // A tap or long press on the chip row itself expands the clip, the same as a long press on a
      // single chip.
      ViewUtils.setThrottledClickListener(
          extractedClipsInnerClipFrame, new ClipDeleteClickListener(this, clip));
      ViewUtils.setLongClickListener(
          extractedClipsInnerClipFrame, new ClipLongClickListener(this, clip));

      for (ClipExtraction extractedClip : extractedClipsToShow) {
        String text = extractedClip.text;
        int icon = extractedClip.getType().getIconRes();
        addExtractedChip(
            extractedClipsInnerClipFrame, clip, icon, text, new PasteExtractionChipAction(this, extractedClip));
      }

      // Example: 5 extractions give 3 chips plus a "more" chip with count 2. With 3 or fewer
      // extractions, no "more" chip is added. The "more" chip passes icon 0, so its icon is
      // hidden, and tapping it expands the clip.
      int remainingRows = extractions.size() - extractedClipsToShow.size();
      if (remainingRows != 0) {
        Context context = extractedClipsInnerClipFrame.getContext();
        String text = context.getString(R.string.clipboard_more_extracted_clips, remainingRows);
            addExtractedChip(
                    extractedClipsInnerClipFrame, clip, 0, text, new MoreClipsAction(this, 0, clip));
      }
    }

    // Cards show only for the highlighted clip in the new clipboard and list every extraction, not
    // just three. An empty list hides the container.
    boolean showExtractionCards = isHighlighted && newClipboardEnabled;
    LinearLayout extractionCards = views.extractedCardsContainer;
    extractionCards.removeAllViews();
    extractionCards.setVisibility(!showExtractionCards ? View.GONE : extractions.isEmpty() ? View.GONE : View.VISIBLE);

    if (extractionCards.getVisibility() == View.VISIBLE) {
      LayoutInflater inflater = LayoutInflater.from(extractionCards.getContext());
      for (ClipExtraction extraction : extractions) {
          // The card is inflated unattached so it can be filled before addView. Its root must be a
          // CardView.
          View view2 = inflater.inflate(R.layout.item_clipboard_extracted_card, extractionCards, false);
                CardView rootView = (CardView) view2;
                AppCompatImageView ivIcon =
                    (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.ivExtractedClipCardIcon);
                // A missing icon or text view is reported through Preconditions.fail. If that call
                // returns, the return ends bind here, skipping the actions bar, alpha, padding and
                // card listeners below.
                if (ivIcon != null) {
                  EmojiTextView tvText =
                      (EmojiTextView) ViewBindings.findChildViewById(view2, R.id.tvExtractedClipCardText);
                  if (tvText != null) {
                      ivIcon.setImageResource(extraction.getType().getIconRes());
                      tvText.setText(extraction.text);
                      ViewUtils.setClickListener(rootView, new ExtractionCardClickListener(this, extraction));
                      extractionCards.addView(rootView);
                  }
                  else {
                      Preconditions.fail("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.tvExtractedClipCardText)));
                      return;
                  }
              }
              else {
                  Preconditions.fail("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.ivExtractedClipCardIcon)));
                  return;
              }
      }
    }

    // In the old clipboard a highlighted clip shows the actions bar and divider instead of cards.
    boolean unexpandedClip = isHighlighted && !newClipboardEnabled;
    View highlightedActionLabel = views.actionsBar;
    View highlightedActionStartIcon = views.actionsDivider;
    highlightedActionLabel.setVisibility(unexpandedClip ? View.VISIBLE : View.GONE);
    highlightedActionStartIcon.setVisibility(unexpandedClip ? View.VISIBLE : View.GONE);

    if (unexpandedClip) {
      View highlightedActionActivateClipboard = views.btnEdit;
      View highlightedActionExtractionsIcon = views.btnPaste;
      // Edit appears only for text clips when showExtractions is off; paste appears only when
      // showExtractions is on.
      highlightedActionActivateClipboard.setVisibility(
              showExtractions || isExtracted ? View.GONE : View.VISIBLE);
      highlightedActionExtractionsIcon.setVisibility(showExtractions ? View.VISIBLE : View.GONE);
      // Delete, edit and paste each use kind 0 of their listener class, which calls deleteClip,
      // editClip or pasteClip with this clip.
      ViewUtils.setThrottledClickListener(
          views.btnDelete, new ClipboardClickListener(this, 0, clip));
      ViewUtils.setThrottledClickListener(
          highlightedActionActivateClipboard, new ClipboardSeekClickListener(this, 0, clip));
      ViewUtils.setThrottledClickListener(
          highlightedActionExtractionsIcon, new SettingsSwitchClickListener(this, 0, clip));
    }

    // Setting alpha and pressed state
    views.root.setAlpha(
            otherClipHighlighted ? 0.2f : 1f);

    panel.setPressed(false);
    // The btnSyreLor button shows only when showExtractions is on and the clip is not highlighted.
    // Its click goes to ActionClickListener kind 0, which pastes the clip.
    boolean needsScrollPadding = showExtractions && !isHighlighted;
    panelV2.setVisibility(needsScrollPadding ? View.VISIBLE : View.GONE);

    // The text and the chips leave room at the end for the quick paste button when it is shown
    ViewUtils.setThrottledClickListener(
            panelV2, new ActionClickListener(this, 0, clip));
    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) panelV2.getLayoutParams();
    // The room reserved at the end is the button's layout width plus its end margin, so the width
    // must be a fixed pixel size. Both the text and chip containers get an end padding of their
    // start padding plus that room. Example: width 40, margin 8 and start 16 give an end of 64.
    // Without the button, end equals start.
    int scrollPadding = needsScrollPadding ? p.width + p.getMarginEnd() : 0;
    // Clip panel
    clipWrapper.setPaddingRelative(
        clipWrapper.getPaddingStart(),
        clipWrapper.getPaddingTop(),
        clipWrapper.getPaddingStart() + scrollPadding,
        clipWrapper.getPaddingBottom());

    // Extracted clips panel
    extractedClipsInnerClipFrame.setPaddingRelative(
            extractedClipsInnerClipFrame.getPaddingStart(),
            extractedClipsInnerClipFrame.getPaddingTop(),
            extractedClipsInnerClipFrame.getPaddingStart() + scrollPadding,
            extractedClipsInnerClipFrame.getPaddingBottom());

    // A tap on the card pastes or clears the highlight through ClipClickListener. A long press
    // highlights the clip through ClipLongPressListener.
    ViewUtils.setClickListener(panel, new ClipClickListener(this, clip));
    ViewUtils.setLongClickListener(
            panel, new ClipLongPressListener(this, clip));
  }

  /**
   * Inflates one chip, shows its icon only when icon is nonzero, sets its text and appends it to
   * the row. A click runs action through StickerActionClickListener kind 0, and a long press
   * expands the clip.
   */
  public final void addExtractedChip(
      LinearLayout extractedClipsFrameLayout,
      ClipItem clip,
      int icon,
      String text,
      Function0 action) {
    LayoutInflater inflater = LayoutInflater.from(extractedClipsFrameLayout.getContext());
    View view = inflater.inflate(R.layout.item_clipboard_extracted, extractedClipsFrameLayout, false);
        View root = view;
        // id tracks the view being looked up, so the failure message names the one that is
        // missing.
        int id = R.id.ivExtractedClipIcon;
        AppCompatImageView ivExtractedClipIcon =
            (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivExtractedClipIcon);
        if (ivExtractedClipIcon != null) {
            LinearLayout chip = (LinearLayout) root;
            id = R.id.tvExtractedClipText;
            EmojiTextView tveExtractedClipText =
                (EmojiTextView) ViewBindings.findChildViewById(root, R.id.tvExtractedClipText);
            if (tveExtractedClipText != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    ivExtractedClipIcon.setVisibility((icon != 0) ? 0 : 8);
                    if (icon != 0) {
                        ivExtractedClipIcon.setImageResource(icon);
                    }

                    tveExtractedClipText.setText(text);
                    ViewUtils.setThrottledClickListener(chip, new StickerActionClickListener(0, action));
                    ViewUtils.setLongClickListener(chip, new ClipLongClickListener(this, clip));
                    extractedClipsFrameLayout.addView(chip);
                } else {
                    Preconditions.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }
        } else {
            Preconditions.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
  }
}
