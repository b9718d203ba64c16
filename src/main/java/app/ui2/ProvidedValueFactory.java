/*
 * Single-argument callback whose result depends on kind. Kind 0 builds an OverscrollFactory from
 * composition locals. Kind 1 logs a failure. Kind 2 returns a named item's simple class name.
 * Other kinds turn a two-element list into a Motion. Kind 0 supplies the default for
 * CompositionLocalAccessor's dynamic local.
 */
package app.ui2;

import android.content.Context;

import java.util.List;

public final class ProvidedValueFactory implements functions.BooleanCallback {
    public final int kind;

    public ProvidedValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object _v) {
        int kind = this.kind;
        Boolean flag = null;
        Object result = null;
        switch (kind) {
            case 0:
                {
                    runtime.LocalReader object0 = (runtime.LocalReader) _v;
                    int v = OverscrollSupport.INIT;
                    Context context0 = (Context) object0.read(androidx.compose.ui.platform.d_2.b_4);
                    units.DensityProvider density = (units.DensityProvider) object0.read(dimensions.DimensionKeys.DENSITY);
                    OverscrollConfig overscrollConfig = (OverscrollConfig) object0.read(DefaultLocals.defaultLocal);
                    // With no OverscrollConfig in scope the result stays null, and
                    // CompositionLocalAccessor then returns null.
                    if (overscrollConfig != null) {
                        long glowColor = overscrollConfig.glowColor;
                        insets.ContentPadding padding = overscrollConfig.drawPadding;
                        result = new OverscrollFactory(context0, density, glowColor, padding);
                    }
                    return result;
                }
            case 1:
                {
                    net.FailureInfo exception = (net.FailureInfo) _v;
                    exception.getClass();
                    logging.Logger.Tree tree = logging.Logger.ROOT;
                    // The fixed marker line is logged on the root tree before the failure itself.
                    tree.log("FAILED");
                    tree.error(exception);
                    return base.Unit.INSTANCE;
                }
            case 2:
                {
                    naming.NamedItem object = (naming.NamedItem) _v;
                    object.getClass();
                    // Uses the runtime class, so a subclass instance yields the subclass's simple
                    // name.
                    return object.getClass().getSimpleName();
                }
            default:
                {
                    _v.getClass();
                    List list = (List) _v;
                    // The list needs at least two entries: the Linearity at index 0 and the
                    // Boolean flag at index 1.
                    Object first = list.get(0);
                    style.Motion.Linearity linearity;
                    if (first != null) {
                        linearity = (style.Motion.Linearity) first;
                    } else {
                        linearity = null;
                    }
                    // A null first entry reaches this check and throws.
                    linearity.getClass();
                    int value = linearity.value;
                    Object second = list.get(1);
                    if (second != null) {
                        flag = (Boolean) second;
                        result = flag;
                    }
                    // A null second entry leaves result null, so this check throws before the
                    // unboxing below.
                    result.getClass();
                    boolean booleanValue = flag;
                    // For example, a Linearity with value 2 and TRUE gives Motion(2, true).
                    return new style.Motion(value, booleanValue);
                }
        }
    }
}
