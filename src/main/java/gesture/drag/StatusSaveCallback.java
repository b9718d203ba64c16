package gesture.drag;

import model.StatusItem;

/** Told when a status has been saved. */
public interface StatusSaveCallback {
    void onStatusSaved(StatusItem status);
}
