/*
 * Routes clicks to one of several actions chosen by the integer type given at construction, with
 * target holding the object that action works on. Type 0 asks a premium features activity to rate,
 * type 1 starts custom text sticker creation in the keyboard, type 2 toggles a collapsible view in
 * a user dictionary viewer, and any other type runs a generic click action. The target must be of
 * the class that goes with the type, or the cast in onClick fails.
 */
package app.premium;

import android.view.View;

import actions.ClickAction;

import app.analytics.AnalyticsEvents;

import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.stickers.common.StickerMenuController;
import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

import databinding.ViewBindings;

import dynamicevent.AnalyticsEvent;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import checks.ErrorLogger;

import viewutil.ViewUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int visibility = 0;
        Object target = this.target;
        switch (type) {
            case 0:
                ((PremiumfeaturesActivity) target).rate(view);
                return;
            case 1:
                CustomStickerTypeChooserView chooserView = (CustomStickerTypeChooserView) target;
                int initMarker = CustomStickerTypeChooserView.initMarker;

                AppSettings appSettings = AppSettings.INSTANCE;
                // Click feedback is given before the view model check, so it happens even when the
                // controller is missing.
                AppSettings.performClickFeedback(view);

                StickerMenuController controller = chooserView.screenViewModel;
                // A missing view model is reported, and the throw then ends the click before any
                // analytics event or key code is sent.
                if (controller == null) {
                    ErrorLogger.reportUninitialized("screenViewModel");
                    throw null;
                }

                // The analytics event is logged first; then key code -25 is sent to the keyboard
                // service, whose input state is reset and view refreshed afterwards.
                AnalyticsEvents.logEvent(AnalyticsEvent.CUSTOM_TEXT_STICKER_CREATE_BUTTON);
                DeshSoftKeyboard service = controller.keyboardService;
                ViewUtils.sendCode(service, -25, -1, -1, false);
                service.resetInputState();
                service.refreshView();
                return;
            case 2:
                UserDictViewerActivity viewerActivity = (UserDictViewerActivity) target;
                ViewBindings viewBindings = viewerActivity.binding;
                if (viewBindings == null) {
                    ErrorLogger.reportUninitialized("binding");
                    throw null;
                }

                View toggled = viewBindings.collapsibleView;
                if (viewBindings == null) {
                    ErrorLogger.reportUninitialized("binding");
                    throw null;
                }

                // Visibility 0 is VISIBLE and 8 is GONE, so a visible view is hidden and a view in
                // any other state, INVISIBLE included, becomes visible.
                if (toggled.getVisibility() == 0) visibility = 8;
                toggled.setVisibility(visibility);
                return;
            default:
                ((ClickAction) target).perform();
        }
    }
}
