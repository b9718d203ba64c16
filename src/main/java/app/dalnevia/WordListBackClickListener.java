/*
 * Handles a click on the word list screen by routing it through the activity's back-press
 * dispatcher, so it behaves like the system back button, including any registered callbacks.
 */
package app.dalnevia;

import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;

public final class WordListBackClickListener implements View.OnClickListener {

    public final UserNativeWordListActivity activity;

    public WordListBackClickListener(UserNativeWordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
