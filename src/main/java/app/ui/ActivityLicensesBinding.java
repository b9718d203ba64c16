package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.clusterdev.malayalamkeyboard.R;

/** Views of the licences screen (activity_licenses): the list, its loading and its empty view. */
public final class ActivityLicensesBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final RecyclerView rvLicenses;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final TextView emptyView;

  public ActivityLicensesBinding(@NonNull FrameLayout root, @NonNull RecyclerView rvLicenses,
      @NonNull ProgressBar loadingView, @NonNull TextView emptyView) {
    this.root = root;
    this.rvLicenses = rvLicenses;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_licenses, null, false);
    return new ActivityLicensesBinding((FrameLayout) view, view.findViewById(R.id.rvLicenses),
        view.findViewById(R.id.loadingView), view.findViewById(R.id.emptyView));
  }
}
