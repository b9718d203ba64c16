package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

/** The uninstall prompt's views (uninstall_prompt): the dimmed root, the card and its parts. */
public final class UninstallPromptBinding {
  private final FrameLayout root;
  public final View content;
  public final TextView messageView;
  public final Button btnCancel;
  public final Button btnUninstall;

  private UninstallPromptBinding(FrameLayout root) {
    this.root = root;
    this.content = root.findViewById(R.id.content);
    this.messageView = root.findViewById(R.id.messageView);
    this.btnCancel = root.findViewById(R.id.btnCancel);
    this.btnUninstall = root.findViewById(R.id.btnUninstall);
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static UninstallPromptBinding inflate(LayoutInflater inflater) {
    return new UninstallPromptBinding((FrameLayout) inflater.inflate(R.layout.uninstall_prompt, null, false));
  }
}
