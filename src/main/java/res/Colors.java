package res;

import com.clusterdev.malayalamkeyboard.R;

/** Colour ids under the names the setup wizard uses. */
public final class Colors {
  public static final int customTabToolbar = R.color.custom_tab_toolbar;

  private Colors() {}
}
