package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

/**
 * The clipboard page's views (clipboard_view): the scroll view, the list under it (clipList) with
 * the clips' part (clipsLayout) and the header that stays over it, with its paste-selected button.
 */
public final class ClipboardViewBinding {
  public final View root;
  public final ScrollView scrollView;
  public final FrameLayout clipList;
  public final Header header;
  public final ClipsLayout clipsLayout;

  public ClipboardViewBinding(View root) {
    this.root = root;
    this.scrollView = root.findViewById(R.id.scrollView);
    this.clipList = root.findViewById(R.id.clipList);
    this.header = new Header(root.findViewById(R.id.clipboardHeader));
    this.clipsLayout = new ClipsLayout(root.findViewById(R.id.clipsLayout));
  }

  public static ClipboardViewBinding bind(View root) {
    return new ClipboardViewBinding(root);
  }

  public static final class Header {
    public final LinearLayout root;
    public final View pasteSelectedButton;

    Header(LinearLayout root) {
      this.root = root;
      this.pasteSelectedButton = root.findViewById(R.id.btnClipboardPasteSelected);
    }
  }

  public static final class ClipsLayout {
    public final LinearLayout root;
    public final RecyclerView clipsList;

    ClipsLayout(LinearLayout root) {
      this.root = root;
      this.clipsList = root.findViewById(R.id.clipsList);
    }
  }
}
