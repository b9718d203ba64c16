/*
 * Runs a screen that previews a custom sticker image, lets the user crop it, and places editable
 * text overlays on it through a PhotoEditor. onCreate builds the view bindings, loads a
 * CustomStickerModel from saved state or intent extras, and picks one of three starting modes:
 * loading, preview or crop. The visibility of the loading overlay, preview panel, crop layout and
 * dismiss-confirmation layout is the screen's only state; updateIconVisibility and the back
 * handler both read it. onSaveInstanceState writes the model, the crop flag, every text overlay's
 * geometry and the text-dialog state. onCreate reads them back and hands them to a runnable posted
 * after the first layout.
 */
package com.ixtebex.stickers.types.customsticker.preview;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import au.ActivityConsumer;

import app.ui.CropLayoutBinding;
import app.ui.DismissConfirmBinding;
import app.ui.EditorContentBinding;
import app.ui.MainLayoutBinding;

import app.analytics.AnalyticsEvents;

import com.clusterdev.malayalamkeyboard.R;
import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;
import com.theartofdev.edmodo.cropper.CropImageView;

import d.OnBackPressedCallback;

import dq.Preconditions;

import dynamicevent.AnalyticsEvent;

import app.ui.listeners.ClipboardDialogClickListener;
import app.ui.listeners.IndexedCallbackAdapter;
import app.ui.listeners.StickerPreviewClickListener;

import fh.CropImageLoadListener;

import app.listeners.ViewActionDispatcher;
import app.listeners.MultiActionClickListener;

import gj.ApplyCropClickListener;
import gj.CancelCropClickListener;
import gj.CropHandler;

import ij.CropCompleteListener;
import ij.CustomStickerModel;
import ij.DismissClickListener;
import ij.NoOpClickListener;
import ij.PreviewCallback;
import ij.PreviewLayoutRunnable;
import ij.RepositionClickListener;
import ij.SaveClickListener;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.f_2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import jj.TextEditorDialogFragment;

import vd.AccessibilityUtils;
import utils.ViewUtils;

import wt.ColorCombo;
import wt.StickerEditCallback;
import wt.TextEffect;
import wt.ViewTransform;

/**
 * The fields below are assigned in onCreate. Each method expects them to be set, and onCreate
 * returns early when a required view or the model is missing.
 */
public final class CustomStickerPreviewActivity extends i.d_2 implements StickerEditCallback {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds every view found in onCreate. Showing or hiding its panels is how the screen switches
     * between loading, preview, crop and confirm.
     */
    public MainLayoutBinding binding;
    /**
     * Taken from the intent extras or the saved bundle. onSaveInstanceState replaces it with a
     * copy that carries the current crop rectangle whenever the crop layout is shown.
     */
    public CustomStickerModel customStickerModel;
    /**
     * Built in onCreate around the crop sub-binding. showCrop and onSaveInstanceState both reach
     * ivCrop through its binding.
     */
    public CropHandler cropHandler;
    /**
     * Built from the photoEditorView's source and brush views. Its list j is scanned both for text
     * overlays to save and for the view being edited.
     */
    public PhotoEditor photoEditor;
    /**
     * Replaced by a new instance whenever a text dialog opens. onCreate creates a first one so
     * that H() and getTextModel() in onSaveInstanceState always have an object to call.
     */
    public TextEditorDialogFragment textEditorDialogFragment;

