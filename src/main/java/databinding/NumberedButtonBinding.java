package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.evnefen.variants.v13.NumberedButtonBackground;

/** View binding of layout/numbered_button.xml (a merge layout). */
public final class NumberedButtonBinding implements ViewBinding {
  private final View rootView;
  public final NumberedButtonBackground background;
  public final ImageView ivStep;
  public final TextView tvText;
  public final ImageView ivComplete;

  private NumberedButtonBinding(View rootView) {
    this.rootView = rootView;
    this.background = rootView.findViewById(R.id.background);
    this.ivStep = rootView.findViewById(R.id.ivStep);
    this.tvText = rootView.findViewById(R.id.tvText);
    this.ivComplete = rootView.findViewById(R.id.ivComplete);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static NumberedButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    inflater.inflate(R.layout.numbered_button, parent, true);
    return new NumberedButtonBinding(parent);
  }
}
