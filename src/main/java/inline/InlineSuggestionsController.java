package inline;

import android.content.Context;
import android.os.Build;
import android.util.Size;
import android.view.inputmethod.InlineSuggestion;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.view.inputmethod.InlineSuggestionsResponse;
import android.widget.inline.InlinePresentationSpec;

import actions.KeyboardActionListener;

import androidx.annotation.RequiresApi;

import autofill.AutoFillItem;

import com.ixtebex.topview.KeyboardTopSectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Autofill's inline suggestions (API 30+): asks for up to MAX_COUNT chips sized for the
 * suggestion strip, and hands those that arrive to the top section's autofill strip; the service
 * then shows that strip in the words' place while there are any.
 */
public final class InlineSuggestionsController {
    static final int MAX_COUNT = 6;

    private final Context context;
    private final KeyboardActionListener listener;
    private KeyboardTopSectionView section;

    public <T extends Context & KeyboardActionListener> InlineSuggestionsController(T service) {
        this.context = service;
        this.listener = service;
    }

    public void setSection(KeyboardTopSectionView section) {
        this.section = section;
    }

    @RequiresApi(30)
    public InlineSuggestionsRequest createRequest() {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        InlinePresentationSpec spec = new InlinePresentationSpec.Builder(new Size(0, 0), new Size(width, height / 10))
                .build();
        return new InlineSuggestionsRequest.Builder(Collections.singletonList(spec)).setMaxSuggestionCount(MAX_COUNT)
                .build();
    }

    /** True when the suggestions were taken to be shown here; an empty response clears them. */
    @RequiresApi(30)
    public boolean onResponse(InlineSuggestionsResponse response) {
        KeyboardTopSectionView section = this.section;
        if (section == null) {
            return false;
        }
        List<AutoFillItem> items = new ArrayList<>();
        for (InlineSuggestion suggestion : response.getInlineSuggestions()) {
            items.add(new AutoFillItem(suggestion));
        }
        section.setAutoFillItems(items);
        listener.onInlineSuggestionsVisibilityChanged(!items.isEmpty());
        return true;
    }
}
