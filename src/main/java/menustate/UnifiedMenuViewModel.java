package menustate;

import androidx.lifecycle.MutableLiveData;

import com.ixtebex.topview.TopViewController;

/**
 * State of the unified menu page. closeRequested asks the open menu to close itself; closed is
 * true while the menu is not on screen.
 */
public final class UnifiedMenuViewModel {
    public final TopViewController topViewController;
    public final MutableLiveData<Boolean> closeRequested = new MutableLiveData<>(Boolean.FALSE);
    public boolean closed = true;

    public UnifiedMenuViewModel(TopViewController topViewController) {
        this.topViewController = topViewController;
    }

    public final boolean isClosed() {
        return this.closed;
    }
}
