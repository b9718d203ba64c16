package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.clusterdev.malayalamkeyboard.R;

import ui.ClipboardMediaItemBinding;
import ui.ClipboardTextItemBinding;

/**
 * One row of the clipboard list (item_clipboard): the clip's card with its text or image part, the
 * quick paste button, the sending progress, the extraction cards and the highlighted clip's actions.
 */
public final class ClipboardItemBinding {
  public final View root;
  public final View clipCard;
  public final View btnSyreLor;
  public final ClipboardTextItemBinding textClip;
  public final ClipboardMediaItemBinding mediaClip;
  public final View sendingProgress;
  public final LinearLayout extractedCardsContainer;
  public final View actionsBar;
  public final View actionsDivider;
  public final View btnEdit;
  public final View btnPaste;
  public final View btnDelete;

  public ClipboardItemBinding(View root) {
    this.root = root;
    this.clipCard = root.findViewById(R.id.clipCard);
    this.btnSyreLor = root.findViewById(R.id.btnSyreLor);
    this.textClip = ClipboardTextItemBinding.bind(root.findViewById(R.id.textClip));
    this.mediaClip = ClipboardMediaItemBinding.bind(root.findViewById(R.id.mediaClip));
    this.sendingProgress = root.findViewById(R.id.sendingProgress);
    this.extractedCardsContainer = root.findViewById(R.id.extractedCardsContainer);
    this.actionsBar = root.findViewById(R.id.actionsBar);
    this.actionsDivider = root.findViewById(R.id.actionsDivider);
    this.btnEdit = root.findViewById(R.id.btnEdit);
    this.btnPaste = root.findViewById(R.id.btnPaste);
    this.btnDelete = root.findViewById(R.id.btnDelete);
  }

  public static ClipboardItemBinding bind(View root) {
    return new ClipboardItemBinding(root);
  }
}
