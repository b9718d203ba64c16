/*
 * Click listener that ignores which view was clicked and forwards every click to onActionClicked
 * on the fragment's view model, cast to ReceivedStickerViewModel.
 */
package app.stickers.received;

import android.view.View;

public final class ViewModelClickListener implements View.OnClickListener {
    public final ReceivedStickerFragment fragment;

    public ViewModelClickListener(ReceivedStickerFragment receivedStickerFragment) {
        this.fragment = receivedStickerFragment;
    }

    @Override
    public final void onClick(View view) {
        ((ReceivedStickerViewModel) this.fragment.getVm()).onActionClicked();
    }
}
