package xv;

import com.example.android.softkeyboard.stickers.common.StickersScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1: opens the picked sticker category (a group of the sticker menu) on the sticker screen target. */
public final class StickersFunction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public StickersFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object group) {
        ((StickersScreen) target).open("", (String) group);
        return Unit.INSTANCE;
    }
}
