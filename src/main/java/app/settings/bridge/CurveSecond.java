/*
 * Implements DoubleFunction as the inverse evaluation of the CurveTables.second curve at the
 * input.
 */
package app.settings.bridge;

import curve.CurveTables;
import curve.DoubleFunction;

public final class CurveSecond implements DoubleFunction {
    @Override // curve.DoubleFunction
    public final double apply(double d) {
        float[] values = CurveTables.values;
        return CurveTables.evaluateInverse(CurveTables.second, d);
    }
}
