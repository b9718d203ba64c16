package curve;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * Stand-in for Compose's colour-space tables that R8 merged under this name (the sRGB primaries
 * and transfer parameters, and the transfer curve evaluated on them); hands on to
 * androidx.compose.ui.graphics.colorspace. app.settings.bridge.CurveFirst's curve calls it.
 */
public final class CurveTables {
  public static final float[] values = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
  public static final TransferParameters first =
      ColorSpaces.INSTANCE.getSrgbTransferParameters$ui_graphics_release();

  private CurveTables() {}

  public static double evaluate(TransferParameters p, double x) {
    return ColorSpaceKt.response(x, p.getA(), p.getB(), p.getC(), p.getD(), p.getGamma());
  }
}
