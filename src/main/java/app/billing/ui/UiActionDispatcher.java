/*
 * Serves several callbacks behind one Function1, chosen by kind. An HTTP error runs a Function0. A
 * semantics receiver is passed to m2.f0_2.a and m2.f0_2.b. A text editor dialog receives a loaded
 * integer. A settings switch row shows or hides its content when the setting it depends on
 * changes. A top section controller gets a suggestion update. By default a Firebase performance
 * Trace is tagged and stopped. The kind and the target's type must agree, or the casts throw
 * ClassCastException.
 */
package app.billing.ui;

import android.view.View;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.ixtebex.settings.ui.SettingsSwitchItemView;
import com.ixtebex.topview.TopSectionController;
import app.settings2.SettingChangedEvent;
import com.google.firebase.perf.metrics.Trace;
import editor.TextEditorDialogFragment;
import network.HttpError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UiActionDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public UiActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object json) {
        switch (kind) {
            case 0:
                Function0 listUtils = (Function0)target;
                HttpError executor = (HttpError)json;

                // The error is null-checked but not otherwise used, and the Function0 runs with no
                // arguments.
                executor.getClass();

                listUtils.invoke();
                return Unit.INSTANCE;

            case 1:
                String writerId = (String) target;
                SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) json;

                m2.f0_2.a(writer, writerId);
                m2.f0_2.b(writer, 5);

                return Unit.INSTANCE;

            case 2:
                TextEditorDialogFragment dialog = (TextEditorDialogFragment) target;


                // The value is stored before onValueChanged runs, and valueLoading is cleared only
                // afterwards, so onValueChanged sees valueLoading as it was before this call. This
                // kind returns null rather than Unit.
                dialog.currentValue = (Integer) json;
                dialog.onValueChanged();
                dialog.valueLoading = false;

                return null;

            case 3:
                int defaultIndex = SettingsSwitchItemView.DEFAULT_INDEX;

                SettingsSwitchItemView $this = (SettingsSwitchItemView) target;
                SettingChangedEvent evt = (SettingChangedEvent) json;

                // Only events for the setting this row depends on change the row. areEqual also
                // treats two null names as equal.
                if (
                       Intrinsics.areEqual(evt.settingName, $this.dependsOnSetting)
                ) {
                    View view = $this.binding.content;
                    view.getClass();
                    Boolean value = (Boolean)evt.newValue;
                    // setVisibility receives 0 (VISIBLE) for true and 8 (GONE) for false, so
                    // turning the setting off removes the content from the layout. A newValue that
                    // is not a Boolean throws ClassCastException, and a null one throws
                    // NullPointerException.
                    int alphaValue = value.booleanValue() ? 0 : 8;
                    view.setVisibility(alphaValue);
                }

                return Unit.INSTANCE;

            case 4:
                TopSectionController controller = (TopSectionController)target;

                Long event = (Long)json;


                controller.handleSuggestionUpdateEvent(event);
                return Unit.INSTANCE;

            default:
                Ref.ObjectRef tracker = (Ref.ObjectRef) target;

                Throwable cancellation = (Throwable) json;

                Trace s1 = (Trace)tracker.element;
                if (s1 != null) {
                    // A non-null throwable records cancelled as "true", and a null one records
                    // "false".
                    String val = cancellation != null ? "true" : "false";
                    s1.putAttribute("cancelled", val);
                }

                // The trace is stopped whenever the reference holds one, whether or not the
                // attribute was written.
                s1 = (Trace)tracker.element;
                if (s1 != null) {
                    s1.stop();
                }
                return Unit.INSTANCE;
        }
    }
}
