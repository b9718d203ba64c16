package requests;

import com.android.volley.Response;
import com.ixtebex.feedback.FeedbackActivity;

/** The feedback report's answer: the form thanks the user and closes. */
public final class FeedbackSentListener implements Response.Listener<Object> {
    private final FeedbackActivity activity;

    public FeedbackSentListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.onResponseSent();
    }
}
