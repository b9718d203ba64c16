/*
 * Handles a click on the word entry screen by routing it through the activity's back-press
 * dispatcher, so any registered back callbacks run exactly as they do for the system back button.
 */
package app.dalnevia;

import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

public final class EntryActivityButtonClickListener implements View.OnClickListener {
    public final UserNativeWordEntryActivity activity;

    public EntryActivityButtonClickListener(UserNativeWordEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
