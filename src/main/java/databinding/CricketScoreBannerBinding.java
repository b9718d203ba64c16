package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.clusterdev.malayalamkeyboard.R;

import cricket.BallByBallRecyclerView;

/** View binding of layout/cricket_score_banner.xml (a merge layout). */
public final class CricketScoreBannerBinding implements ViewBinding {
  private final View rootView;
  public final LinearLayout bannerBackground;
  public final View iconBackground;
  public final LinearLayout playLayout;
  public final LinearLayout playBackground;
  public final LinearLayout playControls;
  public final TextView playBattingTeam;
  public final TextView playScore;
  public final TextView playOvers;
  public final TextView playTargetOrRunRate;
  public final TextView playBowlingTeam;
  public final ImageView ivTeam1Bat;
  public final TextView team1Name;
  public final TextView team1Score;
  public final ImageView ivTeam2Bat;
  public final TextView team2Name;
  public final TextView team2Score;
  public final TextView playSingleLine;
  public final LinearLayout playMultiLineContainer;
  public final TextView playLine1;
  public final TextView playLine2;
  public final LinearLayout bowlingInfoContainer;
  public final ImageView ivBall;
  public final TextView bowlingInfoText;
  public final BallByBallRecyclerView rvBallByBall;
  public final FrameLayout playAdContainer;
  public final ImageView ivAdPlayState;
  public final ShareButtonBinding ivSharePlayState;
  public final LinearLayout closeButton1;
  public final ImageView ivPlayClose;
  public final LinearLayout breakLayout;
  public final LinearLayout breakContent;
  public final LinearLayout primaryBackground1;
  public final TextView primaryText;
  public final TextView breakBattingTeam;
  public final TextView breakScore;
  public final TextView breakOvers;
  public final TextView breakTargetOrRunRate;
  public final TextView breakBowlingTeam;
  public final LinearLayout secondaryBackground1;
  public final TextView secondaryText;
  public final TextView breakSingleLine;
  public final TextView breakLine1;
  public final TextView breakLine2;
  public final ShareButtonBinding ivShareBreakState;
  public final LinearLayout closeButton2;
  public final ImageView ivClose;
  public final FrameLayout breakAdContainer;
  public final ImageView ivAdBreakState;
  public final ShareButtonBinding ivShareBreakAdsState;
  public final LinearLayout closeButton3;
  public final ImageView ivBreakClose;
  public final LinearLayout stagesLayout;
  public final LinearLayout primaryBackground2;
  public final LinearLayout stagesMessage;
  public final TextView stagesLine1;
  public final TextView stagesLine2;
  public final LinearLayout secondaryBackground2;
  public final ShareButtonBinding ivShareStagesState;
  public final LinearLayout closeButton4;
  public final ImageView ivCloseAlt;
  public final CricketScoreBannerStateBinding loadingState;
  public final CricketScoreBannerStateBinding refreshingState;
  public final CricketScoreBannerStateBinding errorState;
  public final CricketScoreBannerStateBinding emptyState;

