/*
 * Lets another app pick a sticker when started for a result: onCreate loads every sticker of the
 * "all" category into a grid, a tap opens a preview dialog, and send returns a URI to the chosen
 * image. The dialog's back and next buttons walk through the shared stickers list, keeping the
 * current index in the preview image's tag and the shown sticker in currentSticker, so send
 * returns the browsed sticker rather than the one first tapped. Sending copies the sticker from
 * the app assets into app storage once, then finishes with RESULT_OK and the URI, or with
 * RESULT_CANCELED when the copy fails.
 */
package com.ixtebex.stickers.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import events.AnalyticsEvent;
import prefs.UserPreferences;
import stickermodel.Sticker;
import stickerstore.StickerCatalog;
import stickerstore.StickerCategory;
import stickerutil.StickerFactory;
import viewutil.ClickUtils;

public class StickerPickerActivity extends AppCompatActivity {
    /**
     * Filled in onCreate; its indexes match the grid adapter positions and the preview image tag.
     */
    private List<Sticker> stickers = null;
    private AlertDialog promptDialog;
    /**
     * Sticker currently shown in the preview; back and next replace it, and the send button reads
     * it.
     */
    private Sticker currentSticker;

    /**
     * Static entry point used by the grid adapter's click listener.
     */
    public static void showStickerPrompt(StickerPickerActivity stickerPickerActivity, Sticker stickerState, int position) {
        stickerPickerActivity.showPrompt(stickerState, position);
    }

    private void showPrompt(Sticker ev, int position) {
        showStickerPreview(ev, position);
    }

