/*
 * Stateless measure policy, shared through INSTANCE, that makes its node as large as the incoming
 * constraints allow and places nothing. Intrinsic sizes fall back to the IntrinsicDefaults
 * helpers. ContainerComposable uses it for its childless painted box.
 */
package app.ui2;

import java.util.List;

public final class FullSizeMeasurePolicy implements measure.MeasurePolicy {
    public static final FullSizeMeasurePolicy INSTANCE = new FullSizeMeasurePolicy();

    @Override
    public final int maxIntrinsicHeight(measure.IntrinsicScope scope, List list, int i) {
        return measure.IntrinsicDefaults.maxIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final measure.MeasureResult measure(androidx.compose.ui.layout.p_2 measureScope, List<? extends measure.Measurable> list, long l) {
        // With maximum constraints of 200 by 100, the node reports 200 by 100; the measurables
        // list is never read.
        int width = units.ConstraintsMath.maxWidth(l);
        int height = units.ConstraintsMath.maxHeight(l);
        // Kind 0 of MappingFunction does nothing with the placement scope, so no child is placed.
        MappingFunction placement = new MappingFunction(0);
        return measureScope.C0(width, height, collections.DefaultConverters.EMPTY, placement);
    }

    @Override
    public final int maxIntrinsicWidth(measure.IntrinsicScope scope, List list, int i) {
        return measure.IntrinsicDefaults.maxIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final int minIntrinsicHeight(measure.IntrinsicScope scope, List list, int i) {
        return measure.IntrinsicDefaults.minIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final int minIntrinsicWidth(measure.IntrinsicScope scope, List list, int i) {
        return measure.IntrinsicDefaults.minIntrinsicWidth(this, scope, list, i);
    }
}
