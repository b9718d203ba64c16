package theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Inflates one layout in one context, once, and keeps the view to hand out again. The view is
 * handed out only after inflateCallback (when set) has run on it.
 */
public final class ViewInflater {
    public final Context context;
    public final int layoutRes;
    /** An inflation still running elsewhere; obtain(.., true) waits for it instead of inflating again. */
    public Future<View> pendingInflation;
    /** Inflated but not yet handed out: the callback has not run on it. */
    public View inflatedView;
    /** The view handed out, with the callback already run. */
    public View view;
    public InflateCallback inflateCallback;

    public ViewInflater(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /** Inflates the view ahead of its first use, unless it is inflated or inflating already. */
    public final void prepare() {
        if (this.view == null && this.inflatedView == null && this.pendingInflation == null) {
            this.inflatedView = LayoutInflater.from(this.context).inflate(this.layoutRes, null, false);
        }
    }

    /**
     * Returns the view already handed out. With create false nothing else is returned, so a view
     * still pending or not yet called back gives null; with create true the view is finished
     * (waiting for a pending inflation, else inflating now), called back once and kept.
     */
    public final <T extends View> T obtain(Class<T> viewClass, boolean create) {
        if (this.view != null) {
            return viewClass.cast(this.view);
        }
        if (!create) {
            return null;
        }
        View result = this.inflatedView;
        if (result == null && this.pendingInflation != null) {
            try {
                result = this.pendingInflation.get();
            } catch (ExecutionException | InterruptedException e) {
                result = null;
            }
        }
        this.pendingInflation = null;
        if (result == null) {
            result = LayoutInflater.from(this.context).inflate(this.layoutRes, null, false);
        }
        this.inflatedView = null;
        this.view = result;
        if (this.inflateCallback != null) {
            this.inflateCallback.onInflated(result);
        }
        return viewClass.cast(result);
    }
}
