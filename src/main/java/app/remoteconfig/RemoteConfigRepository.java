/*
 * Holds the current remote config and fetches a new one over HTTP. fetchConfig builds the request
 * URL from a base URL setting and wires in three handlers. ConfigLookupFunction parses the body
 * through getConfig, ConfigFetchSuccessHandler stores the result, and ConfigFetchFailureHandler
 * handles errors. Both handlers clear fetchInProgress and report a FetchStatus. getConfig parses
 * response text, logs parse failures to crash reporting, and returns null instead of throwing.
 */
package app.remoteconfig;

import com.ixtebex.remoteconfig.RemoteConfigData;

import checks.Requirements;
import kotlin.collections.MapsKt;
import config.RemoteConfig;
import diagnostics.LogUtils;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import app.module.AppModule;
import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;
import requesttasks.RequestTask;
import kotlin.Result;
import kotlin.Unit;
import utils.ObjectCache;
import utils.RequestExecutor;

public final class RemoteConfigRepository implements RemoteConfigSource {
    public final ObjectCache<RemoteConfigData> configCache;
    public Object initialConfig;
    /**
     * Starts as an empty map and is replaced by the success handler; it is volatile so readers on
     * other threads see the newest value.
     */
    public volatile Object config;
    /**
     * Set before the request is enqueued and cleared by either handler. While it is true, further
     * fetchConfig calls report SKIPPED rather than starting a second request.
     */
    public boolean fetchInProgress;

    public RemoteConfigRepository(int ignored) {
        this.config = this.initialConfig = MapsKt.emptyMap();
        this.configCache = new ObjectCache<>(RemoteConfigData.adapter);
    }

    public final void fetchConfig(Function1<? super RemoteConfigSource.FetchStatus, Unit> booleanCallback) {
        HttpUrl baseUrl;
        // Only the main thread may start a fetch. On any other thread the call logs a message and
        // returns without invoking the callback at all.
        if (RequestExecutor.isMainThread()) {
            String string = RemoteConfig.getString("remote_config_base_url");
            HttpUrl url = null;
            try {
                baseUrl = HttpUrl.get(string);
            } catch (IllegalArgumentException unused) {
                // An invalid base URL leaves url null, and the code below then reports FAILED.
                baseUrl = null;
            }
            if (baseUrl != null) {
                HttpUrl.Builder urlBuilder = baseUrl.newBuilder();
                urlBuilder.addPathSegment("api");
                urlBuilder.addPathSegment("v2");
                urlBuilder.addPathSegment("config");
                // Each parameter is removed before it is added, so only one value remains. For
                // example, a base URL that already has language=x ends up with only
                // language=malayalam and internal_test=false after the api/v2/config segments.
                urlBuilder.removeAllQueryParameters("language");
                urlBuilder.addQueryParameter("language", "malayalam");
                urlBuilder.removeAllQueryParameters("internal_test");
                urlBuilder.addQueryParameter("internal_test", "false");
                url = urlBuilder.build();
            }
            if (url == null) {
                booleanCallback.invoke(RemoteConfigSource.FetchStatus.FAILED);
            } else if (this.fetchInProgress) {
                booleanCallback.invoke(RemoteConfigSource.FetchStatus.SKIPPED);
            } else {
                this.fetchInProgress = true;
                String urlString = url.toString();
                HttpMethod httpMethod = HttpMethod.GET;
                ContentType contentType = ContentType.JSON;
                ConfigLookupFunction parser = new ConfigLookupFunction(0, this);
                ConfigFetchSuccessHandler successHandler = new ConfigFetchSuccessHandler(this, 0, booleanCallback);
                ConfigFetchFailureHandler failureHandler = new ConfigFetchFailureHandler(this, booleanCallback);
                // The request is built only for methods without a body; the other branch hands off
                // to Requirements.fail and enqueues nothing.
                if (!httpMethod.supportsBody()) {
                    // The three handlers are passed together, so parsing, success and failure all
                    // refer back to this repository and to the same callback.
                    HttpRequest httpRequest = new HttpRequest<>(httpMethod, urlString, null, contentType, MapsKt.emptyMap(), "REMOTE_CONFIG", null, 10000L, 10000L, 10000L, 0L, parser, successHandler, failureHandler);
                    HttpClient client = HttpClientFactory.get();
                    RequestExecutor.enqueue(new RequestTask(httpRequest, 1, client));
                } else {
                    Requirements.fail(httpMethod, " requests", "body must be set for ");
                }
            }
        } else {
            LogUtils.d("Acme Remote Config refresh can only happen in mainthread");
        }
    }

    public final RemoteConfigData getConfig(String str) {
        Object obj;
        try {
            // Any throwable from the lookup is wrapped into a Result.Failure, so this method never
            // throws.
            obj = this.configCache.get(str);
        } catch (Throwable th) {
            obj = new Result.Failure(th);
        }
        Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (error != null) {
            AppModule.getFirebaseCrashlytics().logException(error);
        }
        // Failures yield null, which the success handler treats as FAILED.
        return (RemoteConfigData) (obj instanceof Result.Failure ? null : obj);
    }
}
