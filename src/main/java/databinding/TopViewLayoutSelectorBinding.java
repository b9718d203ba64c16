package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.clusterdev.malayalamkeyboard.R;

/** View binding of layout/top_view_layout_selector.xml, the top bar's input-layout selector. */
public final class TopViewLayoutSelectorBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final RecyclerView recyclerView;

  private TopViewLayoutSelectorBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TopViewLayoutSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.top_view_layout_selector, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new TopViewLayoutSelectorBinding((FrameLayout) view, view.findViewById(R.id.recyclerView));
  }
}
