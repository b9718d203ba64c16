package com.ixtebex.quickmessages;

import android.content.Context;
import android.view.View;

import com.ixtebex.livecricketscore.QualaRiaScore;

/**
 * Quick messages offered over the keyboard (QuickMessageView), sharing the live score banner's
 * instance. A new field (not a restart) starts with the message hidden.
 */
public final class QuickMessages {
    public final Context context;
    private QualaRiaScore liveScore;
    private View messageView;

    public QuickMessages(Context context) {
        this.context = context;
    }

    public void setLiveScore(QualaRiaScore liveScore) {
        this.liveScore = liveScore;
    }

    public QualaRiaScore getLiveScore() {
        return liveScore;
    }

    public void setMessageView(View messageView) {
        this.messageView = messageView;
    }

    public void onStartInputView(boolean restarting) {
        if (!restarting && messageView != null) {
            messageView.setVisibility(View.GONE);
        }
    }
}
