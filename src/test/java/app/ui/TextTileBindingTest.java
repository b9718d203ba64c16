package app.ui;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text tile inflated straight into its parent. */
@RunWith(RobolectricTestRunner.class)
public class TextTileBindingTest {

  @Test
  public void inflatingIntoTheParentBindsTheTileItself() {
    LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
    TextTileBinding binding =
        TextTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
    assertSame(parent, binding.root.getParent());
    assertSame(binding.root, parent.getChildAt(0));
  }
}
