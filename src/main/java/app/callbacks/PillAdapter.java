/*
 * Feeds StyledRow items to a RecyclerView through an AsyncListDiffer, which diffs each new list in
 * the background and applies only the positions that changed. onCreateViewHolder inflates
 * item_tile_pill and binds its three required children. onBindViewHolder resolves fill, text,
 * outline and clear-icon colors, sets padding and clear-icon visibility from the selection flag,
 * and routes taps through ClickDispatcher into PillClickAction and back to the adapter's two
 * handlers. PillDiffCallback matches items by pill id and compares their contents with
 * StyledRow.equals.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ImageTintHelper;
import app.ui.ItemTilePillBinding;

import autofill.PremiumFeedbackCallback;

import checks.ErrorLogger;
import checks.Preconditions;

import tiletheme.ThemeColors;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.TilePillModel;
import com.ixtebex.vellabex.TilePillStyle;

import state.PillClearedListener;

import views.ViewClicks;
import androidx.viewbinding.ViewBindings;

/** Shows tile pills; tapping a selected pill clears it, tapping another one picks it. */
public final class PillAdapter extends RecyclerView.Adapter {
  /**
   * Receives taps on unselected pills, through PillClickAction kind 0.
   */
  public final PillClickHandler clickHandler;
  /**
   * Receives taps on selected pills, reported as clears.
   */
  public final PillClearedListener selectionHandler;
  public final AsyncListDiffer<StyledRow> differ;

  public PillAdapter(PillClickHandler clickHandler, PillClearedListener selectionHandler) {
    this.clickHandler = clickHandler;
    this.selectionHandler = selectionHandler;
    // The differ owns the current list; getItemCount and onBindViewHolder read only from it, so
    // rows reach the view only when they are changed through the differ.
    this.differ = new AsyncListDiffer<>(this, new PillDiffCallback());
  }

