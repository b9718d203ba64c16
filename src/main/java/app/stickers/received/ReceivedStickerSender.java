/*
 * Sends a received sticker through the keyboard service and reports the outcome. send copies the
 * sticker into the target file, from a document URI under scoped storage or from the file path
 * otherwise, then passes it to sendFile; any copy problem becomes SendFailed. onSuccess logs send
 * analytics and queues an upload of an MD5 of the sent bytes together with the user id. onError
 * forwards the error to the options callback and shows a matching toast. copyUriToFile streams
 * content resolver data into a file.
 */
package app.stickers.received;

import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.media.senders.MediaSender;
import com.ixtebex.media.senders.MediaSenderHelper;
import com.ixtebex.media.senders.SendProgress;
import com.ixtebex.settings.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import app.analytics.AnalyticsEvents;
import api.ApiClient;
import api.ApiRequest;
import builders.Parameters;
import charsets.Charsets;
import crash.CrashReporter;
import crash.CrashlyticsReporter;
import documents.DocumentUri;
import documents.DocumentUris;
import dynamicevent.AnalyticsEvent;
import fileio.FileReading;
import ime.KeyboardService;
import app.module.AppModule;
import joining.PrefixJoiner;
import media.MediaItem;
import mediasending.MediaSenderTask;
import responses.StatsResponseListener;
import stdlib.Result;
import toasts.ToastHelper;
import app.keyboard.events.RawAnalytics;
import utils.AccessibilityUtils;
import utils.ResourceHelper;

public final class ReceivedStickerSender extends MediaSenderTask<ReceivedStickerItem> {
    public ReceivedStickerSender(MediaItem mediaItem, MediaSender.Options options) {
        super(mediaItem, options);
    }

