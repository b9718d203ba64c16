package autofill;

import android.view.View;

import com.ixtebex.autofill.AutoFillSuggestionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

/** The autofill strip's AndroidView update: the view shows the composed items. */
public final class AndroidViewUpdate implements Function1<View, Unit> {
    public final ImmutableList<AutoFillItem> items;

    public AndroidViewUpdate(ImmutableList<AutoFillItem> items) {
        this.items = items;
    }

    @Override
    public Unit invoke(View view) {
        ((AutoFillSuggestionsView) view).setItems(items);
        return Unit.INSTANCE;
    }
}
