/*
 * Implements DoubleFunction by evaluating the CurveTables.first curve at the input. It also holds
 * static helpers for a list-hash mix, StringBuilder appends and throwing o3_2.
 */
package app.settings.bridge;

import com.google.android.gms.internal.play_billing.o3_2;

import java.util.List;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import curve.CurveTables;

public final class CurveFirst implements DoubleFunction {
    public static int mixHash(int seed, int multiplier, List list) {
        // Int arithmetic wraps on overflow. Example: list hash 10, seed 3, multiplier 31 gives (10
        // + 3) * 31 = 403.
        return (list.hashCode() + seed) * multiplier;
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        // Changes the caller's builder; "n=" with 5 and ';' returns "n=5;".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static void throwBillingError(String message) throws o3_2 {
        throw new o3_2(message);
    }

    @Override // DoubleFunction
    public final double invoke(double d) {
        float[] values = CurveTables.values;
        return CurveTables.evaluate(CurveTables.first, d);
    }
}
