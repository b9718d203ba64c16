/*
 * Backs the input method switcher list. Position 0 is a title row and the next rows are the input
 * layout modes. When other keyboards exist, a toggle row follows, and while expanded is true there
 * is one row per other keyboard after it. Mode rows and other-keyboard rows share ItemViewHolder
 * and are told apart by position alone. A mode click goes through SwitcherLambda type 0, which
 * calls onModeSelected and rebinds the mode rows so their radio buttons re-read the current mode;
 * an other-keyboard click goes straight to onOtherItemSelected.
 */
package app.actions2;

import androidx.viewbinding.ViewBindings;

import errors.ErrorLogger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.OperationApplier;
import app.ui.SwitcherItemBinding;

import app.billing.ui.ActionClickListener;

import autofill.PremiumFeedbackCallback;

import com.clusterdev.malayalamkeyboard.R;

import checks.Preconditions;

import java.util.ArrayList;

import utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: IME switcher list — a title row, input layout modes, and other keyboards behind a collapsible toggle row.
 *
 * Callbacks: {@link InputPickerAction} for modes, {@link InputSwitcherAction} for other keyboards.
 */
public final class InputMethodSwitcherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  /**
   * InputLayoutMode values shown at positions 1 through modes.size().
   */
  public final ArrayList modes;
  /**
   * OtherInputMethodItem values; when empty, neither the toggle row nor these rows are counted.
   */
  public final ArrayList otherItems;

  /**
   * Decides whether other-keyboard rows are counted and how the toggle arrow is rotated; the list
   * only follows a change once RecyclerView is notified.
   */
  public boolean expanded;
  
  /**
   * Passed unchanged to every ItemViewHolder as its onItemClick.
   */
  public final InputSwitcherAction onOtherItemSelected;
  /**
   * Reached through SwitcherLambda type 0 when a mode row or its radio button is clicked.
   */
  public final InputPickerAction onModeSelected;

  public static final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final SwitcherItemBinding binding;
    // Called with the clicked other keyboard
    public final Function1<OtherInputMethodItem, Unit> onItemClick;
    // Called with the clicked input layout mode
    public final SwitcherLambda onModeClick;

    public ItemViewHolder(
        SwitcherItemBinding binding,
        InputSwitcherAction onItemClick,
        SwitcherLambda onModeClick
    ) {
      super((ConstraintLayout) binding.layout);
      // Only onItemClick is null-checked; a null throws NullPointerException here.
      onItemClick.getClass();

      this.binding = binding;
      this.onItemClick = onItemClick;
      this.onModeClick = onModeClick;
    }
  }

  public final class ToggleViewHolder extends RecyclerView.ViewHolder {
    public final OperationApplier binding;

    public ToggleViewHolder(OperationApplier binding) {
      super((LinearLayout) binding.rootView);

      this.binding = binding;
    }
  }
  
  /**
   * Holder for the single title row at position 0; it needs no binding.
   */
  public static final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TitleViewHolder(View view) {
      super(view);
    }
  }

  public InputMethodSwitcherAdapter(
      ArrayList modes,
      ArrayList otherItems,
      InputSwitcherAction onOtherItemSelected,
      InputPickerAction onModeSelected
  ) {
    this.modes = modes;
    this.otherItems = otherItems;
    this.onOtherItemSelected = onOtherItemSelected;
    this.onModeSelected = onModeSelected;
  }

  /**
   * Counts the title row plus the modes, then the toggle row only when other keyboards exist, plus
   * those keyboards only while expanded; e.g. 5 modes give 6 with no other keyboards, and with 3
   * others they give 7 collapsed and 10 expanded.
   */
  @Override
  public final int getItemCount() {
    int size = modes.size();
    int totalSize = size + 1;

    if (otherItems.isEmpty()) {
      return totalSize;
    }

    totalSize = size + 2;
    if (expanded) {
      return totalSize + otherItems.size();
    }

    return totalSize;
  }

  /**
   * With 5 modes, position 0 is the title (type 0), 1 to 5 are modes (type 1), 6 is the toggle
   * (type 2) and 7 onward are other keyboards, which also return type 1.
   */
  @Override
  public final int getItemViewType(int position) {
    if (position == 0) {
      return 0;
    }

    if (1 <= position && position <= modes.size()) {
      return 1;
    }

    if (position == modes.size() + 1) {
      return 2;
    }

    return 1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Item holders are split by position: 1 through modes.size() are modes, and later positions
    // are other keyboards.
    if (viewHolder instanceof ItemViewHolder) {
      if (1 <= position && position <= modes.size()) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        InputLayoutMode mode = (InputLayoutMode) modes.get(position - 1);

        mode.getClass();
        SwitcherItemBinding itemBinding = holder.binding;
        TextView title = (TextView) itemBinding.titleView;
        RadioButton radioButton = (RadioButton) itemBinding.radioButton;

        View root = (ConstraintLayout) itemBinding.layout;
        Context context = root.getContext();
        context.getClass();

        String titleText = mode.getTitleForCustomInputMethodPicker(context);
        title.setText(titleText);
        // Recomputed from the current input state on each bind, which is why a mode change rebinds
        // the mode rows.
        boolean isSelected = mode.isSelected();
        radioButton.setChecked(isSelected);

        ConstraintLayout layout = (ConstraintLayout) itemBinding.layout;
        // Both the whole row and the radio button forward the same mode, so either tap selects it.
        CustomModeClickListener clickListener = new CustomModeClickListener(holder, mode);

        ViewUtils.setClickListener(layout, clickListener);
        RadioButton button = (RadioButton) itemBinding.radioButton;
        ModeClickListener modeClickListener = new ModeClickListener(holder, mode);

        ViewUtils.setClickListener(button, modeClickListener);
      } else {
        ItemViewHolder otherHolder = (ItemViewHolder) viewHolder;
        int otherIndex = position - modes.size();
        // Skips the title and toggle rows; with 5 modes, position 7 gives 7 - 5 - 2 = 0, the first
        // other keyboard.
        int itemIndex = otherIndex - 2;
        OtherInputMethodItem otherItem = (OtherInputMethodItem) otherItems.get(itemIndex);

        otherItem.getClass();
        SwitcherItemBinding itemBinding = otherHolder.binding;
        TextView title = (TextView) itemBinding.titleView;
        RadioButton radioButton = (RadioButton) itemBinding.radioButton;

        title.setText(otherItem.keyboardName);
        ConstraintLayout layout = (ConstraintLayout) itemBinding.layout;
        layout.getClass();

        OtherItemClickListener clickListener = new OtherItemClickListener(otherHolder, otherItem);

        ViewUtils.setClickListener(layout, clickListener);
        // Other-keyboard radio buttons are always bound unchecked.
        radioButton.setChecked(false);
        // Type 0 makes the radio button call onItemClick with this item, the same as a row click.
        ForwardingClickListener forwardingClickListener = new ForwardingClickListener(otherHolder, 0, otherItem);

        ViewUtils.setClickListener(radioButton, forwardingClickListener);
      }
    }

    if (viewHolder instanceof ToggleViewHolder) {
      ToggleViewHolder toggleHolder = (ToggleViewHolder) viewHolder;

      boolean isExpanded = expanded;

      OperationApplier toggleBinding = toggleHolder.binding;
      // The arrow is turned 180 degrees while expanded and reset to 0 otherwise; both cases are
      // set because holders are reused.
      if (isExpanded) {
        ((AppCompatImageView) toggleBinding.root).setRotation(180.0f);
      } else {
        ((AppCompatImageView) toggleBinding.root).setRotation(0.0f);
      }

      LinearLayout container = (LinearLayout) toggleBinding.objectStack;

      // Click action type 2 is handed this adapter; the container, not the arrow, receives the
      // click.
      ActionClickListener toggleClickListener = new ActionClickListener(2, this);
      ViewUtils.setClickAction(container, toggleClickListener);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 0 inflates the title, 1 an item row and 2 the toggle row; any other type is
    // reported and yields null.
    if (viewType != 0) {
      int invalidId = R.id.tvTitle;
      if (viewType == 1) {
        View itemView = PremiumFeedbackCallback.inflateView(parent, R.layout.input_method_switcher_item, parent, false);

        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(itemView, R.id.rbSelected);
        if (radioButton != null) {
          TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
          if (title != null) {
            ConstraintLayout layout = (ConstraintLayout) itemView;

            SwitcherItemBinding binding = new SwitcherItemBinding();

            binding.layout = layout;
            binding.radioButton = radioButton;
            binding.titleView = title;

            // Type 0 wraps this adapter, so mode clicks reach onModeSelected and then refresh
            // positions 1 through modes.size().
            SwitcherLambda callback = new SwitcherLambda(0, this);

            InputSwitcherAction onOtherItemSelected = this.onOtherItemSelected;

            ItemViewHolder holder = new ItemViewHolder(binding, onOtherItemSelected, callback);

            return (RecyclerView.ViewHolder) holder;
          }
          invalidId = R.id.tvTitle;
        } else {
          invalidId = R.id.rbSelected;
        }

        // Reached when a required child view is missing; the failing ID is named in the message.
        String idName = itemView.getResources().getResourceName(invalidId);
        Preconditions.fail("Missing required view with ID: ".concat(idName));
        return null;
      }

      if (viewType != 2) {
        ErrorLogger.report("Unknown view type: " + viewType);
        return null;
      }

      View toggleView = PremiumFeedbackCallback.inflateView(parent, R.layout.other_keyboard_toggle_item, parent, false);

      // Starts as the container ID so a missing container is reported under that ID.
      invalidId = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(toggleView, R.id.container);
      if (container != null) {
        AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(toggleView, R.id.ivArrow);
        if (arrow != null) {
          TextView title = (TextView) ViewBindings.findChildViewById(toggleView, R.id.tvTitle);
          if (title != null) {
            LinearLayout root = (LinearLayout) toggleView;
            OperationApplier binding = new OperationApplier(root, container, arrow);
            return new ToggleViewHolder(binding);
          }
          invalidId = R.id.tvTitle;
        } else {
          invalidId = R.id.ivArrow;
        }
      }

      String idName = toggleView.getResources().getResourceName(invalidId);
      Preconditions.fail("Missing required view with ID: ".concat(idName));
      return null;
    }

    View titleView = PremiumFeedbackCallback.inflateView(parent, R.layout.input_method_switcher_title, parent, false);

    TextView root = (TextView) titleView;
    if (root != null) {
      return new TitleViewHolder(root);
    }

    String message = "rootView";
    Preconditions.fail(message);
    return null;
  }
}
