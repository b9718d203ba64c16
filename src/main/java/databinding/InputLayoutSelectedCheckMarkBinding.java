package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.clusterdev.malayalamkeyboard.R;

/** View binding of layout/input_layout_selected_check_mark.xml, merged into the check mark view. */
public final class InputLayoutSelectedCheckMarkBinding {
  public final ViewGroup rootView;
  public final AppCompatImageView ivSelected;

  private InputLayoutSelectedCheckMarkBinding(ViewGroup rootView, AppCompatImageView ivSelected) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
  }

  public static InputLayoutSelectedCheckMarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    inflater.inflate(R.layout.input_layout_selected_check_mark, parent, attachToParent);
    return new InputLayoutSelectedCheckMarkBinding(parent, parent.findViewById(R.id.ivSelected));
  }
}
