package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions2.InputLayoutMode;
import app.keyboardlayout.LayoutItemView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top bar's layout selector: the layout key opens it, the current layout is marked, a pick switches to its layout. */
@RunWith(RobolectricTestRunner.class)
public class LayoutSelectorTest {

  @Test
  public void pickInTopBarSelectorSwitchesInputLayout() {
    SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
    KeyboardTopSectionView section = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;

    service.onCodeInput(-16, -1, -1, 0);
    assertEquals(View.VISIBLE, section.layoutSelector.getVisibility());
    section.layoutSelector.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
    section.layoutSelector.layout(0, 0, 1080, 150);
    RecyclerView list = section.layoutSelector.findViewById(com.clusterdev.malayalamkeyboard.R.id.recyclerView);

    // Transliteration comes first, English second; the current one carries the check mark.
    InputLayoutMode current = InputLayoutMode.getCurrentSelectedMode();
    LayoutItemView transliteration = (LayoutItemView) list.getChildAt(0);
    LayoutItemView english = (LayoutItemView) list.getChildAt(1);
    boolean onTransliteration = current == InputLayoutMode.TRANSLITERATION;
    assertEquals(onTransliteration ? View.VISIBLE : View.GONE, transliteration.binding.llSelectedOverlay.root.getVisibility());
    assertEquals(onTransliteration ? View.GONE : View.VISIBLE, english.binding.llSelectedOverlay.root.getVisibility());

    InputLayoutMode picked = onTransliteration ? InputLayoutMode.ENGLISH : InputLayoutMode.TRANSLITERATION;
    (onTransliteration ? english : transliteration).binding.tvInputMode.performClick();

    assertEquals(picked, InputLayoutMode.getCurrentSelectedMode());
    assertNotEquals(current, picked);
    assertEquals(picked == InputLayoutMode.TRANSLITERATION,
        com.ixtebex.settings.AppSettings.INSTANCE.loadManglishMode());
    assertEquals(View.GONE, section.layoutSelector.getVisibility());
  }
}
