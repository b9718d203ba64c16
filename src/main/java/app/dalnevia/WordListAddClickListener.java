/*
 * Click handler on the word list screen that asks the list activity to open the word entry screen.
 */
package app.dalnevia;

import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;

public final class WordListAddClickListener implements View.OnClickListener {

    public final UserNativeWordListActivity activity;

    public WordListAddClickListener(UserNativeWordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openWordEntry();
    }
}
