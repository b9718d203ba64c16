package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsButtonItemView;

/** View binding of layout/activity_premium_features.xml, the premium screen. */
public final class PremiumFeaturesBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final Button buy;
  public final Button rate;
  public final Button share;
  public final View notInvitedView;
  public final View invitedView;
  public final FrameLayout groupLinkContainer;
  public final SettingsButtonItemView groupLinkItem;

  public PremiumFeaturesBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.buy = rootView.findViewById(R.id.buy);
    this.rate = rootView.findViewById(R.id.rate);
    this.share = rootView.findViewById(R.id.share);
    this.notInvitedView = rootView.findViewById(R.id.notInvitedView);
    this.invitedView = rootView.findViewById(R.id.invitedView);
    this.groupLinkContainer = rootView.findViewById(R.id.groupLinkContainer);
    this.groupLinkItem = rootView.findViewById(R.id.groupLinkItem);
  }

  public static PremiumFeaturesBinding inflate(LayoutInflater inflater) {
    return new PremiumFeaturesBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_premium_features, null, false));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