    @Override
    public final Object send(File file, SendProgress progress) throws MediaSender.Error.Cancelled, MediaSender.Error.SendFailed {
        // In this branch the item URI comes from Uri.parse of the stored path, so the data is read
        // through the content resolver rather than as a plain file.
        if (AccessibilityUtils.isScopedStorage()) {
            Uri uri = this.item.getUri();
            KeyboardService service = this.service;
            DocumentUri documentUri = DocumentUris.get(service, uri);
            Uri stickerUri = documentUri.uri;
            // An invalid document URI fails before any copy is attempted.
            if (!documentUri.isValid()) {
                throw new MediaSender.Error.SendFailed((Throwable) null);
            }
            try {
                copyUriToFile(service, file, documentUri);
            } catch (IOException e) {
                e.printStackTrace();
                ((CrashlyticsReporter) AppModule.getFirebaseCrashlytics()).logException(e);
                throw new MediaSender.Error.SendFailed((Throwable) null);
            } catch (SecurityException unused) {
                CrashReporter reporter1 = AppModule.getFirebaseCrashlytics();
                ((CrashlyticsReporter) reporter1).crashlytics.log("Uri : " + stickerUri);
                CrashReporter reporter2 = AppModule.getFirebaseCrashlytics();
                ((CrashlyticsReporter) reporter2).crashlytics.log("Recent sticker : ".concat(ReceivedStickerUtils.describeRecentSticker(service)));
                CrashReporter reporter3 = AppModule.getFirebaseCrashlytics();
                ResourceHelper savedResource = ReceivedStickerUtils.getSavedResource();
                ((CrashlyticsReporter) reporter3).crashlytics.log("Child uri : " + String.valueOf(savedResource != null ? savedResource.getChildUri() : null));
                CrashReporter reporter4 = AppModule.getFirebaseCrashlytics();
                ResourceHelper resource = ReceivedStickerUtils.getResource(service);
                ((CrashlyticsReporter) reporter4).crashlytics.log("Parent uri : " + String.valueOf(resource != null ? resource.getParentUri() : null));
                CrashReporter reporter5 = AppModule.getFirebaseCrashlytics();
                EditorInfo currentInputEditorInfo = service.getCurrentInputEditorInfo();
                ((CrashlyticsReporter) reporter5).crashlytics.log(PrefixJoiner.join("App package : ", currentInputEditorInfo != null ? currentInputEditorInfo.packageName : null));
                CrashReporter reporter6 = AppModule.getFirebaseCrashlytics();
                ((CrashlyticsReporter) reporter6).logException(new Exception("StickerFileNotDecendant"));
                throw new MediaSender.Error.SendFailed((Throwable) null);
            } catch (IllegalArgumentException unused2) {
                CrashReporter reporter1 = AppModule.getFirebaseCrashlytics();
                ((CrashlyticsReporter) reporter1).crashlytics.log("Uri : " + stickerUri);
                CrashReporter reporter2 = AppModule.getFirebaseCrashlytics();
                ((CrashlyticsReporter) reporter2).crashlytics.log("Recent sticker : ".concat(ReceivedStickerUtils.describeRecentSticker(service)));
                CrashReporter reporter3 = AppModule.getFirebaseCrashlytics();
                ResourceHelper savedResource = ReceivedStickerUtils.getSavedResource();
                ((CrashlyticsReporter) reporter3).crashlytics.log("Child uri : " + String.valueOf(savedResource != null ? savedResource.getChildUri() : null));
                CrashReporter reporter4 = AppModule.getFirebaseCrashlytics();
                ResourceHelper resource = ReceivedStickerUtils.getResource(service);
                ((CrashlyticsReporter) reporter4).crashlytics.log("Parent uri : " + String.valueOf(resource != null ? resource.getParentUri() : null));
                CrashReporter reporter5 = AppModule.getFirebaseCrashlytics();
                EditorInfo currentInputEditorInfo2 = service.getCurrentInputEditorInfo();
                ((CrashlyticsReporter) reporter5).crashlytics.log(PrefixJoiner.join("App package : ", currentInputEditorInfo2 != null ? currentInputEditorInfo2.packageName : null));
                CrashReporter reporter6 = AppModule.getFirebaseCrashlytics();
                ((CrashlyticsReporter) reporter6).logException(new Exception("StickerFileUriInvalid"));
                throw new MediaSender.Error.SendFailed((Throwable) null);
            }
        } else {
            Uri uri = this.item.getUri();
            // A URI with no path becomes an empty path; new File("") does not exist, so the check
            // below fails it.
            File file2 = new File(uri.getPath() != null ? uri.getPath() : "");
            if (!file2.exists()) {
                throw new MediaSender.Error.SendFailed((Throwable) null);
            }
            // A failed copy is reported as SendFailed, the same as a missing file.
            if (!MediaSenderHelper.copy(file2, file)) {
                throw new MediaSender.Error.SendFailed((Throwable) null);
            }
        }
        // Both branches reach this line only after file holds the sticker bytes.
        return sendFile(this.service, file, "whatsapp", true, progress);
    }

    @Override
    public final void onError(MediaSender.Error error) {
        // The options callback is told about every error, including kinds that get no toast.
        this.options.errorCallback.invoke(error);
        int messageResId;
        if (error instanceof MediaSender.Error.DownloadFailed) {
            messageResId = R.string.sticker_download_failed;
        } else if (error instanceof MediaSender.Error.SendFailed) {
            messageResId = R.string.sticker_sent_failed;
        } else if (!(error instanceof MediaSender.Error.Message)) {
            return;
        } else {
            messageResId = ((MediaSender.Error.Message) error).messageResId;
        }
        // Message errors carry their own string resource, while the other two kinds map to fixed
        // sticker messages.
        ToastHelper.show(messageResId);
    }

