package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.inflate.LazyView;

/** View binding of layout/emoji_row.xml, merged into the EmojiRow view. */
public final class EmojiRowBinding implements ViewBinding {
  public final View rootView;
  public final View buttonStart;
  public final AppCompatImageView emojiRowMoreButton;
  public final LazyView emptyEmojiRow;
  public final RecyclerView rvEmojiRow;

  public EmojiRowBinding(View rootView, View buttonStart, AppCompatImageView emojiRowMoreButton,
      LazyView emptyEmojiRow, RecyclerView rvEmojiRow) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.emojiRowMoreButton = emojiRowMoreButton;
    this.emptyEmojiRow = emptyEmojiRow;
    this.rvEmojiRow = rvEmojiRow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
