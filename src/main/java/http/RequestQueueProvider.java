package http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import app.module.AppModule;

/** The app's one Volley request queue, started on first use, its cache in the app's cache folder. */
public final class RequestQueueProvider {
    public static final Companion Companion = new Companion();

    private static RequestQueueProvider instance;

    public final Queue requestQueue;

    private RequestQueueProvider() {
        File cache = new File(AppModule.getAppContext().getCacheDir(), "volley");
        requestQueue = new Queue(new DiskBasedCache(cache), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static final class Companion {
        public final synchronized RequestQueueProvider getInstance() {
            if (instance == null) {
                instance = new RequestQueueProvider();
            }
            return instance;
        }
    }

    /** Volley's RequestQueue; a is add. */
    public static final class Queue extends RequestQueue {
        Queue(DiskBasedCache cache, BasicNetwork network) {
            super(cache, network);
        }

        public final <T> Request<T> a(Request<T> request) {
            return add(request);
        }
    }
}