    public void sendSticker(Sticker ev, boolean firstTime, int lastPosition) {
        // History is updated before the copy, so the sticker is recorded even when the copy below
        // fails.
        UserPreferences.getStickerHistory(this)
                .addSticker(ev.getId());
        String callingPackage = getCallingPackage();
        Analytics.logStickerSent(
                this,
                ev,
                firstTime,
                callingPackage,
                lastPosition + 1);
        File imagePath;
        // One calling package gets the file under external app storage with a plain file URI;
        // every other caller gets internal storage served through FileProvider.
        if (callingPackage.equals("com.facebook.lite")) {
            imagePath = new File(getExternalFilesDir(null), "images");
        } else {
            imagePath = new File(getFilesDir(), "images");
        }
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        File newFile = new File(imagePath, ev.getFileName());
        // Copy happens only once per file name; an existing file is reused as it is.
        if (!newFile.exists()) {
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = getAssets().open("stickers/" + ev.getFileName());
                byte[] buffer = new byte[2048];
                int len;
                outputStream = new FileOutputStream(newFile);
                // read returns -1 at end of stream; each pass writes the up to 2048 bytes just
                // read.
                while ((len = inputStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, len);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                // Deleting the partial file keeps the exists check above from reusing a truncated
                // copy on a later send.
                newFile.delete();
                setResult(RESULT_CANCELED);
                finish();
                return;
            } finally {
                // Each stream is closed in its own try so a failure closing one still lets the
                // other close.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
        }

        Intent result = new Intent();

        if (callingPackage.equals("com.facebook.lite")) {
            Uri sendUri = Uri.fromFile(newFile);
            result.setData(sendUri);
        } else {
            Uri sendUri = FileProvider.getUriForFile(this,
                    getResources().getString(R.string.file_provider_authority),
                    newFile);
            // Read access is granted to the caller explicitly and also flagged on the result
            // intent.
            grantUriPermission(callingPackage, sendUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            result.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            result.setData(sendUri);
        }

        setResult(RESULT_OK, result);
        finish();
    }

    public void showStickerPreview(Sticker ev, final int lastPos) {
        AlertDialog.Builder promptBuilder = new AlertDialog.Builder(this);
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView =
                li.inflate(R.layout.sticker_prompt_layout_for_picker_activity, null, false);
        final ImageView stickerImage = promptView.findViewById(R.id.sticker_prompt_image);

        Glide
                .with(this)
                .load(ev.getImagePath())
                .into(stickerImage);

        // Tag holds the current index into stickers; back and next update it and send passes it as
        // lastPosition.
        stickerImage.setTag(lastPos);

        promptBuilder.setView(promptView).
                setCancelable(true);
        promptDialog = promptBuilder.create();
        // Changes how the dialog window interacts with the soft keyboard.
        promptDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        Toast noStickersToast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
        noStickersToast.setText("No more stickers here");

        // Reset to the tapped sticker each time a new dialog opens.
        currentSticker = ev;
        ClickUtils.setOnClickListener(promptView.findViewById(R.id.sticker_prompt_send), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSticker(currentSticker, true, (int) stickerImage.getTag());
                promptDialog.dismiss();
            }
        });

        ClickUtils.setOnClickListener(promptView.findViewById(R.id.sticker_prompt_back), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs the originally tapped position plus one, not the index currently
                        // shown.
                        Analytics.logStickerPreviewScroll(getApplicationContext(), false, lastPos+1);
                        int index = (int) stickerImage.getTag();
                        // At index 0 there is no earlier sticker, so only the end event and toast
                        // happen.
                        if (index > 0) {
                            index--;
                            currentSticker = stickers.get(index);
                            Glide
                                    .with(stickerImage.getContext())
                                    .load(currentSticker.getImagePath())
                                    .into(stickerImage);
                            stickerImage.setTag(index);
                        } else {
                            Analytics.logEvent(getApplicationContext(), AnalyticsEvent.STICKER_PREVIEW_END_FROM_PICKER);
                            noStickersToast.show();
                        }
                    }
                }
        );

        ClickUtils.setOnClickListener(promptView.findViewById(R.id.sticker_prompt_next), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Analytics.logStickerPreviewScroll(getApplicationContext(), true, lastPos+1);
                        int index = (int) stickerImage.getTag();
                        // Example: with 10 stickers, next at index 9 shows the toast instead of
                        // moving.
                        if (index < stickers.size() - 1) {
                            index++;
                            currentSticker = stickers.get(index);
                            Glide
                                    .with(stickerImage.getContext())
                                    .load(currentSticker.getImagePath())
                                    .into(stickerImage);
                            stickerImage.setTag(index);
                        } else {
                            noStickersToast.show();
                        }
                    }
                }
        );
        promptDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_picker);

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 30 off-screen item views cached to avoid rebinding while scrolling.
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        // Column count comes from an integer resource, so it can differ per screen configuration.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplication(), getApplicationContext().getResources().getInteger(R.integer.sticker_gallery_column), GridLayoutManager.VERTICAL, false));

        ArrayList<Sticker> tmpSticker = new ArrayList<>();
        for (StickerCategory sticker : StickerCatalog.getCategories(this)) {
            // Only the category named "all" supplies stickers; other categories are ignored.
            if (sticker.getName().equals("all")) {
                if (sticker.getItems() == null) break;
                for (StickerCategory.Item stickerResource : sticker.getItems()) {
                    tmpSticker.add(StickerFactory.create(stickerResource.getName()));
                }
                stickers = tmpSticker;
            }
        }

        stickers = tmpSticker;

        // No stickers found: close the picker
        if (stickers.isEmpty()) {
            Toast
                    .makeText(this, "No stickers found!", Toast.LENGTH_LONG)
                    .show();
            finish();
            return;
        }

        StickerPickerAdapter adapter = new StickerPickerAdapter(stickers);
        // The listener gets the adapter position, which indexes the same stickers list.
        adapter.setOnStickerClickListener((sticker, position) -> showStickerPrompt(this, sticker, position));
        recyclerView.setAdapter(adapter);

        // getCallingPackage is null when the activity was not started for a result, so there is no
        // caller to send a sticker to.
        if(getCallingPackage() == null) {
            Toast
                    .makeText(this, "Cannot send sticker here", Toast.LENGTH_LONG)
                    .show();
            finish();
        }
    }
}
