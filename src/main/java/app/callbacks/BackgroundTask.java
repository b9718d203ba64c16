/*
 * Runnable that dispatches on kind to work held in target: running a ScrollTileAction, refreshing
 * the keyboard's sticker and tiles configuration from remote-config URLs, re-laying out a
 * TextInputLayout's edit text, or persisting a pending user id from SessionMetadata. The
 * configuration branch builds each URL from a remote-config base plus fixed and remote-config
 * query parameters. It sends a request only when that URL is not throttled and its fetcher is not
 * already busy. The two fetches are independent, so skipping one does not stop the other.
 */
package app.callbacks;

import checks.Requirements;
import collections.DefaultConverters;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;
import com.google.android.material.textfield.TextInputLayout;
import config.RemoteConfig;
import utils.RequestExecutor;
import http.WebUrl;
import metadata.SessionMetadata;
import network.NetworkRequest;
import requests.ConfigRequest;
import requests.RequestQueues;
import requests.RetryPolicy;
import stickers.StickerConfigDecoder;
import stickers.StickerConfigFetcher;
import stickers.StickerConfigListener;
import requesttasks.RequestTask;

public final class BackgroundTask implements java.lang.Runnable {

  /**
   * Selects the branch in run. Target must be a ScrollTileAction (0), DeshSoftKeyboard (1),
   * TextInputLayout (2) or SessionMetadata (any other value).
   */
  public final int kind;
  public final Object target;

