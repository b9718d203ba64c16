package inline;

import android.content.Context;
import android.os.Build;
import android.util.Size;
import android.view.ViewGroup;
import android.view.inputmethod.InlineSuggestion;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.view.inputmethod.InlineSuggestionsResponse;
import android.widget.inline.InlinePresentationSpec;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.List;

/**
 * Autofill's inline suggestions (API 30+): asks for up to MAX_COUNT chips sized for the
 * suggestion strip, and shows those that arrive in the container the top view gives it.
 */
public final class InlineSuggestionsController {
    static final int MAX_COUNT = 6;

    private final Context context;
    private ViewGroup container;

    public InlineSuggestionsController(Context context) {
        this.context = context;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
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

    /** True when the suggestions were taken to be shown here. */
    @RequiresApi(30)
    public boolean onResponse(InlineSuggestionsResponse response) {
        ViewGroup container = this.container;
        List<InlineSuggestion> suggestions = response.getInlineSuggestions();
        if (container == null || suggestions.isEmpty()) {
            return false;
        }
        container.removeAllViews();
        for (InlineSuggestion suggestion : suggestions) {
            Size size = suggestion.getInfo().getInlinePresentationSpec().getMaxSize();
            suggestion.inflate(context, size, context.getMainExecutor(), view -> {
                if (view != null) {
                    container.addView(view);
                }
            });
        }
        return true;
    }
}
