package app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** Views of the tiles testing screen (activity_tiles_testing), in the order TilesTestingActivity finds them. */
public final class TilesTestingBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final Button retryButton;
  @NonNull public final EditText editText;
  @NonNull public final Group errorGroup;
  @NonNull public final Group loadingGroup;
  @NonNull public final Spinner optionsSpinner;
  @NonNull public final Group successGroup;

  public TilesTestingBinding(@NonNull ConstraintLayout root, @NonNull Button retryButton,
      @NonNull EditText editText, @NonNull Group errorGroup, @NonNull Group loadingGroup,
      @NonNull Spinner optionsSpinner, @NonNull Group successGroup) {
    this.root = root;
    this.retryButton = retryButton;
    this.editText = editText;
    this.errorGroup = errorGroup;
    this.loadingGroup = loadingGroup;
    this.optionsSpinner = optionsSpinner;
    this.successGroup = successGroup;
  }
}