    /**
     * Opens a text dialog for a new overlay. On confirm it tracks CUSTOM_STICKER_TEXT_ADDED and
     * passes the edited model to photoEditor.a. Nothing happens while the current fragment's H()
     * returns true, so repeated taps do not stack dialogs.
     */
    public final void openTextEditor(f_2 textModel) {
        if (!textEditorDialogFragment.H()) {
            int coloredTextBackgroundColor = Color.parseColor("#FECF3D");
            int coloredTextFontColor = Color.parseColor("#000000");
            // A null model gets defaults: empty text, a ColorCombo of the two parsed colours, b
            // set to 0, c set to 40.0F and the SHADOW effect.
            if (textModel == null) {
                f_2.a_2 tmpModelEditor = new f_2.a_2();
                tmpModelEditor.a = "";
                tmpModelEditor.g = new ColorCombo(coloredTextBackgroundColor, coloredTextFontColor);
                tmpModelEditor.b = 0;
                tmpModelEditor.c = 40.0F;
                tmpModelEditor.h = TextEffect.SHADOW;
                textModel = tmpModelEditor.a();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_text_model", textModel);
            // A fresh fragment is made on each call and stored in the field, so
            // onSaveInstanceState reads the dialog that is actually showing.
            textEditorDialogFragment = new TextEditorDialogFragment();
            textEditorDialogFragment.g0(bundle);
            textEditorDialogFragment.o0(C(), "f");
            // The listener is attached after o0 is called. It captures nothing but the activity,
            // so every confirmed edit adds a new overlay rather than changing an existing one.
            textEditorDialogFragment.onTextEditListener = new TextEditorDialogFragment.Callback() {
                @Override
                public final void onTextEdited(f_2 editedTextModel) {
                    AnalyticsEvents.track(AnalyticsEvent.CUSTOM_STICKER_TEXT_ADDED);
                    CustomStickerPreviewActivity.this.photoEditor.a(editedTextModel);
                }
            };
        }
    }

    /**
     * The confirm layout is made visible before updateIconVisibility runs, so the GONE passed here
     * is applied and the close icon hides while the confirmation is up.
     */
    public final void handleCloseClick() {
        binding.customStickerDismissConfirm.dismissConfirmLayout.setVisibility(View.VISIBLE);
        updateIconVisibility(View.GONE);
    }

    /**
     * Hides only the loading overlay. The preview and crop panels keep their current visibility,
     * and showContainer does the reverse.
     */
    public final void clearPreview() {
        binding.clLoading.setVisibility(View.GONE);
    }

    /**
     * Reopens the text dialog for an overlay already on the canvas and, on confirm, updates its
     * StickerEditText in place instead of adding a new view. The edit is dropped if inputView has
     * no dtvPhotoEditorText child or is no longer in photoEditor.j when the dialog returns.
     */
    public final void editText(final View inputView, f_2 textModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_text_model", textModel);
        textEditorDialogFragment = new TextEditorDialogFragment();
        textEditorDialogFragment.g0(bundle);
        textEditorDialogFragment.o0(C(), "f");
        textEditorDialogFragment.onTextEditListener = new TextEditorDialogFragment.Callback() {
            @Override
            public final void onTextEdited(f_2 inputTextModel) {
                CharSequence text = inputTextModel.x;
                PhotoEditor photoEditor = CustomStickerPreviewActivity.this.photoEditor;
                ArrayList<View> paramsList = photoEditor.j;
                View taggedPhotoEditor = inputView;
                StickerEditText rootView = (StickerEditText) taggedPhotoEditor.findViewById(R.id.dtvPhotoEditorText);
                if (rootView != null && paramsList.contains(taggedPhotoEditor)) {
                    int fontStyle = inputTextModel.B;
                    // Empty or null text leaves the overlay exactly as it was, so the user cannot
                    // blank out an existing overlay through this dialog.
                    if (!TextUtils.isEmpty(text)) {
                        rootView.setText(text);
                        rootView.setTypefaceFromIndex(fontStyle);
                        rootView.setColorCombo(inputTextModel.y);
                        // The font index is stored as an Integer tag next to the typeface that was
                        // applied from it.
                        rootView.setTag(Integer.valueOf(fontStyle));
                        rootView.setTextSize(inputTextModel.C);
                        rootView.setStyle(inputTextModel.D);
                        rootView.invalidate();
                        // The view's existing layout params are passed back through
                        // updateViewLayout on photoEditor.h, so its layout is recomputed after the
                        // text, size and style change.
                        photoEditor.h.updateViewLayout(taggedPhotoEditor, taggedPhotoEditor.getLayoutParams());
                        // The same view goes back at the same index, so the list's order and
                        // contents stay the same after an edit.
                        int i = paramsList.indexOf(taggedPhotoEditor);
                        if (i > -1) {
                            paramsList.set(i, taggedPhotoEditor);
                        }
                    }
                }
            }
        };
    }

    /**
     * Applies value to the close icon unless the dismiss confirmation or the crop layout is
     * visible, in which case the icon is forced to GONE. For example, showPreview hides the crop
     * layout first and then passes VISIBLE, so the icon shows. Called while the crop layout is
     * still visible, the same VISIBLE would leave it hidden.
     */
    public final void updateIconVisibility(int value) {
        boolean hideTopBar;
        // Both flags are read from current visibility each time, so callers must change panel
        // visibility before calling this method.
        boolean hideTopBar2 = binding.customStickerDismissConfirm.dismissConfirmLayout.getVisibility() == View.VISIBLE;
        ConstraintLayout constraintLayout = binding.customStickerCropLayout.cropLayout;
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            hideTopBar = true;
        } else {
            hideTopBar = false;
        }
        ImageView imageView = binding.ivClose;
        if (hideTopBar || hideTopBar2) {
            value = View.GONE;
        }
        imageView.setVisibility(value);
    }

