package app.actions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import dialogs.DialogType;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The spacebar's long press opens the input-method switcher; a picked mode switches the layout. */
@RunWith(RobolectricTestRunner.class)
public class InputMethodSwitcherTest {

  @Test
  public void spacebarLongPressShowsModesAndOtherKeyboardsAndPickSwitchesLayout() {
    InputMethodManager manager = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
    shadowOf(manager).setEnabledInputMethodInfoList(List.of(new InputMethodInfo("org.other", "org.other.Ime", "Other Keyboard", null)));
    SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());

    // Holding the space bar opens the switcher; its release types no space.
    com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
    keys.KeyInfo space = view.getKeyboard().getKeyByCode(' ');
    long now = android.os.SystemClock.uptimeMillis();
    view.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, space.x + 2, space.y + 2, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.onTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP, space.x + 2, space.y + 2, 0));

    assertTrue(service.dialogManager.isShowing(DialogType.InputMethodSwitcher));
    RecyclerView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    InputMethodSwitcherAdapter adapter = (InputMethodSwitcherAdapter) list.getAdapter();
    List<InputLayoutMode> modes = InputLayoutMode.Companion.getAvailableModes();
    // Title, one row per mode, the toggle row; the other keyboard shows once the toggle is tapped.
    layout(list);
    assertEquals(modes.size() + 2, list.getChildCount());
    list.getChildAt(modes.size() + 1).findViewById(R.id.container).performClick();
    layout(list);
    assertEquals(modes.size() + 3, list.getChildCount());
    assertEquals("Other Keyboard", ((TextView) list.getChildAt(modes.size() + 2).findViewById(R.id.tvTitle)).getText().toString());

    InputLayoutMode current = InputLayoutMode.getCurrentSelectedMode();
    int picked = modes.indexOf(current) == 0 ? 1 : 0;
    assertEquals(modes.get(picked).getTitleForCustomInputMethodPicker(service), ((TextView) list.getChildAt(picked + 1).findViewById(R.id.tvTitle)).getText().toString());
    list.getChildAt(picked + 1).performClick();

    assertEquals(modes.get(picked), InputLayoutMode.getCurrentSelectedMode());
    assertNotEquals(current, InputLayoutMode.getCurrentSelectedMode());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertFalse(service.dialogManager.isShowing(DialogType.InputMethodSwitcher));
  }

  private static void layout(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
  }

  private static RecyclerView findList(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
