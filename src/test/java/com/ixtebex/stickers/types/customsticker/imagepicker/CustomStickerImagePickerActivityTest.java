package com.ixtebex.stickers.types.customsticker.imagepicker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The picture picker of a custom sticker opens once, also when the screen is turned while it is open. */
@RunWith(RobolectricTestRunner.class)
public class CustomStickerImagePickerActivityTest {
    @Test
    public void turningTheScreenWhileThePickerIsOpenOpensNoSecondPicker() {
        ActivityController<CustomStickerImagePickerActivity> controller =
                Robolectric.buildActivity(CustomStickerImagePickerActivity.class).setup();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivityForResult());

        controller.recreate();

        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }
}
