package state;

import com.ixtebex.vellabex.TilePillModel;

/** Told when the user clears a selected tile pill. */
public interface PillClearedListener {
    void onPillCleared(TilePillModel pill);
}