  @Override
  public final int getItemCount() {
    return this.differ.getCurrentList().size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PillViewHolder holder = (PillViewHolder) viewHolder;
    StyledRow item = this.differ.getCurrentList().get(position);
    TilePillRow row = item.row;
    // The row is stored on the item view under tag_item and replaced on every rebind.
    holder.itemView.setTag(R.id.tag_item, row);
    ItemTilePillBinding binding = holder.binding;
    ThemeColors themeColors = item.style;
    // A new click action is made on every bind and captures this row, so a recycled view never
    // acts on the row it showed before.
    PillClickAction clickAction = new PillClickAction(row, 0, this);
    AppCompatImageView clearIcon = binding.ivClear;
    View root = binding.root;
    AppCompatTextView label = binding.tvLabel;
    View container = binding.pillContainer;
    TilePillModel pill = row.pill;
    TilePillStyle pillStyle = row.style;
    boolean selected = row.selected;
    String clearIconColor = null;

    // Colors come from the pill, then from its style, then from the theme.
    int backgroundColor;
    // A color string that Color.parseColor rejects is ignored and the theme color stays. Example:
    // a null pill color and a style bgColor of #FF0000 give red, while an unparseable style value
    // gives the theme pillBackground.
    if (selected) {
      backgroundColor = themeColors.pillBackground();
      String color = pill.selectedBackgroundColor;
      if (color == null) {
        color = pillStyle != null ? pillStyle.selectedColor : null;
      }
      if (color != null) {
        try {
          backgroundColor = Color.parseColor(color);
        } catch (Exception ignored) {
        }
      }
    } else {
      backgroundColor = themeColors.pillBackground();
      String color = pill.backgroundColor;
      if (color == null) {
        color = pillStyle != null ? pillStyle.bgColor : null;
      }
      if (color != null) {
        try {
          backgroundColor = Color.parseColor(color);
        } catch (Exception ignored) {
        }
      }
    }

    label.setText(pill.label);
    String text = pill.label;
    // A null or empty label hides the text view.
    label.setVisibility(text != null && text.length() != 0 ? View.VISIBLE : View.GONE);
    int textColor = themeColors.textColor();
    String textColorValue = pill.textColor;
    if (textColorValue == null) {
      textColorValue = pillStyle != null ? pillStyle.color : null;
    }
    if (textColorValue != null) {
      try {
        textColor = Color.parseColor(textColorValue);
      } catch (Exception ignored) {
      }
    }
    label.setTextColor(textColor);

    // A new drawable on each bind means no two views share one mutable background.
    GradientDrawable pillBackground = new GradientDrawable();
    pillBackground.setShape(GradientDrawable.RECTANGLE);
    pillBackground.setCornerRadius(root.getResources().getDimension(R.dimen.tile_pill_corner_radius));
    pillBackground.setColor(backgroundColor);
    int pillBorderWidth = root.getResources().getDimensionPixelSize(R.dimen.tile_pill_stroke_width);
    int pillBorderColor = themeColors.strokeColor();
    String strokeColorValue;
    // Selected pills prefer selectedOutlineColor and fall back to outlineColor. The pill has no
    // stroke color of its own, so only the style or the theme decide.
    if (selected) {
      strokeColorValue = pillStyle != null ? pillStyle.selectedOutlineColor : null;
    } else {
      strokeColorValue = pillStyle != null ? pillStyle.outlineColor : null;
    }
    if (strokeColorValue == null) {
      // Reached when the state-specific outline is missing; for unselected pills it repeats the
      // same lookup.
      strokeColorValue = pillStyle != null ? pillStyle.outlineColor : null;
    }
    if (strokeColorValue != null) {
      try {
        pillBorderColor = Color.parseColor(strokeColorValue);
      } catch (Exception ignored) {
      }
    }
    pillBackground.setStroke(pillBorderWidth, pillBorderColor);
    container.setBackground(pillBackground);
    ImageTintHelper.applyRipple(container, themeColors.rippleColor());
    // Clips the pill's drawing to the rounded outline of its background.
    container.setClipToOutline(true);

    clearIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    // Selected pills get the clear end padding to make room for the visible clear icon; unselected
    // ones copy the start padding so both sides match.
    int endPadding =
        selected
            ? root.getResources().getDimensionPixelSize(R.dimen.tile_pill_clear_end_padding)
            : container.getPaddingStart();
    container.setPaddingRelative(
        container.getPaddingStart(), container.getPaddingTop(), endPadding, container.getPaddingBottom());
    // The clear icon uses only the style's closeColor and falls back to the theme text color; the
    // pill itself is not consulted.
    int clearIconTint = themeColors.textColor();
    if (pillStyle != null) {
      clearIconColor = pillStyle.closeColor;
    }
    if (clearIconColor != null) {
      try {
        clearIconTint = Color.parseColor(clearIconColor);
      } catch (Exception ignored) {
      }
    }
    ImageTintHelper.setTint(clearIcon, clearIconTint);
    // ClickDispatcher kind 0 calls this action's invoke on every click.
    ViewClicks.setOnClick(container, new ClickDispatcher(0, clickAction));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = PremiumFeedbackCallback.inflateView(parent, R.layout.item_tile_pill, parent, false);
    // missingId always names the next view to look up, so the failure message reports the first
    // child absent from the layout.
    int missingId = R.id.ivClear;
    AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClear);
    if (clearIcon != null) {
      missingId = R.id.pillContainer;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.pillContainer);
      if (container != null) {
        missingId = R.id.tvLabel;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvLabel);
        if (label != null) {
          ItemTilePillBinding binding = new ItemTilePillBinding((LinearLayout) view, clearIcon, container, label);
          return new PillViewHolder(binding);
        }
      }
    }

    // Reached only when a required child is absent; the message gives that child's resource name.
    Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    return null;
  }

  /** Detects changes in list of tile pills. */
  public static final class PillDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      // Contents compare the row and the theme colors together, so a theme change rebinds every
      // pill.
      return ((StyledRow) oldItem).equals((StyledRow) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      StyledRow oldRow = (StyledRow) oldItem;
      StyledRow newRow = (StyledRow) newItem;
      // Identity rests on the pill id alone, so toggling selection or restyling a pill updates it
      // in place instead of removing and inserting it.
      return oldRow.row.pill.id == newRow.row.pill.id;
    }
  }

  /** [TilePillRow] paired with [ThemeColors]. */
  public static final class StyledRow {
    public final TilePillRow row;
    public final ThemeColors style;

    public StyledRow(TilePillRow row, ThemeColors style) {
      this.row = row;
      this.style = style;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof StyledRow)) {
        return false;
      }
      StyledRow that = (StyledRow) other;
      if (!ErrorLogger.areEqual(this.row, that.row)) {
        return false;
      }
      if (!ErrorLogger.areEqual(this.style, that.style)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Both row and style are dereferenced, so a StyledRow with either one null cannot be hashed.
      int result = this.row.hashCode();
      return result * 31 + this.style.hashCode();
    }

    @Override
    public String toString() {
      return "StyledRow(row=" + this.row + ", style=" + this.style + ")";
    }
  }

  /** Tile pill with clear button. */
  public final class PillViewHolder extends RecyclerView.ViewHolder {
    public final ItemTilePillBinding binding;

    public PillViewHolder(ItemTilePillBinding binding) {
      super(binding.root);
      this.binding = binding;
    }
  }
}
