package com.ixtebex.stickers.customsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.stickers.customsticker.preview.CustomStickerAddedToastActivity;
import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;
import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import ij.CustomStickerModel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stickerload.StickerLoader;
import stickerload.StickerLoaderConfig;

/** A custom sticker from a picture: the preview shows it, text is added, and saving adds the sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomStickerPreviewTest {
    /** Opens the screen on a picked 40 x 30 picture, as the image picker starts it. */
    private static CustomStickerPreviewActivity openOnPicture() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        File picture = new File(context.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, CustomStickerPreviewActivity.class)
                .putExtra("custom_sticker_model", new CustomStickerModel(Uri.fromFile(picture).toString()));
        CustomStickerPreviewActivity activity = Robolectric.buildActivity(CustomStickerPreviewActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aPictureIsPreviewedGivenTextAndSavedAsASticker() throws Exception {
        CustomStickerPreviewActivity activity = openOnPicture();
        android.content.Context context = activity;

        // The picture is cropped (whole) into the preview, which shows it.
        assertEquals(View.GONE, activity.binding.clLoading.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.clPreview.getVisibility());
        assertNotNull(activity.customStickerModel.getPreviewUri());
        assertEquals(40, activity.customStickerModel.getCropRect().width());
        assertNotNull(activity.binding.llContent.photoEditorView.getSource().getDrawable());

        // Add text: the editor opens, the typed text lands on the canvas.
        activity.binding.llContent.llText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View editor = activity.textEditorDialogFragment.requireView();
        ((EditText) editor.findViewById(R.id.etStickerText)).setText("hi");
        editor.findViewById(R.id.btnStickerTextDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.photoEditor.j.size());
        StickerEditText text = activity.photoEditor.j.get(0).findViewById(R.id.dtvPhotoEditorText);
        assertEquals("hi", text.getText().toString());

        // Close asks first; cancel keeps the sticker being made.
        activity.binding.ivClose.performClick();
        assertEquals(View.VISIBLE, activity.binding.customStickerDismissConfirm.dismissConfirmLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.ivClose.getVisibility());
        activity.binding.customStickerDismissConfirm.btnCancel.performClick();
        assertEquals(View.GONE, activity.binding.customStickerDismissConfirm.dismissConfirmLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.ivClose.getVisibility());

        // Save: the keyboard's stickers gain one, the "added" toast opens and the screen closes.
        activity.binding.llContent.btnSave.performClick();
        StickerLoader loader = new StickerLoader(new StickerLoaderConfig(context));
        loader.refresh();
        assertEquals(1, loader.getStickers().size());
        assertTrue(loader.getStickers().get(0).getName().startsWith("custom_"));
        assertEquals(CustomStickerAddedToastActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repositionCropsAgainAndBackStepsOutOfCropThenAsksBeforeLeaving() throws Exception {
        CustomStickerPreviewActivity activity = openOnPicture();
        String firstPreview = activity.customStickerModel.previewPath;

        activity.binding.llContent.llReposition.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.customStickerCropLayout.cropLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.clPreview.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.binding.customStickerCropLayout.cropLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.clPreview.getVisibility());

        activity.binding.llContent.llReposition.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.customStickerCropLayout.llApplyCrop.performClick();
        assertEquals(View.GONE, activity.binding.customStickerCropLayout.cropLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.clPreview.getVisibility());
        assertTrue(!firstPreview.equals(activity.customStickerModel.previewPath));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, activity.binding.customStickerDismissConfirm.dismissConfirmLayout.getVisibility());
        assertTrue(!activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
