package com.ixtebex.themes.custom;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.ixtebex.themes.ThemeStorage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A photo theme's picture made brighter on its brightness screen, whose apply closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoThemeBrightnessActivityTest {
  @Test
  public void applyWritesTheBrighterPictureAndCloses() throws Exception {
    File image = ThemeStorage.getCustomThemeImage(RuntimeEnvironment.getApplication(), "mine");
    Bitmap grey = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    grey.eraseColor(Color.rgb(100, 100, 100));
    try (FileOutputStream out = new FileOutputStream(image)) {
      grey.compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoThemeBrightnessActivity.class).putExtra("theme_id", "mine");
    PhotoThemeBrightnessActivity screen = Robolectric.buildActivity(PhotoThemeBrightnessActivity.class, intent).setup().get();
    screen.binding.brightnessSeekBar.setProgress(150);
    screen.binding.applyButton.performClick();
    for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(screen.isFinishing());
    int red = Color.red(BitmapFactory.decodeFile(image.getPath()).getPixel(1, 1));
    assertTrue("red " + red, red > 200);
  }
}
