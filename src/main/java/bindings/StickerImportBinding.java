package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.clusterdev.malayalamkeyboard.R;

/** View binding of the sticker import screen (activity_import_sticker). */
public final class StickerImportBinding {
  public final View root;
  public final Button actionButton;

  private StickerImportBinding(View root) {
    this.root = root;
    this.actionButton = root.findViewById(R.id.actionButton);
  }

  public static StickerImportBinding inflate(LayoutInflater inflater) {
    return new StickerImportBinding(inflater.inflate(R.layout.activity_import_sticker, null, false));
  }
}
