package autofill;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * The autofill strip's AndroidView factory: kind 0 (the only one made) asks the given factory for
 * the view of the context.
 */
public final class AndroidViewFactory implements Function1<Context, Object> {
    public final int kind;
    public final Function1<? super Context, ?> factory;

    public AndroidViewFactory(int kind, Function1<? super Context, ?> factory) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object invoke(Context context) {
        return factory.invoke(context);
    }
}
