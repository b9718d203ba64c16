/*
 * Callback invoked with a media send result. It casts the result to MediaSendTask.SuccessResult,
 * so any other non-null type fails with ClassCastException and null fails on getClass. It then
 * reports the entry and its boxed index to onSend.
 */
package quickmessage;

import com.ixtebex.media.senders.MediaSendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickMessageSendHandler implements Function1<Object, Unit> {
    public final Function2 onSend;
    public final QuickMessage.Entry message;
    public final int index;

    public QuickMessageSendHandler(Function2 onSend, QuickMessage.Entry message, int index) {
        this.onSend = onSend;
        this.message = message;
        this.index = index;
    }

    @Override
    public final Unit invoke(Object result) {
        ((MediaSendTask.SuccessResult) result).getClass();
        Integer position = index;
        onSend.invoke(message, position);
        return Unit.INSTANCE;
    }
}