    /**
     * The crop layout is hidden before updateIconVisibility so the close icon can come back. The
     * preview URI is loaded into the editor source again on every call.
     */
    public final void showPreview() {
        binding.clPreview.setVisibility(View.VISIBLE);
        binding.customStickerCropLayout.cropLayout.setVisibility(View.GONE);
        Uri uri = customStickerModel.getPreviewUri();
        binding.llContent.photoEditorView.getSource().setImageURI(uri);
        updateIconVisibility(View.VISIBLE);
    }

    /**
     * The preview becomes INVISIBLE rather than GONE, so it keeps its place in the layout while
     * the crop view covers it.
     */
    public final void showCrop() {
        binding.clPreview.setVisibility(View.INVISIBLE);
        CropHandler cropHandler = this.cropHandler;
        CustomStickerModel customStickerModel = this.customStickerModel;
        CropLayoutBinding cropBinding = cropHandler.binding;
        CropImageView cropImageView = cropBinding.ivCrop;
        // The load, apply and cancel listeners capture the model as it is at this call. A model
        // replaced later by onSaveInstanceState does not reach listeners already attached.
        cropImageView.setOnSetImageUriCompleteListener(new CropImageLoadListener(cropHandler, customStickerModel));
        // Loads the model's imageUri asynchronously into the crop view, not its preview URI.
        Uri imageUri = Uri.parse(customStickerModel.imageUri);
        cropImageView.setImageUriAsync(imageUri);
        ViewUtils.setClickListener(cropBinding.llApplyCrop,
                new ApplyCropClickListener(cropHandler, customStickerModel));
        ViewUtils.setClickListener(cropBinding.llCancel,
                new CancelCropClickListener(cropHandler, customStickerModel));
        updateIconVisibility(View.GONE);
    }

