package com.ixtebex.quickmessages;

import android.content.Context;
import android.view.View;

import com.ixtebex.livecricketscore.CricketScoreController;

/**
 * Quick messages offered over the keyboard (QuickMessageView binds to this controller), sharing
 * the live score banner's controller. A new field (not a restart) starts with the message hidden.
 */
public final class QuickMessagesController {
    public final Context context;
    private CricketScoreController liveScore;
    private View messageView;

    public QuickMessagesController(Context context) {
        this.context = context;
    }

    public void setLiveScore(CricketScoreController liveScore) {
        this.liveScore = liveScore;
    }

    public CricketScoreController getLiveScore() {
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
