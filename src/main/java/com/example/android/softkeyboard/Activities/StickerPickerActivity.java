/*
 * Shows a grid of stickers read from pack files and hands the chosen one back to the app that
 * started this activity. onCreate loads the packs and keeps the pack found under "all" in
 * currentPack, which the preview dialog steps through. The grid adapter gets a pick listener
 * holding this activity. The preview's send button passes whichever sticker currentSticker holds
 * to returnStickerResult. That method makes sure a real file exists for the sticker, wraps it in a
 * URI, sets RESULT_OK and finishes.
 */
package com.example.android.softkeyboard.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.settings.Settings;
import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.stickers.StickerAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import callbacks.StickerPromptCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import listeners.StickerPickListener;

import utils.StickerAnalytics;
import utils.StickerFileUtils;

import stickerdata.Sticker;
import stickerdata.StickerDatabase;
import stickerdata.StickerPack;

public class StickerPickerActivity extends AppCompatActivity {

    /**
     * Filled in onCreate; the same list goes to the grid adapter and is searched for the pack the
     * preview walks through.
     */
    private ArrayList<StickerPack> stickerList;
    /**
     * Pack found under the name "all"; the preview's back and next buttons index into it by
     * position.
     */
    private StickerPack currentPack;
    /**
     * Sticker the open preview is showing; back and next reassign it, so send returns the sticker
     * in view rather than the one first tapped.
     */
    private Sticker currentSticker;
    /**
     * Latest preview dialog, kept so the send button can dismiss it; each showStickerPrompt call
     * replaces it.
     */
    AlertDialog promptDialog;
    /**
     * Static entry that opens the sticker preview on the given activity for the sticker at the
     * given grid position.
     */
    public static void showPromptFromOuter(StickerPickerActivity activity, final Sticker sticker, final int position , StickerPromptCallback callback) {
        activity.showPromptInternal(sticker, position, callback);
    }

