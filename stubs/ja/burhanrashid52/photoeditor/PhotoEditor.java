// Stand-in for the photo editor library's PhotoEditor in the form the app's code builds and calls
// it (a Builder with fields a..d, addText as a(f_2), the added views j, the parent h, the edit
// listener l). The served com.burhanrashid52:photoeditor (3.x) makes PhotoEditor an interface with
// another Builder and has no text model, so it can't be handed on to. Adds the texts over the
// picture; a tap on a text asks the listener to edit it.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.clusterdev.malayalamkeyboard.R;
import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;

import java.util.ArrayList;

import wt.StickerEditCallback;
import wt.ViewTransform;

public final class PhotoEditor {
    public static final class Builder {
        public Context a;
        public PhotoEditorView b;
        public ImageView c;
        public View d;
    }

    public final Context g;
    public final PhotoEditorView h;
    public final ImageView i;
    public final ArrayList<View> j = new ArrayList<>();
    public StickerEditCallback l;

    public PhotoEditor(Builder builder) {
        this.g = builder.a;
        this.h = builder.b;
        this.i = builder.c;
    }

    /** Adds a text from the model, centred, or where its transform placed it. */
    public void a(f_2 textModel) {
        final FrameLayout textRoot = new FrameLayout(g);
        final StickerEditText text = new StickerEditText(g);
        text.setId(R.id.dtvPhotoEditorText);
        text.setFocusable(false);
        text.setClickable(false);
        text.setText(textModel.x);
        text.setTypefaceFromIndex(textModel.B);
        text.setColorCombo(textModel.y);
        text.setTag(Integer.valueOf(textModel.B));
        text.setTextSize(textModel.C);
        text.setStyle(textModel.D);
        textRoot.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        textRoot.setOnClickListener(v -> {
            if (l != null) {
                f_2.a_2 current = new f_2.a_2();
                current.e = text;
                l.editText(textRoot, current.a());
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        h.addView(textRoot, params);
        j.add(textRoot);
        final ViewTransform transform = textModel.A;
        if (transform != null) {
            // Placed once laid out: the saved centre is scaled to the parent's size now.
            textRoot.post(() -> {
                float scaleX = transform.parentWidth > 0 ? h.getMeasuredWidth() / transform.parentWidth : 1.0F;
                float scaleY = transform.parentHeight > 0 ? h.getMeasuredHeight() / transform.parentHeight : 1.0F;
                textRoot.setTranslationX(transform.centerX * scaleX - (textRoot.getLeft() + textRoot.getRight()) / 2.0F);
                textRoot.setTranslationY(transform.centerY * scaleY - (textRoot.getTop() + textRoot.getBottom()) / 2.0F);
                textRoot.setScaleX(transform.scale);
                textRoot.setScaleY(transform.scale);
                textRoot.setRotation(transform.rotation);
            });
        }
    }
}
