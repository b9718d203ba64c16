package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.clusterdev.malayalamkeyboard.R;

/** View binding of layout/cricket_score_banner_state.xml (the banner's loading, refreshing, error and empty states). */
public final class CricketScoreBannerStateBinding {
  public final LinearLayout container;
  public final View dot1;
  public final View dot2;
  public final View dot3;
  public final LinearLayout retryButton;
  public final ImageView ivRetry;
  public final LinearLayout closeButton;
  public final ImageView ivClose;

  private CricketScoreBannerStateBinding(LinearLayout root) {
    this.container = root;
    this.dot1 = root.findViewById(R.id.dot1);
    this.dot2 = root.findViewById(R.id.dot2);
    this.dot3 = root.findViewById(R.id.dot3);
    this.retryButton = root.findViewById(R.id.retryButton);
    this.ivRetry = root.findViewById(R.id.ivRetry);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.ivClose = root.findViewById(R.id.ivClose);
  }

  public static CricketScoreBannerStateBinding bind(View root) {
    return new CricketScoreBannerStateBinding((LinearLayout) root);
  }
}