    private void showPromptInternal(final Sticker sticker, final int position, StickerPromptCallback callback) {
        showStickerPrompt(sticker,position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_picker);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Fixed size and a 30-item view cache keep recently scrolled sticker cells bound, so
        // scrolling back does not rebind them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);

        // The column count comes from an integer resource, so it can vary by screen configuration.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplication(), getApplicationContext().getResources().getInteger(R.integer.sticker_gallery_column), RecyclerView.VERTICAL, false));
        stickerList = StickerFileUtils.loadStickerPacks(this);
        currentPack = StickerPack.find(stickerList, "all");
        StickerAdapter adapter = StickerAdapter.newInstance(this, stickerList);
        adapter.setStickerPickListener(new StickerPickListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks the sticker used and logs it with a one-based position, so grid position 0 logs as 1.
     * A local sticker is used in place. Otherwise the asset stickers/<path> is copied once into an
     * images folder and the copy is reused on later picks.
     */
    public void returnStickerResult(Sticker sticker, boolean showPrompt, int position) {
        StickerDatabase.getInstance(this).markUsed(sticker.getId());
        // This is null unless the activity was started for a result.
        String callingPackage = getCallingPackage();
        StickerAnalytics.logStickerSent(this, sticker, showPrompt, callingPackage, position + 1);

        // Facebook Lite gets a plain file URI from external storage instead of a FileProvider URI
        boolean external = "com.facebook.lite".equals(callingPackage);

        File stickerFile;
        if (sticker.isLocalFile()) {
            stickerFile = new File(sticker.getPath());
        } else {
            // The copy goes to app-specific external storage only for the one caller that gets a
            // plain file URI, and to private files otherwise.
            File filesDir = external ? getExternalFilesDir(null) : getFilesDir();
            File rootDirectory = new File(filesDir, "images");
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream throws and the catch below cancels.
            if (!rootDirectory.exists()) {
                rootDirectory.mkdirs();
            }
            stickerFile = new File(rootDirectory, sticker.getPath());
            // Existence is the only cache check, so any file already at this path is returned as
            // it is.
            if (!stickerFile.exists()) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = getAssets().open("stickers/" + sticker.getPath());
                    byte buffer[] = new byte[2048];
                    fileOutputStream = new FileOutputStream(stickerFile);
                    int count;
                    // read returns -1 only at end of stream, so each chunk of up to 2048 bytes is
                    // written until then.
                    while ((count = inputStream.read(buffer)) > -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    // Copy failures are reported, the partial copy is removed and no sticker is sent.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    stickerFile.delete();
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    return;
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output be closed.
                    try {
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }

        }


        Intent intent = new Intent();
        // Every caller other than the one compared above gets a content URI from the FileProvider
        // named by the authority string.
        if (external) {
            intent.setData(Uri.fromFile(stickerFile));
        } else {
            Uri contentUri;
            contentUri = FileProvider.getUriForFile(this, getResources().getString(R.string.file_provider_authority), stickerFile);
            // Read access is granted to the calling package directly when it is known, and the
            // result intent also carries the read flag for whoever receives it.
            if (callingPackage != null)
                StickerPickerActivity.this.grantUriPermission(callingPackage, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(contentUri);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The image view's tag holds the index of the sticker in view, starting at pos. Back and next
     * move that index by one within currentPack and show "No more stickers here" at either end.
     * The don't-show-again checkbox writes the skip-preview setting on each click of the box or
     * its row.
     */
    public void showStickerPrompt(final Sticker sticker, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(StickerPickerActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View promptView = inflater.inflate(R.layout.sticker_prompt_layout_for_picker_activity, null, false);
        final ImageView imageView = (ImageView) promptView.findViewById(R.id.sticker_prompt_image);
        Glide.with(StickerPickerActivity.this).load(sticker.getImageSource()).into(imageView);
        imageView.setTag(pos);
        builder.setView(promptView).setCancelable(true);
        promptDialog = builder.create();
        Window promptDialogWindow = promptDialog.getWindow();
        // Marks the dialog window as not needing the input method, so opening it does not pull up
        // the soft keyboard.
        promptDialogWindow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // One toast is built with empty text and its text set below, so repeated taps at either
        // end reuse it.
        final Toast toast = Toast.makeText(StickerPickerActivity.this, null, Toast.LENGTH_SHORT);
        final CheckBox checkBox = promptView.findViewById(R.id.sticker_preview_checkBox);
        final LinearLayout linearLayout = promptView.findViewById(R.id.preview_checkbox_container);
        linearLayout.setVisibility(View.GONE);
        View.OnClickListener checkBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the row toggles the box by hand; a click on the box has already
                // toggled it, so both paths then read the new state.
                if(view == linearLayout)
                    checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    Settings.getInstance().setSkipStickerPreview(true);
                    Toast.makeText(StickerPickerActivity.this, "You can enable this again from settings", Toast.LENGTH_SHORT).show();

                } else
                    Settings.getInstance().setSkipStickerPreview(false);
            }
        };
        checkBox.setOnClickListener(checkBoxListener);
        linearLayout.setOnClickListener(checkBoxListener);
        toast.setText("No more stickers here");
        currentSticker = sticker;
        promptView.findViewById(R.id.sticker_prompt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnStickerResult(currentSticker, true, pos);
                promptDialog.dismiss();
            }
        });
        promptView.findViewById(R.id.sticker_prompt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics uses the starting position pos plus one, not the index now in view.
                StickerAnalytics.logPreviewScroll(getApplicationContext(), false, pos+1);
                try {
                    int position = (int) imageView.getTag();
                    // At index 0 nothing comes earlier, so the start-reached event is logged and
                    // the toast shown.
                    if (position > 0) {
                        // Example: tag 5 loads sticker 4 of currentPack, decodes it from assets
                        // and stores 4 as the tag, so the next tap continues from there.
                        currentSticker = currentPack.getSticker(position - 1);
                        InputStream ims = getAssets().open("stickers/" + String.valueOf(currentSticker));
                        Bitmap bitmap = BitmapFactory.decodeStream(ims);
                        ims.close();
                        imageView.setImageBitmap(bitmap);
                        imageView.setTag(position - 1);
                    } else {
                        StickerAnalytics.logPreviewStartReached(getApplicationContext());
                        toast.show();
                    }
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        promptView.findViewById(R.id.sticker_prompt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StickerAnalytics.logPreviewScroll(getApplicationContext(), true, pos+1);
                try {
                    int position = (int) imageView.getTag();
                    // With 10 stickers the last index is 9, so a tap there shows the toast and,
                    // unlike back, logs no end event.
                    if (position < currentPack.getStickerCount() - 1) {
                        currentSticker = currentPack.getSticker(position + 1);
                        InputStream ims = getAssets().open("stickers/" + String.valueOf(currentSticker));
                        Bitmap bitmap = BitmapFactory.decodeStream(ims);
                        ims.close();
                        imageView.setImageBitmap(bitmap);
                        imageView.setTag(position + 1);
                    } else {
                        toast.show();
                    }
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        promptDialog.show();
    }
}
