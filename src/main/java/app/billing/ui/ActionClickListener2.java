/*
 * Handles a click in one of two ways chosen by type: type 0 opens the cancel-subscription
 * confirmation sheet for a ManageSubscriptionFragment, and any other type fills an EditText with a
 * random value matching a DebugValueItem's valueType. target and extra are cast separately in each
 * branch, so the constructor arguments must match the type given or the cast throws
 * ClassCastException. Any throwable from either branch, including the checked "Invalid type"
 * exception, is caught and rethrown unchanged through sneakyThrow, because onClick cannot declare
 * checked exceptions.
 */
package app.billing.ui;

import android.view.View;
import android.widget.EditText;

import app.analytics.AnalyticsEvents;
import app.home.MultiActionHandler;
import com.ixtebex.billing.ManageSubscriptionFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.z3_2;
import debug.DebugValueItem;
import dynamicevent.AnalyticsEvent;

import java.util.UUID;

import kotlin.jvm.internal.Reflection;
import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;
import kotlin.ranges.LongRange;
import kotlin.reflect.KClass;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ActionClickListener2(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    Fragment manageSubscriptionFragment = (ManageSubscriptionFragment) this.target;
                    String str = (String) this.extra;
                    AnalyticsEvents.logEvent(AnalyticsEvent.AI_CANCEL_CLICKED);
                    // Any sheet already registered under the same tag is dismissed first, so
                    // repeated clicks do not stack sheets. This lookup only finds it because the
                    // tag matches the one passed to show below.
                    Fragment existingSheet = manageSubscriptionFragment.getChildFragmentManager().findFragmentByTag("BottomSheetCancelSubscriptionConfirmation");
                    if (existingSheet != null && (existingSheet instanceof CancelSubscriptionConfirmationSheet)) {
                        ((CancelSubscriptionConfirmationSheet) existingSheet).dismiss();
                    }
                    // The new sheet receives the extra string and a MultiActionHandler of kind 1
                    // bound to the same fragment.
                    CancelSubscriptionConfirmationSheet bottomSheetDialogFragment = new CancelSubscriptionConfirmationSheet(str, new MultiActionHandler(1, manageSubscriptionFragment));
                    bottomSheetDialogFragment.show(manageSubscriptionFragment.getChildFragmentManager(), "BottomSheetCancelSubscriptionConfirmation");
                    return;
                default:
                    DebugValueItem randomValueGenerator = (DebugValueItem) this.target;
                    EditText editText = (EditText) this.extra;
                    KClass supportedType = randomValueGenerator.valueType;
                    Object randomValue = "";
                    if (supportedType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                        randomValue = UUID.randomUUID();
                    } else if (supportedType.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                        LongRange range = new LongRange(0L, 100L);
                        long last = range.getLast();
                        if (0L > last) {
                            z3_2.d("Cannot get random in empty range: ", range);
                            return;
                        }
                        // With the range 0..100, last is 100, which is below Long.MAX_VALUE, so
                        // nextLong(0, 101) runs and yields 0..100 inclusive, since its upper bound
                        // is exclusive. The other arm handles a last of Long.MAX_VALUE, where last
                        // + 1 would overflow.
                        randomValue = last < Long.MAX_VALUE ? Random.Default.nextLong(0L, last + 1L) : Random.Default.nextLong(-1L, last) + 1L;
                    } else if (supportedType.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                        randomValue = Double.valueOf(PlatformRandomKt.asJavaRandom(Random.Default).nextDouble());
                    } else if (supportedType.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                        randomValue = Boolean.valueOf(PlatformRandomKt.asJavaRandom(Random.Default).nextBoolean());
                    } else {
                        // This is a checked exception; it is caught below and leaves onClick
                        // through sneakyThrow.
                        throw new Exception("Invalid type");
                    }
                    editText.setText(randomValue.toString());
                    CharSequence charSequence = editText.getText();
                    // Moves the cursor to the end of the new text; a null text gives position 0.
                    editText.setSelection(charSequence != null ? charSequence.length() : 0);
                    return;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // caller's "throw" only satisfies the compiler's flow checks.
        throw (T) thrown;
    }
}
