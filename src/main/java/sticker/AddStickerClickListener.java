package sticker;

import android.view.View;

import com.ixtebex.stickers.common.StickerMenuController;

/**
 * The sticker screen's add button: shows the custom-sticker chooser of the screen on the media page
 * of vm, or hides it when it shows.
 */
public final class AddStickerClickListener implements View.OnClickListener {
    public final StickerMenuController vm;

    public AddStickerClickListener(StickerMenuController vm) {
        this.vm = vm;
    }

    @Override
    public void onClick(View view) {
        View chooser = vm.controller.stickersScreen.binding.typeChooser;
        chooser.setVisibility(chooser.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
