package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.components.HomeBottomNavigation;

/** View binding of layout/activity_home.xml; tabBar is the bottom bar under its other name. */
public final class ActivityHomeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ViewPager viewPager;
  public final EditText testInput;
  public final HomeBottomNavigation bottomNav;
  public final HomeBottomNavigation tabBar;
  public final LinearLayout contentRoot;
  public final View bottomInsetView;

  private ActivityHomeBinding(LinearLayout rootView, ViewPager viewPager, EditText testInput, HomeBottomNavigation bottomNav,
      LinearLayout contentRoot, View bottomInsetView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.testInput = testInput;
    this.bottomNav = bottomNav;
    this.tabBar = bottomNav;
    this.contentRoot = contentRoot;
    this.bottomInsetView = bottomInsetView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_home, null, false);
    return new ActivityHomeBinding((LinearLayout) root, root.findViewById(R.id.viewPager),
        root.findViewById(R.id.testInput), root.findViewById(R.id.bottomNav),
        root.findViewById(R.id.contentRoot), root.findViewById(R.id.bottomInsetView));
  }
}