  public BackgroundTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (this.kind) {
        case 0: {
            ScrollTileAction scrollTileAction = (ScrollTileAction) this.target;
            scrollTileAction.invoke();
            return;
        }

        case 1: {
            DeshSoftKeyboard service = (DeshSoftKeyboard) this.target;
            StickerConfigFetcher stickerFetcher = service.stickerConfigFetcher;
            // getClass is a null check: a service without a sticker fetcher throws
            // NullPointerException here.
            stickerFetcher.getClass();
            String url = RemoteConfig.getString("config_url");
            WebUrl configBaseUrl = null;
            try {
                WebUrl.Builder builder = new WebUrl.Builder();
                builder.parse(null, url);
                configBaseUrl = builder.build();
            } catch (IllegalArgumentException e) {
                // an unparsable URL skips the request
            }
            WebUrl stickerConfigUrl = null;
            if (configBaseUrl != null) {
                WebUrl.Builder builder = configBaseUrl.newBuilder();
                // Each parameter is removed before it is added, so a value already present in the
                // remote base URL is replaced, not duplicated; a base with version=9 ends with a
                // single version=10.
                builder.removeQueryParameter("version");
                builder.addQueryParameter("version", "10");
                builder.removeQueryParameter("language");
                builder.addQueryParameter("language", "malayalam");
                // Premium access is sent as "1" or "0".
                String premium = SubscriptionManager.hasPremiumAccess() ? "1" : "0";
                builder.removeQueryParameter("is_premium");
                builder.addQueryParameter("is_premium", premium);
                String group = RemoteConfig.getString("config_group");
                builder.removeQueryParameter("group");
                builder.addQueryParameter("group", group);
                String country = RemoteConfig.getString("country");
                builder.removeQueryParameter("country");
                builder.addQueryParameter("country", country);
                builder.removeQueryParameter("internal_test");
                builder.addQueryParameter("internal_test", "false");
                String configVersion = RemoteConfig.getString("sticker_config_current_version_v2");
                builder.removeQueryParameter("config_version");
                builder.addQueryParameter("config_version", configVersion);
                stickerConfigUrl = builder.build();
            }
            // Three conditions gate the request: a built URL, no throttle on that URL, and no load
            // already running. The loading flag is set before enqueueing, so a second run in the
            // meantime sends nothing.
            if ((stickerConfigUrl != null) && (! StickerConfigFetcher.THROTTLE.isThrottled(stickerConfigUrl) && ! stickerFetcher.loading)) {
                stickerFetcher.loading = true;
                NetworkRequest request = new ConfigRequest<>(stickerConfigUrl.url, new StickerConfigListener(stickerFetcher, stickerConfigUrl), new com.google.gson.internal.i_2(stickerFetcher), new StickerConfigDecoder());
                request.retryPolicy = new RetryPolicy(20000);
                RequestQueues.Companion.getInstance().queue.add(request);
            }
            TilesConfigCache tilesFetcher = service.vellaBex.configFetcher;
            tilesFetcher.getClass();
            url = RemoteConfig.getString("tiles_config_url");
            WebUrl tilesBaseUrl = null;
            try {
                WebUrl.Builder builder = new WebUrl.Builder();
                builder.parse(null, url);
                tilesBaseUrl = builder.build();
            } catch (IllegalArgumentException e) {
                // an unparsable URL skips the request
            }
            WebUrl tilesConfigUrl = null;
            if (tilesBaseUrl != null) {
                WebUrl.Builder builder = tilesBaseUrl.newBuilder();
                // Two path segments are appended to the base path, in order, before the query is
                // rewritten; unlike the sticker URL, this one gets no version or is_premium
                // parameter.
                builder.addPathSegment("tiles-config");
                builder.addPathSegment("v1");
                builder.removeQueryParameter("language");
                builder.addQueryParameter("language", "malayalam");
                String group = RemoteConfig.getString("promoted_tiles_group");
                builder.removeQueryParameter("group");
                builder.addQueryParameter("group", group);
                String country = RemoteConfig.getString("country");
                builder.removeQueryParameter("country");
                builder.addQueryParameter("country", country);
                builder.removeQueryParameter("internal_test");
                builder.addQueryParameter("internal_test", "false");
                String configVersion = RemoteConfig.getString("tiles_config_current_version");
                builder.removeQueryParameter("config_version");
                builder.addQueryParameter("config_version", configVersion);
                tilesConfigUrl = builder.build();
            }
            // As above, loaded is set before the request goes out, so repeated runs while it is
            // set send nothing further.
            if ((tilesConfigUrl != null) && (! tilesFetcher.throttle.isThrottled(tilesConfigUrl) && ! tilesFetcher.loaded)) {
                tilesFetcher.loaded = true;

                String requestUrl = tilesConfigUrl.url;
                HttpMethod method = HttpMethod.GET;
                ContentType contentType = ContentType.JSON;
                DefaultConverters converters = DefaultConverters.INSTANCE;
                TilesConfigLoader onSuccess = new TilesConfigLoader(tilesFetcher);
                ResetLoadingAction onFinish = new ResetLoadingAction(tilesFetcher);
                DispatchingHandler handler = new DispatchingHandler(tilesFetcher, 0, tilesConfigUrl);
                // The request is built and executed only when the method reports no body support;
                // otherwise Requirements.fail is called with the method and no request is sent.
                if (! method.supportsBody()) {
                    HttpRequest request = new HttpRequest<>(method, requestUrl, null, contentType, converters, null, null, 2500L, 10000L, 10000L, 0L, onSuccess, handler, onFinish);
                    HttpClient client = HttpClientFactory.get();
                    client.getClass();
                    RequestExecutor.execute(new RequestTask(request, 1, client));
                } else {
                    Requirements.fail(method, " requests", "body must be set for ");
                }
            }
            return;
        }
        case 2: {
            TextInputLayout textInputLayout = (TextInputLayout) this.target;
            textInputLayout.getEditText().requestLayout();
            return;
        }
        default: {
            SessionMetadata metadata = (SessionMetadata) this.target;
            boolean changed;
            String reference;
            // Reading the mark and clearing it happen under the reference's own lock, so two runs
            // cannot both see the same mark and each write it.
            synchronized (metadata.userIdRef) {
                boolean marked = metadata.userIdRef.isMarked();
                changed = false;
                if (marked) {
                    reference = metadata.userIdRef.getReference();
                    // The reference keeps its value; only the mark is cleared, recording that this
                    // id has been taken for writing.
                    metadata.userIdRef.set(reference, false);
                    changed = true;
                } else {
                    reference = null;
                }
            }
            if (changed) {
                // The store write happens outside the lock and only when a mark was cleared, so an
                // unmarked id causes no write.
                metadata.store.writeUserId(metadata.sessionId, reference);
            }
            return;
        }
    }
  }
}
