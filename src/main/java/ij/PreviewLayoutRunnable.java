package ij;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;

import ja.burhanrashid52.photoeditor.f_2;

import java.util.List;

/** Puts the texts kept across recreation back on the canvas, and the text editor if it was open. */
public final class PreviewLayoutRunnable implements Runnable {
    private final List<f_2> texts;
    private final CustomStickerPreviewActivity activity;
    private final boolean showEditor;
    private final f_2 editorTextModel;

    public PreviewLayoutRunnable(List<f_2> texts, CustomStickerPreviewActivity activity, boolean showEditor,
            f_2 editorTextModel) {
        this.texts = texts;
        this.activity = activity;
        this.showEditor = showEditor;
        this.editorTextModel = editorTextModel;
    }

    @Override
    public void run() {
        for (f_2 text : texts) {
            activity.photoEditor.a(text);
        }
        if (showEditor) {
            activity.openTextEditor(editorTextModel);
        }
    }
}
