/*
 * A coroutine body, run through invoke, that fills a LorneLio's search data on each run. It parses
 * a JSON map from the app assets into the cache field, then hands a remote config string to
 * remoteMap, and times the load with a performance trace. It runs straight through without
 * suspending, and any failure is rethrown unchecked to the caller.
 */
package emoji.search;

import app.module.AppModule;

import config.RemoteConfig;

import com.google.firebase.perf.metrics.Trace;

import java.io.InputStream;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

// Loads the emoji search map from assets, then applies the extra map from remote config.
@DebugMetadata(c = "com.example.emoji.search.LorneLio$loadIfNeeded$1", f = "LorneLio.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadEmojiMapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorneLio lorneLio;

    public LoadEmojiMapTask(LorneLio lorneLio, Continuation<? super LoadEmojiMapTask> continuation) {
        super(2, (Continuation) continuation);
        this.lorneLio = lorneLio;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Builds a fresh task bound to the given continuation and runs it once. The scope argument
        // is ignored by create.
        return ((LoadEmojiMapTask) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create gives a new task bound to the same LorneLio.
        return new LoadEmojiMapTask(this.lorneLio, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows at once if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(obj);
            AppModule.getFirebasePerformance().client.getClass();
            Trace lorneLioTrace = AppModule.getFirebasePerformance().client.newTrace("emoji_search_load");
            lorneLioTrace.start();
            LorneLio lorneLio = this.lorneLio;
            // Load the main map from assets
            InputStream inputStream = lorneLio.host.getAssets().open("emoji_search_map.json");
            inputStream.getClass();
            Source source = Okio.source(inputStream);
            BufferedSource bufferedSource = Okio.buffer(source);
            HashMap map;
            // If parsing throws, the source is closed with that exception attached and the
            // exception propagates; on success the source is closed below.
            try {
                map = LorneLio.MAP_TYPE.fromJson(bufferedSource);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(bufferedSource, th);
                }
            }
            bufferedSource.close();
            // A null parse result becomes an empty map, so this task never sets cache to null.
            if (map == null) {
                map = new HashMap<>();
            }
            // The asset map replaces any earlier cache wholesale.
            lorneLio.cache = map;
            // The remote extra map is loaded only after the cache has been set.
            lorneLio.remoteMap.loadFromJson(RemoteConfig.getString("emoji_search_map_extra_json"));
            lorneLioTrace.stop();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from opening the asset, leave through
            // sneakyThrow unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception escape as it is; the method never returns
        // normally.
        throw (T) thrown;
    }
}
