package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.widget.EmojiTextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.SelectableTextView;

/** The text part of a clipboard row (clipboard_text_item): type icon, label, text and chips. */
public final class ClipboardTextItemBinding {
  public final View root;
  public final AppCompatImageView ivClipType;
  public final EmojiTextView tvClipLabel;
  public final SelectableTextView tvClipText;
  public final LinearLayout extractedChipsContainer;
  public final View clipTextContainer;

  public ClipboardTextItemBinding(View root) {
    this.root = root;
    this.ivClipType = root.findViewById(R.id.ivClipType);
    this.tvClipLabel = root.findViewById(R.id.tvClipLabel);
    this.tvClipText = root.findViewById(R.id.tvClipText);
    this.extractedChipsContainer = root.findViewById(R.id.extractedChipsContainer);
    this.clipTextContainer = root.findViewById(R.id.clipTextContainer);
  }

  public static ClipboardTextItemBinding bind(View root) {
    return new ClipboardTextItemBinding(root);
  }
}
