package app.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of a licences list row (item_license): the library's name, its licences and a divider. */
public final class ItemLicenseBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final TextView tvLibLicense;
  @NonNull public final TextView tvLibName;
  @NonNull public final View vDivider;

  public ItemLicenseBinding(@NonNull ConstraintLayout root, @NonNull TextView tvLibLicense,
      @NonNull TextView tvLibName, @NonNull View vDivider) {
    this.root = root;
    this.tvLibLicense = tvLibLicense;
    this.tvLibName = tvLibName;
    this.vDivider = vDivider;
  }
}
