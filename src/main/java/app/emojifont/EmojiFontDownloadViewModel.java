package app.emojifont;

import kotlinx.coroutines.Job;

/**
 * State of the emoji font download notice: its running download, what it shows and the last
 * download's result; the notice redraws through onChanged when notified.
 */
public final class EmojiFontDownloadViewModel {
    public Job downloadJob;
    public EmojiFontDownloadState state = EmojiFontDownloadState.DOWNLOAD_VIEW;
    public Object lastResult;
    public Runnable onChanged;

    public void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
