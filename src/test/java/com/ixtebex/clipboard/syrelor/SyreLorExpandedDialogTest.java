package com.ixtebex.clipboard.syrelor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.clusterdev.malayalamkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ya.ClipItem;
import id.TextExtractionMode;

/** The dialog that pastes the part of a clip the user selects. */
@RunWith(RobolectricTestRunner.class)
public class SyreLorExpandedDialogTest {

    @Test
    public void aSelectionMadeBackwardsPastesTheSelectedText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SyreLorExpandedDialog dialog =
                new SyreLorExpandedDialog(activity, Robolectric.buildAttributeSet().build());
        List<ClipItem> pasted = new ArrayList<>();
        dialog.show(new ClipItem("Meet me at noon", "app", TextExtractionMode.TEXT), item -> {
            pasted.add(item);
            return kotlin.Unit.INSTANCE;
        });

        // Dragged from after "noon" back to its start.
        ((EditText) dialog.findViewById(R.id.tvSyreLorExpandedDialogContent)).setSelection(15, 11);
        dialog.findViewById(R.id.tvSyreLorExpandedDialogPasteSelected).performClick();

        assertEquals("noon", pasted.get(0).text);
        assertEquals(11, pasted.get(0).manualExtraction.getExtractionStartInclusive());
    }
}
