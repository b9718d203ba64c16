package h0;

import com.bumptech.glide.Glide;
import com.ixtebex.common.ui.ClippedImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ya.ClipItem;

/**
 * The quick paste strip's view updates (R8 merged them by kind): kind 1 loads an image clip's copy
 * (its text is the file's path) into the thumbnail.
 */
public final class w_2 implements Function1 {
    public final int kind;
    public final Object target;

    public w_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        ClippedImageView imageView = (ClippedImageView) view;
        Glide.with(imageView).load(((ClipItem) this.target).text).into(imageView);
        return Unit.INSTANCE;
    }
}
