package quickmessage;

import com.ixtebex.media.senders.MediaSender;

import zt.e0_2;

/**
 * Passes a sender's result on to onSend together with the stored message and index.
 */
public final class QuickMessageSendHandler implements nu.l_2 {
    public final nu.p_2 onSend;
    public final QuickMessage.Entry message;
    public final int index;

    public QuickMessageSendHandler(nu.p_2 onSend, QuickMessage.Entry message, int index) {
        this.onSend = onSend;
        this.message = message;
        this.index = index;
    }

    @Override
    public final Object b(Object result) {
        ((MediaSender.Result) result).getClass();
        Integer position = index;
        onSend.m(message, position);
        return e0_2.a;
    }
}
