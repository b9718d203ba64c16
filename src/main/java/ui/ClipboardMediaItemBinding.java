package ui;

import com.ixtebex.clipboard.mediaclip.SquareLimitedImageView;

/** The image part of a clipboard row (clipboard_media_item): one image view, which is the root. */
public final class ClipboardMediaItemBinding {
  public final SquareLimitedImageView root;
  public final SquareLimitedImageView ivMediaClip;

  public ClipboardMediaItemBinding(SquareLimitedImageView root) {
    this.root = root;
    this.ivMediaClip = root;
  }

  public static ClipboardMediaItemBinding bind(android.view.View root) {
    return new ClipboardMediaItemBinding((SquareLimitedImageView) root);
  }
}