    @Override
    public final void onSuccess(MediaSender.Result result) {
        // Base success handling runs first, before the analytics and the stats upload.
        super.onSuccess(result);
        ReceivedStickerItem item = this.item;
        boolean inline = result.inline;
        EditorInfo currentInputEditorInfo = this.service.getCurrentInputEditorInfo();
        String packageName = currentInputEditorInfo != null ? currentInputEditorInfo.packageName : null;
        AnalyticsEvents.logStickerSent("received-sticker", item.sourceName, inline, false, packageName);
        // The label follows result.inline, so an inline send is logged as SentInline and any other
        // send as SentNormal.
        String str = inline ? "SentInline" : "SentNormal";
        AnalyticsEvents.logItemEvent(AnalyticsEvent.STICKERS, "received-sticker", str);
        File file = result.file;
        boolean compressed = result.compressed;
        Object readResult;
        try {
            // A read error becomes a failure result; byteArray is then null and the whole stats
            // upload is skipped.
            readResult = FileReading.readBytes(file);
        } catch (Throwable th) {
            readResult = new Result.Failure(th);
        }
        byte[] byteArray = (byte[]) (readResult instanceof Result.Failure ? null : readResult);
        if (byteArray != null) {
            boolean z = false;
            String str2 = null;
            try {
                // The scan starts 5 bytes from the end, so each 4-byte window fits. The loop stops
                // at 0, so index 0 is never checked.
                int length = byteArray.length - 5;
                // Compressed files skip the scan, so their hash always runs to the end of the
                // data.
                if (!compressed) {
                    while (true) {
                        if (length <= 0) {
                            break;
                        }
                        byte[] copyOfRange = Arrays.copyOfRange(byteArray, length, length + 4);
                        // Example: in a 100-byte file the windows start at 95, then 94 and so on.
                        // A match at 40 stops the loop with length 40.
                        if (new String(copyOfRange, Charsets.UTF_8).equals("EXIF")) {
                            z = true;
                            break;
                        }
                        length--;
                    }
                }
                // With a match at 40 the digest covers bytes 8 to 38. Without a match, a 100-byte
                // file is covered from byte 8 to 98, because the copy end is exclusive and set one
                // below the bound.
                MessageDigest instance = MessageDigest.getInstance("MD5");
                // Bit 3 of byte 20 is set in place before hashing, so the same changed array is
                // also the one handed to the upload request.
                byteArray[20] = (byte) (byteArray[20] | 8);
                // Hash up to the EXIF block when present, otherwise up to the end of the file.
                instance.update(Arrays.copyOfRange(byteArray, 8, (z ? length : byteArray.length) - 1));
                byte[] digest = instance.digest();
                // Signum 1 keeps the number positive. The hex string drops leading zero digits, so
                // it can be shorter than 32 characters.
                str2 = new BigInteger(1, digest).toString(16);
            } catch (NoSuchAlgorithmException unused) {
                ((CrashlyticsReporter) AppModule.getFirebaseCrashlytics()).logException(new Throwable("sticker to md5 failed"));
            }
            // A null hash, as when MD5 is unavailable, becomes empty and skips the upload.
            String str3 = str2 == null ? "" : str2;
            if (!str3.equals("")) {
                // The parameters hold the user id and whether the file was compressed; the hash
                // itself is appended to the request path.
                Parameters params = new Parameters<>();
                params.put("uid", AppSettings.INSTANCE.getUid());
                params.put("compressed", compressed);
                Parameters parameters = params.build();
                ApiRequest request = new ApiRequest(1, "https://sticker-analytics.example/v3/malayalam/sticker/stats/".concat(str3), parameters, new com.google.gson.internal.d_2(byteArray), new StatsResponseListener(), (Integer) null, 96);
                // The request is queued on the shared API client, so onSuccess returns without
                // waiting for it.
                ApiClient.Companion.getInstance().queue.enqueue(request);
            }
        }
        // These last two events are logged whether or not the stats upload happened.
        AnalyticsEvents.logItemEvent(AnalyticsEvent.RECEIVED_STICKER_SENT, (String) null, (String) null);
        // The source is logged as recent for items flagged recent, and as received otherwise.
        RawAnalytics.logEvent(AnalyticsEvent.STICKER_SENT_RECEIVED, "source", item.recent ? "recent" : "received");
    }

    public static void copyUriToFile(Context context, File file, DocumentUri documentUri) throws IOException {
        // A null stream from the resolver becomes an IOException, which send turns into
        // SendFailed.
        InputStream openInputStream = context.getContentResolver().openInputStream(documentUri.uri);
        if (openInputStream != null) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Data is copied in 1024-byte chunks until read returns 0 or -1.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openInputStream.read(buffer);
                        if (read > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            openInputStream.close();
                            fileOutputStream.close();
                            return;
                        }
                    }
                } finally {
                    // This runs on normal return and on exceptions alike, so the output stream is
                    // closed even when a read or write throws.
                    fileOutputStream.close();
                }
            } finally {
                openInputStream.close();
            }
        } else {
            throw new IOException();
        }
    }
}
