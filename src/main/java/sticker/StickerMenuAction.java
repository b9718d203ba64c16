package sticker;

import com.ixtebex.stickers.common.StickerMenuController;

import kotlin.jvm.functions.Function1;

/** What a pick in the sticker menu does: the menu leaves selection and the function opens the group. */
public final class StickerMenuAction {
    public final Function1<Object, Object> function;
    public final StickerMenuController controller;

    public StickerMenuAction(Function1<Object, Object> function, StickerMenuController controller) {
        this.function = function;
        this.controller = controller;
    }

    public void onPick(String group) {
        controller.menuState = null;
        function.invoke(group);
    }
}
