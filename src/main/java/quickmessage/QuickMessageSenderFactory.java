/*
 * Sends one quick message entry from the keyboard service. A text entry gets a footer appended for
 * users without premium access. It is then either shared through an ACTION_SEND intent to the
 * package of the current editor or committed into the field, and onSend runs right away. Image,
 * GIF, video and sticker entries are handed to a matching sender built from a shared set of
 * parameters; onSend is wrapped in QuickMessageSendHandler and passed along inside those
 * parameters instead of being called here. Any error, including the checked exception for an
 * unknown type, is rethrown unchanged through sneakyThrow.
 */
package quickmessage;

import android.content.Intent;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;
import settings.Settings;
import settings.SettingsValues;

import app.ui2.j0_2;

import image.ImageSender;

import logic.InputLogic;

import sticker.StickerSender;

import video.VideoSender;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickMessageSenderFactory {
    /**
     * Text is typed or shared at once and returns null. Image, GIF, video and sticker messages
     * return a MediaSendTask that is already started.
     */
    public static final MediaSendTask createQuickMessageSender(DeshSoftKeyboard service, QuickMessage.Entry message,
            int index, Function2<? super QuickMessage.Entry, ? super Integer, Unit> onSend, Function0<Unit> onFinished,
            Function1<? super Integer, Unit> onProgress) {
        try {
            message.getClass();
            // onProgress receives -1 before the entry type is inspected, for every type of entry.
            onProgress.invoke(-1);
            boolean isText = message.isText();
            // noFooter is never assigned, so premium users send media without a footer.
            String noFooter = null;
            if (isText) {
                StringBuilder textToSend = new StringBuilder();
                textToSend.append(message.getContent());
                String footer;
                // Premium access suppresses the footer. Otherwise a non-null footer is appended
                // after a blank line; for example, content "Hi" and footer "Thanks" give
                // "Hi\n\nThanks".
                if (SubscriptionManager.hasPremiumAccess()) {
                    footer = null;
                } else {
                    footer = message.getFooter();
                }
                if (footer != null) {
                    textToSend.append("\n\n".concat(footer));
                }
                String text = textToSend.toString();
                if (message.isShareToSameApp()) {
                    // Share to the app being typed in
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // A new task is needed to start an activity from a service context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // The intent is limited to the package of the current input editor, and
                    // startActivity is called on the service itself.
                    intent.setPackage(service.getCurrentInputEditorInfo().packageName);
                    service.startActivity(intent);
                } else {
                    // Type inline
                    InputLogic inputSession = service.inputLogic;
                    inputSession.commitText(text);
                    // After the commit, inputState is set to 4 and the service resets and
                    // refreshes its input state. The shift state is then recomputed from the
                    // current auto-caps state under the current settings and from the recapitalize
                    // state.
                    inputSession.inputState.set(4);
                    service.resetInputState();
                    service.refreshInputState();
                    SettingsValues values = Settings.getInstance().values;
                    service.mKeyboardSwitcher.requestUpdatingShiftState(inputSession.getCurrentAutoCapsState(values),
                            inputSession.getCurrentRecapitalizeState());
                }
                // For text, onSend runs synchronously after the text is sent, and the null return
                // tells the caller there is no task to track.
                onSend.invoke(message, index);
                return null;
            }
            MediaSendTask.ShareOption defaultMode = MediaSendTask.ShareOption.INLINE;
            // onFinished is wrapped in j0_2 and onSend in QuickMessageSendHandler, so for media
            // onSend is handed to the sender through the params rather than called here.
            j0_2 finishedCallback = new j0_2(1, onFinished);
            QuickMessageSendHandler sendHandler = new QuickMessageSendHandler(onSend, message, index);
            String footer = !SubscriptionManager.hasPremiumAccess() ? message.getFooter() : noFooter;
            // Media uses SHARE_TO_SAME_APP when the entry asks for it and
            // INLINE_OR_SHARE_TO_ANY_APP otherwise.
            MediaSendTask.ShareOption shareMode = message.isShareToSameApp()
                    ? MediaSendTask.ShareOption.SHARE_TO_SAME_APP
                    : MediaSendTask.ShareOption.INLINE_OR_SHARE_TO_ANY_APP;
            shareMode.getClass();
            boolean isImage = message.isImage();
            // Every sender receives params of the same shape, with an empty map as the last
            // argument.
            Map<String, Object> emptyList = MapsKt.emptyMap();
            // Types are tested in the order image, GIF, video, sticker. The first match builds the
            // sender, which is started before it is returned.
            if (isImage) {
                String content = message.getContent();
                MediaSendTask sender = new ImageSender(content,
                        new MediaSendTask.Params(service, shareMode, footer, onProgress, finishedCallback, sendHandler,
                                emptyList));
                sender.start();
                return sender;
            }
            if (message.isGif()) {
                // GIFs go through GifSenderBuilder.build rather than a sender constructor.
                MediaSendTask sender = new GifSenderBuilder(message.getContent())
                        .build(new MediaSendTask.Params(service, shareMode, footer, onProgress, finishedCallback,
                                sendHandler, emptyList));
                sender.start();
                return sender;
            }
            if (message.isVideo()) {
                String content = message.getContent();
                MediaSendTask sender = new VideoSender(content,
                        new MediaSendTask.Params(service, shareMode, footer, onProgress, finishedCallback, sendHandler,
                                emptyList));
                sender.start();
                return sender;
            }
            // An entry that matches none of the types raises a checked Exception.
            if (!message.isSticker()) {
                throw new Exception("Unknown quick message type");
            }
            String content = message.getContent();
            MediaSendTask sender = new StickerSender(content,
                    new MediaSendTask.Params(service, shareMode, footer, onProgress, finishedCallback, sendHandler,
                            emptyList));
            sender.start();
            return sender;
        } catch (Throwable error) {
            // Every Throwable, including those thrown by the callbacks, leaves the method as the
            // same object, not wrapped in another exception.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
