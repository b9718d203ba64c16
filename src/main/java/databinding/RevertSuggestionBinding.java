package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.clusterdev.malayalamkeyboard.R;

/** View binding of layout/revert_suggestion.xml, merged into the RevertSuggestionView. */
public final class RevertSuggestionBinding implements ViewBinding {
  public final ViewGroup rootView;
  public final FrameLayout flItem;
  public final TextView tvLabel;

  public RevertSuggestionBinding(ViewGroup rootView, FrameLayout flItem, TextView tvLabel) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.tvLabel = tvLabel;
  }

  public static RevertSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    inflater.inflate(R.layout.revert_suggestion, parent);
    return new RevertSuggestionBinding(parent, parent.findViewById(R.id.flItem), parent.findViewById(R.id.tvLabel));
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }
}
