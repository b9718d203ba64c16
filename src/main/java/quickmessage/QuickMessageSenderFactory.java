package quickmessage;

import android.content.Intent;

import au.b0_2;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.media.senders.MediaSender;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.settings.SettingsValues;

import app.ui2.j0_2;

import image.ImageSender;

import input.InputSession;

import app.events.IxteBexService;

import sticker.StickerSender;

import video.VideoSender;

import zt.e0_2;

public final class QuickMessageSenderFactory {
    /**
     * Text is typed or shared at once and returns null. Image, GIF, video and sticker messages
     * return a MediaSender that is already started.
     */
    public static final MediaSender createQuickMessageSender(IxteBexService service, QuickMessage.Entry message,
            int index, nu.p_2<? super QuickMessage.Entry, ? super Integer, e0_2> onSend, nu.a_2<e0_2> onFinished,
            nu.l_2<? super Integer, e0_2> onProgress) {
        try {
            message.getClass();
            // -1 is reported before the type check, so text messages get it too, though they never
            // report progress again.
            onProgress.b(-1);
            boolean isText = message.isText();
            String noFooter = null;
            if (isText) {
                StringBuilder textToSend = new StringBuilder();
                textToSend.append(message.getContent());
                String footer;
                // Premium access drops the footer. Otherwise the footer follows a blank line; for
                // example, "Hi" with footer "F" becomes "Hi\n\nF".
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
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity
                    // from a service context.
                    intent.addFlags(268435456);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // Limits the share to the app whose editor is focused.
                    intent.setPackage(service.getCurrentInputEditorInfo().packageName);
                    service.startActivity(intent);
                } else {
                    // Type inline
                    InputSession inputSession = service.inputSession;
                    inputSession.commitText(text);
                    inputSession.inputState.set(4);
                    service.resetInputState();
                    service.refreshState();
                    SettingsValues values = AppSettings.instance.values;
                    // Shift state is recomputed after the commit and reset, so auto-caps reflects
                    // the new text.
                    service.mKeyboardSwitcher.updateShiftState(inputSession.getAutoCapsState(values),
                            inputSession.getRecapitalizeState());
                }
                // The text path calls onSend directly and never calls onFinished.
                onSend.m(message, index);
                return null;
            }
            MediaSender.ShareMode defaultMode = MediaSender.ShareMode.INLINE;
            j0_2 finishedCallback = new j0_2(1, onFinished);
            QuickMessageSendHandler sendHandler = new QuickMessageSendHandler(onSend, message, index);
            // Same footer rule as for text: null for premium users.
            String footer = !SubscriptionManager.hasPremiumAccess() ? message.getFooter() : noFooter;
            MediaSender.ShareMode shareMode = message.isShareToSameApp()
                    ? MediaSender.ShareMode.SHARE_TO_SAME_APP
                    : MediaSender.ShareMode.INLINE_OR_SHARE_TO_ANY_APP;
            shareMode.getClass();
            boolean isImage = message.isImage();
            b0_2 emptyList = b0_2.x;
            if (isImage) {
                String content = message.getContent();
                MediaSender sender = new ImageSender(content,
                        new MediaSender.Config(service, shareMode, footer, onProgress, finishedCallback, sendHandler,
                                emptyList));
                // Every sender is started before it is returned.
                sender.start();
                return sender;
            }
            if (message.isGif()) {
                MediaSender sender = new GifSenderBuilder(message.getContent())
                        .build(new MediaSender.Config(service, shareMode, footer, onProgress, finishedCallback,
                                sendHandler, emptyList));
                sender.start();
                return sender;
            }
            if (message.isVideo()) {
                String content = message.getContent();
                MediaSender sender = new VideoSender(content,
                        new MediaSender.Config(service, shareMode, footer, onProgress, finishedCallback, sendHandler,
                                emptyList));
                sender.start();
                return sender;
            }
            // Types are tried in the order image, GIF, video, sticker; a message matching none of
            // them throws.
            if (!message.isSticker()) {
                throw new Exception("Unknown quick message type");
            }
            String content = message.getContent();
            MediaSender sender = new StickerSender(content,
                    new MediaSender.Config(service, shareMode, footer, onProgress, finishedCallback, sendHandler,
                            emptyList));
            sender.start();
            return sender;
        } catch (Throwable error) {
            // Any Throwable, including the checked Exception above, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
