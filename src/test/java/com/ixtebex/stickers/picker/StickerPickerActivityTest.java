package com.ixtebex.stickers.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import prefs.UserPreferences;
import stickerutil.StickerFactory;

/** Another app picks a sticker: the picker lists the shipped stickers, previews one and returns it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StickerPickerActivityTest.ToastWithTextSetLater.class)
public class StickerPickerActivityTest {
    /** Android makes a toast whose text is set later; Robolectric's toast needs it at once. */
    @Implements(Toast.class)
    public static class ToastWithTextSetLater extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    /** FileProvider keeps the roots it read in a static cache, which would name an earlier test's folders. */
    @Before
    public void forgetFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Test
    public void aStickerPreviewedAndSentIsReturnedToTheCallingApp() {
        ActivityController<StickerPickerActivity> controller = Robolectric.buildActivity(StickerPickerActivity.class,
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        shadowOf(controller.get()).setCallingPackage("com.example.chat");
        StickerPickerActivity activity = controller.setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1600);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(0).performClick();
        AlertDialog preview = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        preview.findViewById(R.id.sticker_prompt_next).performClick();
        preview.findViewById(R.id.sticker_prompt_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("content", result.getData().getScheme());
        assertTrue(result.getData().getPath().endsWith("sun.png"));
        assertTrue(new File(new File(activity.getFilesDir(), "images"), "sun.png").length() > 0);
        assertEquals("sun", UserPreferences.getStickerHistory(activity).getStickers().get(0));
    }

    @Test
    public void aStickerThatCannotBeCopiedIsNotReturned() {
        ActivityController<StickerPickerActivity> controller = Robolectric.buildActivity(StickerPickerActivity.class,
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        shadowOf(controller.get()).setCallingPackage("com.example.chat");
        StickerPickerActivity activity = controller.setup().get();

        activity.sendSticker(StickerFactory.create("moon.png"), true, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(new File(new File(activity.getFilesDir(), "images"), "moon.png").exists());
    }
}