    /**
     * Shows the loading overlay, which stays up until clearPreview hides it.
     */
    public final void showContainer() {
        binding.clLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Startup order matters. Window styling comes before super.onCreate, the views are checked and
     * bound before any state is read, and listeners and the editor are attached only once a model
     * is known.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean validSticker;
        AccessibilityUtils.applyWindowStyle(this, false, false);
        super.onCreate(savedInstanceState);
        // Back press steps out one level at a time. With the confirmation visible it finishes,
        // from the crop layout it returns to the preview, and otherwise it shows the confirmation.
        // Two presses from the preview therefore close the screen.
        c().a(this, new OnBackPressedCallback(true) {
            @Override
            public final void a() {
                CustomStickerPreviewActivity activity = CustomStickerPreviewActivity.this;
                if (activity.binding.customStickerDismissConfirm.dismissConfirmLayout.getVisibility() == View.VISIBLE) {
                    activity.finish();
                } else if (activity.binding.customStickerCropLayout.cropLayout.getVisibility()
                        == View.VISIBLE) {
                    activity.showPreview();
                } else {
                    activity.handleCloseClick();
                }
            }
        });

        // Inflated without a parent. Each required view is looked up next, and any missing one is
        // reported through Preconditions.fail, after which onCreate returns before setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_custom_sticker_preview, null, false);
        ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clLoading);
        if (clLoading == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.clLoading)));
            return;
        }
        ConstraintLayout clPreview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clPreview);
        if (clPreview == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.clPreview)));
            return;
        }
        // The crop include is searched separately, and its children are looked up inside cropView
        // rather than the root.
        View cropView = ViewBindings.findChildViewById(rootView, R.id.customStickerCropLayout);
        if (cropView == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.customStickerCropLayout)));
            return;
        }
        CropImageView cropIvCrop = (CropImageView) ViewBindings.findChildViewById(cropView, R.id.ivCrop);
        if (cropIvCrop == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(cropView.getResources().getResourceName(R.id.ivCrop)));
            return;
        }
        LinearLayout llApplyCrop = (LinearLayout) ViewBindings.findChildViewById(cropView, R.id.llApplyCrop);
        if (llApplyCrop == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(cropView.getResources().getResourceName(R.id.llApplyCrop)));
            return;
        }
        LinearLayout llCancel = (LinearLayout) ViewBindings.findChildViewById(cropView, R.id.llCancel);
        if (llCancel == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(cropView.getResources().getResourceName(R.id.llCancel)));
            return;
        }
        // llToolbar is only checked for presence and is not kept in the crop binding.
        if ((LinearLayout) ViewBindings.findChildViewById(cropView, R.id.llToolbar) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(cropView.getResources().getResourceName(R.id.llToolbar)));
            return;
        }
        // The crop binding keeps the include root, its own ivCrop and the apply and cancel
        // buttons.
        CropLayoutBinding cropBinding = new CropLayoutBinding((ConstraintLayout) cropView, cropIvCrop, llApplyCrop,
                llCancel);

        View dismissView = ViewBindings.findChildViewById(rootView, R.id.customStickerDismissConfirm);
        if (dismissView == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.customStickerDismissConfirm)));
            return;
        }
        Button btnCancel = (Button) ViewBindings.findChildViewById(dismissView, R.id.btnCancel);
        if (btnCancel == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(dismissView.getResources().getResourceName(R.id.btnCancel)));
            return;
        }
        Button btnDismiss = (Button) ViewBindings.findChildViewById(dismissView, R.id.btnDismiss);
        if (btnDismiss == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(dismissView.getResources().getResourceName(R.id.btnDismiss)));
            return;
        }
        // guideline2, textView8 and textView9 are presence checks only.
        if ((Guideline) ViewBindings.findChildViewById(dismissView, R.id.guideline2) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(dismissView.getResources().getResourceName(R.id.guideline2)));
            return;
        }
        ViewBindings.findChildViewById(dismissView, R.id.guideline3);
        ConstraintLayout dismissLayout = (ConstraintLayout) dismissView;
        if ((TextView) ViewBindings.findChildViewById(dismissView, R.id.textView8) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(dismissView.getResources().getResourceName(R.id.textView8)));
            return;
        }
        if ((TextView) ViewBindings.findChildViewById(dismissView, R.id.textView9) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(dismissView.getResources().getResourceName(R.id.textView9)));
            return;
        }
        // The same ConstraintLayout is passed as both the first and last argument, so the
        // binding's root and its confirm layout are one view.
        DismissConfirmBinding dismissBinding = new DismissConfirmBinding(dismissLayout, btnCancel, btnDismiss,
                dismissLayout);

        CardView cvCustomStickerPreview = (CardView) ViewBindings.findChildViewById(rootView,
                R.id.cvCustomStickerPreview);
        if (cvCustomStickerPreview == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.cvCustomStickerPreview)));
            return;
        }
        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.ivClose)));
            return;
        }
        View contentView = ViewBindings.findChildViewById(rootView, R.id.llContent);
        if (contentView == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.llContent)));
            return;
        }
        Button btnSave = (Button) ViewBindings.findChildViewById(contentView, R.id.btnSave);
        if (btnSave == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.btnSave)));
            return;
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.cl) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.cl)));
            return;
        }
        // llContent has its own ivCrop, separate from the crop layout's. When no preview URI
        // exists yet it loads the image off-screen.
        CropImageView contentIvCrop = (CropImageView) ViewBindings.findChildViewById(contentView, R.id.ivCrop);
        if (contentIvCrop == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.ivCrop)));
            return;
        }
        if ((LinearLayout) ViewBindings.findChildViewById(contentView, R.id.llButtons) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.llButtons)));
            return;
        }
        // cl and llButtons above are only checked for presence and are left out of
        // EditorContentBinding.
        LinearLayout llContent = (LinearLayout) contentView;
        LinearLayout llReposition = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.llReposition);
        if (llReposition == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.llReposition)));
            return;
        }
        LinearLayout llText = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.llText);
        if (llText == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.llText)));
            return;
        }
        PhotoEditorView photoEditorView = (PhotoEditorView) ViewBindings.findChildViewById(contentView,
                R.id.photoEditorView);
        if (photoEditorView == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.photoEditorView)));
            return;
        }
        RelativeLayout photoEditorViewContainer = (RelativeLayout) ViewBindings.findChildViewById(contentView,
                R.id.photoEditorViewContainer);
        if (photoEditorViewContainer == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.photoEditorViewContainer)));
            return;
        }
        EditorContentBinding contentBinding = new EditorContentBinding(llContent, btnSave, contentIvCrop,
                llReposition, llText, photoEditorView, photoEditorViewContainer);

        // progressBar and textView10 are checked for presence only.
        if ((ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.progressBar)));
            return;
        }
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView10) == null) {
            Preconditions.fail("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.textView10)));
            return;
        }
        // rootLayout is passed twice. binding.rootLayout is the view that later gets insets, a
        // click listener and the posted runnable.
        this.binding = new MainLayoutBinding(rootLayout, clLoading, clPreview, cropBinding, dismissBinding,
                cvCustomStickerPreview, ivClose, contentBinding, rootLayout);
        setContentView(rootLayout);
        AccessibilityUtils.applyInsets(binding.rootLayout);

        ArrayList<f_2> presetTextsList;
        f_2 editingTextModel;
        boolean showCropView;
        boolean keepEditor;
        // Recreated instance: the model, crop flag, editor flag, saved overlays and any text being
        // edited come from the bundle keys written in onSaveInstanceState. A missing "texts" entry
        // becomes an empty list.
        if (savedInstanceState != null) {
            Serializable stickerModelSerializable = savedInstanceState.getSerializable("custom_sticker_model");
            if (stickerModelSerializable == null) {
                vb0.b(R.string.custom_sticker_error);
                validSticker = false;
            } else {
                this.customStickerModel = (CustomStickerModel) stickerModelSerializable;
                validSticker = true;
            }
            showCropView = savedInstanceState.getBoolean("show_crop_view");
            keepEditor = savedInstanceState.getBoolean("show_editor_fragment");
            Serializable presetTextsSerializable = savedInstanceState.getSerializable("texts");
            presetTextsList = presetTextsSerializable != null ? (ArrayList) presetTextsSerializable
                    : new ArrayList<>();
            Serializable editingTextModelSerializable = savedInstanceState.getSerializable("editor_text_model");
            if (editingTextModelSerializable != null) {
                editingTextModel = (f_2) editingTextModelSerializable;
            } else {
                editingTextModel = null;
            }
        } else {
            // Fresh launch: only the model comes from the intent extras. There are no overlays, no
            // crop view, no open editor and no editing model.
            Intent intent = getIntent();
            Bundle extras = null;
            if (intent != null) {
                extras = intent.getExtras();
            }
            Serializable stickerModelSerializable = null;
            if (extras != null) {
                stickerModelSerializable = extras.getSerializable("custom_sticker_model");
            }
            if (stickerModelSerializable == null) {
                vb0.b(R.string.custom_sticker_error);
                validSticker = false;
            } else {
                this.customStickerModel = (CustomStickerModel) stickerModelSerializable;
                validSticker = true;
            }
            presetTextsList = new ArrayList<>();
            showCropView = false;
            keepEditor = false;
            editingTextModel = null;
        }
        // Without a model the activity finishes here, before the crop handler, listeners or
        // PhotoEditor are created.
        if (!validSticker) {
            finish();
            return;
        }

        // The crop handler must exist before showCrop runs below, since showCrop reads its
        // binding.
        this.cropHandler = new CropHandler(binding.customStickerCropLayout, new PreviewCallback(0, this),
                new ActivityConsumer(1, this), new IndexedCallbackAdapter(1, this));

        ViewUtils.setClickListener(binding.ivClose, new ClipboardDialogClickListener(2, this));
        ViewUtils.setClickListener(binding.rootLayout, new StickerPreviewClickListener(1, this));
        // Swallow clicks so they don't reach the root layout
        ViewUtils.setClickListener(binding.cvCustomStickerPreview, new NoOpClickListener());
        ViewUtils.setClickListener(binding.customStickerDismissConfirm.dismissConfirmLayout, new NoOpClickListener());
        ViewUtils.setClickListener(binding.clLoading, new NoOpClickListener());
        // Dismiss and cancel are the only live buttons in the confirmation layout. The layout
        // itself gets a no-op listener, so other taps on it do nothing.
        ViewUtils.setClickListener(binding.customStickerDismissConfirm.btnDismiss, new DismissClickListener(0, this));
        ViewUtils.setClickListener(binding.customStickerDismissConfirm.btnCancel, new ViewActionDispatcher(1, this));

        // This placeholder fragment gives openTextEditor's H() check and onSaveInstanceState an
        // instance before any dialog has opened.
        this.textEditorDialogFragment = new TextEditorDialogFragment();
        PhotoEditorView mPhotoEditorView = binding.llContent.photoEditorView;
        // The builder fields are set directly from the editor view's source and brush views. The
        // editor's l field is set to this activity, which implements StickerEditCallback.
        PhotoEditor.Builder builder = new PhotoEditor.Builder();
        builder.a = this;
        builder.b = mPhotoEditorView;
        builder.c = mPhotoEditorView.getSource();
        builder.d = mPhotoEditorView.getBrushDrawingView();
        PhotoEditor photoEditor2 = new PhotoEditor(builder);
        this.photoEditor = photoEditor2;
        photoEditor2.l = this;

        // A one-shot listener that removes itself first, so it runs only after the first layout.
        // If the source already has a drawable, the same drawable is set again. Otherwise it loads
        // the preview URI, or the blank-canvas drawable when there is no preview either.
        binding.llContent.photoEditorViewContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                CustomStickerPreviewActivity.this.binding.llContent.photoEditorViewContainer.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                if (CustomStickerPreviewActivity.this.binding.llContent.photoEditorView.getSource().getDrawable() != null) {
                    ImageView source = CustomStickerPreviewActivity.this.binding.llContent.photoEditorView.getSource();
                    source.setImageDrawable(
                            CustomStickerPreviewActivity.this.binding.llContent.photoEditorView.getSource().getDrawable());
                } else if (CustomStickerPreviewActivity.this.customStickerModel.getPreviewUri() != null) {
                    Uri uri = CustomStickerPreviewActivity.this.customStickerModel.getPreviewUri();
                    CustomStickerPreviewActivity.this.binding.llContent.photoEditorView.getSource().setImageURI(uri);
                } else {
                    CustomStickerPreviewActivity.this.binding.llContent.photoEditorView.getSource()
                            .setImageResource(R.drawable.custom_sticker_blank_canvas);
                }
            }
        });

        // Picks the starting mode. Without a preview URI it shows the loading overlay and loads
        // imageUri into the hidden content ivCrop, with CropCompleteListener waiting for the
        // result. With a preview it opens the crop view only when the restored flag says it was
        // showing, so a fresh launch always starts in preview.
        boolean isPreviewSource = this.customStickerModel.getPreviewUri() != null;
        if (!isPreviewSource) {
            showContainer();
            this.binding.llContent.ivCrop.setOnSetImageUriCompleteListener(new CropCompleteListener(this));
            CropImageView cropImageView = this.binding.llContent.ivCrop;
            Uri imageToCropFile = Uri.parse(this.customStickerModel.imageUri);
            cropImageView.setImageUriAsync(imageToCropFile);
        } else if (!showCropView) {
            showPreview();
        } else {
            showCrop();
        }

        // Save, reposition and text buttons are wired after the mode is chosen and are the same in
        // all three modes.
        ViewUtils.setClickListener(this.binding.llContent.btnSave, new SaveClickListener(this));
        ViewUtils.setClickListener(this.binding.llContent.llReposition, new RepositionClickListener(this));
        ViewUtils.setClickListener(this.binding.llContent.llText, new MultiActionClickListener(1, this));

        // Posted so it runs after the root's layout pass, when overlays can be placed against
        // measured sizes. On a fresh launch it receives an empty list, false and null.
        binding.rootLayout.post(new PreviewLayoutRunnable(presetTextsList, this, keepEditor, editingTextModel));
    }

    /**
     * Temporary files are removed only when the activity is really finishing, so a configuration
     * change keeps them for the recreated instance.
     */
    @Override
    public final void onDestroy() {
        if (isFinishing()) {
            // The custom_stickers/temp directory is created if absent and then deleted recursively
            // with all its contents, leaving it gone either way.
            File customStickerDirectory = new File(getFilesDir(), "custom_stickers");
            if (!customStickerDirectory.exists()) {
                customStickerDirectory.mkdirs();
            }
            File cacheDir = new File(customStickerDirectory, "temp");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            kotlin.io.FilesKt.deleteRecursively(cacheDir);
        }
        super.onDestroy();
    }

    /**
     * Saves everything onCreate needs to rebuild the screen. When the crop layout is shown, the
     * model is first rebuilt with the rotated crop rectangle, so a restored crop resumes where the
     * user left off. That rebuilt model also replaces the field.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // isShown is true only if the crop layout and all its ancestors are visible and attached,
        // not just the layout's own flag.
        boolean isCropShown = this.cropHandler.binding.cropLayout.isShown();
        if (isCropShown) {
            CustomStickerModel.Builder builder = new CustomStickerModel.Builder(this.customStickerModel);
            Rect cropRectRotated = this.cropHandler.binding.ivCrop.getRotatedCropRect();
            builder.cropRect = cropRectRotated;
            this.customStickerModel = builder.build();
        }
        bundle.putSerializable("custom_sticker_model", this.customStickerModel);
        bundle.putBoolean("show_crop_view", isCropShown);

        PhotoEditor photoEditor2 = this.photoEditor;
        ArrayList<f_2> textModels = new ArrayList<>();
        ArrayList<View> paramsList = photoEditor2.j;
        // Each overlay in photoEditor.j that contains a StickerEditText becomes a text model
        // holding the text view and a ViewTransform. Views without that child are skipped.
        for (View inputView : paramsList) {
            StickerEditText inputEditText = (StickerEditText) inputView.findViewById(R.id.dtvPhotoEditorText);
            if (inputEditText != null) {
                View parentLayout = photoEditor2.h;
                // Centre is the layout midpoint plus translation. With left 100, right 300 and
                // translationX 20, centreX is 200 + 20 = 220. With top 50, bottom 150 and
                // translationY -10, centreY is 100 - 10 = 90.
                float centerX = (inputView.getLeft() + inputView.getRight()) / 2.0F + inputView.getTranslationX();
                float centerY = inputView.getTranslationY() + (inputView.getTop() + inputView.getBottom()) / 2.0F;
                // Only scaleX is stored as the scale. Rotation and the parent's measured width and
                // height are saved with it.
                ViewTransform viewTransform = new ViewTransform(centerX, centerY, inputView.getScaleX(),
                        inputView.getRotation(), (float) parentLayout.getMeasuredWidth(),
                        (float) parentLayout.getMeasuredHeight());
                f_2.a_2 tmpModelEditor = new f_2.a_2();
                tmpModelEditor.e = inputEditText;
                tmpModelEditor.d = viewTransform;
                f_2 textModel = tmpModelEditor.a();
                textModels.add(textModel);
            }
        }
        bundle.putSerializable("texts", textModels);
        // The dialog's H() result and its text model are saved so the posted runnable can decide
        // whether to reopen the editor. A null text model is restored as null.
        bundle.putBoolean("show_editor_fragment", this.textEditorDialogFragment.H());
        bundle.putSerializable("editor_text_model", this.textEditorDialogFragment.getTextModel());
    }
}