  private CricketScoreBannerBinding(View root) {
    this.rootView = root;
    this.bannerBackground = root.findViewById(R.id.bannerBackground);
    this.iconBackground = root.findViewById(R.id.iconBackground);
    this.playLayout = root.findViewById(R.id.play_layout);
    this.playBackground = root.findViewById(R.id.playBackground);
    this.playControls = root.findViewById(R.id.playControls);
    this.playBattingTeam = root.findViewById(R.id.playBattingTeam);
    this.playScore = root.findViewById(R.id.playScore);
    this.playOvers = root.findViewById(R.id.playOvers);
    this.playTargetOrRunRate = root.findViewById(R.id.playTargetOrRunRate);
    this.playBowlingTeam = root.findViewById(R.id.playBowlingTeam);
    this.ivTeam1Bat = root.findViewById(R.id.ivTeam1Bat);
    this.team1Name = root.findViewById(R.id.team1Name);
    this.team1Score = root.findViewById(R.id.team1Score);
    this.ivTeam2Bat = root.findViewById(R.id.ivTeam2Bat);
    this.team2Name = root.findViewById(R.id.team2Name);
    this.team2Score = root.findViewById(R.id.team2Score);
    this.playSingleLine = root.findViewById(R.id.playSingleLine);
    this.playMultiLineContainer = root.findViewById(R.id.playMultiLineContainer);
    this.playLine1 = root.findViewById(R.id.playLine1);
    this.playLine2 = root.findViewById(R.id.playLine2);
    this.bowlingInfoContainer = root.findViewById(R.id.bowlingInfoContainer);
    this.ivBall = root.findViewById(R.id.ivBall);
    this.bowlingInfoText = root.findViewById(R.id.bowlingInfoText);
    this.rvBallByBall = root.findViewById(R.id.rvBallByBall);
    this.playAdContainer = root.findViewById(R.id.playAdContainer);
    this.ivAdPlayState = root.findViewById(R.id.ivAdPlayState);
    this.ivSharePlayState = ShareButtonBinding.bind(root.findViewById(R.id.ivSharePlayState));
    this.closeButton1 = root.findViewById(R.id.closeButton1);
    this.ivPlayClose = root.findViewById(R.id.ivPlayClose);
    this.breakLayout = root.findViewById(R.id.break_layout);
    this.breakContent = root.findViewById(R.id.breakContent);
    this.primaryBackground1 = root.findViewById(R.id.primaryBackground1);
    this.primaryText = root.findViewById(R.id.primaryText);
    this.breakBattingTeam = root.findViewById(R.id.breakBattingTeam);
    this.breakScore = root.findViewById(R.id.breakScore);
    this.breakOvers = root.findViewById(R.id.breakOvers);
    this.breakTargetOrRunRate = root.findViewById(R.id.breakTargetOrRunRate);
    this.breakBowlingTeam = root.findViewById(R.id.breakBowlingTeam);
    this.secondaryBackground1 = root.findViewById(R.id.secondaryBackground1);
    this.secondaryText = root.findViewById(R.id.secondaryText);
    this.breakSingleLine = root.findViewById(R.id.breakSingleLine);
    this.breakLine1 = root.findViewById(R.id.breakLine1);
    this.breakLine2 = root.findViewById(R.id.breakLine2);
    this.ivShareBreakState = ShareButtonBinding.bind(root.findViewById(R.id.ivShareBreakState));
    this.closeButton2 = root.findViewById(R.id.closeButton2);
    this.ivClose = root.findViewById(R.id.ivClose);
    this.breakAdContainer = root.findViewById(R.id.breakAdContainer);
    this.ivAdBreakState = root.findViewById(R.id.ivAdBreakState);
    this.ivShareBreakAdsState = ShareButtonBinding.bind(root.findViewById(R.id.ivShareBreakAdsState));
    this.closeButton3 = root.findViewById(R.id.closeButton3);
    this.ivBreakClose = root.findViewById(R.id.ivBreakClose);
    this.stagesLayout = root.findViewById(R.id.stages_layout);
    this.primaryBackground2 = root.findViewById(R.id.primaryBackground2);
    this.stagesMessage = root.findViewById(R.id.stagesMessage);
    this.stagesLine1 = root.findViewById(R.id.stagesLine1);
    this.stagesLine2 = root.findViewById(R.id.stagesLine2);
    this.secondaryBackground2 = root.findViewById(R.id.secondaryBackground2);
    this.ivShareStagesState = ShareButtonBinding.bind(root.findViewById(R.id.ivShareStagesState));
    this.closeButton4 = root.findViewById(R.id.closeButton4);
    this.ivCloseAlt = root.findViewById(R.id.ivCloseAlt);
    this.loadingState = CricketScoreBannerStateBinding.bind(root.findViewById(R.id.loading_state));
    this.refreshingState = CricketScoreBannerStateBinding.bind(root.findViewById(R.id.refreshing_state));
    this.errorState = CricketScoreBannerStateBinding.bind(root.findViewById(R.id.error_state));
    this.emptyState = CricketScoreBannerStateBinding.bind(root.findViewById(R.id.empty_state));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CricketScoreBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    inflater.inflate(R.layout.cricket_score_banner, parent, true);
    return new CricketScoreBannerBinding(parent);
  }
}
