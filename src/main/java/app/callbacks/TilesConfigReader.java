/*
 * Reads the bundled default tiles config raw resource as UTF-8 text and returns it as one string.
 */
package app.callbacks;

import app.module.AppModule;
import com.clusterdev.malayalamkeyboard.R;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class TilesConfigReader implements Function0 {
  @Override
  public final Object invoke() {
    try {
      InputStream stream = AppModule.getAppContext().getResources().openRawResource(R.raw.tiles_config_default);
      Charset charset = Charsets.UTF_8;
      InputStreamReader reader = new InputStreamReader(stream, charset);
      // Reads through an 8192-character buffer.
      BufferedReader bufferedReader = new BufferedReader(reader, 8192);
      String text;
      try {
        text = TextStreamsKt.readText(bufferedReader);
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          CloseableKt.closeFinally(bufferedReader, e);
        }
      }
      // The success path closes the reader explicitly before returning the text.
      bufferedReader.close();
      return text;
    } catch (Throwable thrown) {
      // rethrow passes any throwable on as it is, so checked I/O errors leave invoke unwrapped.
      throw rethrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
