package app.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.theartofdev.edmodo.cropper.CropImageView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** The custom sticker screen's editor card: the canvas, its buttons and the loader of the first crop. */
public final class EditorContentBinding {
    public final LinearLayout root;
    public final Button btnSave;
    public final CropImageView ivCrop;
    public final LinearLayout llReposition;
    public final LinearLayout llText;
    public final PhotoEditorView photoEditorView;
    public final RelativeLayout photoEditorViewContainer;

    public EditorContentBinding(LinearLayout root, Button btnSave, CropImageView ivCrop, LinearLayout llReposition,
            LinearLayout llText, PhotoEditorView photoEditorView, RelativeLayout photoEditorViewContainer) {
        this.root = root;
        this.btnSave = btnSave;
        this.ivCrop = ivCrop;
        this.llReposition = llReposition;
        this.llText = llText;
        this.photoEditorView = photoEditorView;
        this.photoEditorViewContainer = photoEditorViewContainer;
    }
}
