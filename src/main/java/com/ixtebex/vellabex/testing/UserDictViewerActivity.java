package com.ixtebex.vellabex.testing;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import app.dictionary.DictionaryProvider;
import app.vellabex.testing.AutoCapsCheckedListener;
import app.vellabex.testing.ClearOrFinishClickListener;
import app.vellabex.testing.UserDictEditorActionListener;
import app.vellabex.testing.UserDictShareClickListener;
import app.vellabex.testing.UserDictSizeCallback;
import app.vellabex.testing.UserDictWriteClickListener;

import databinding.ViewBindings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import utils.RequestExecutor;

/**
 * The tester's user dictionary screen (home menu): lists the words the keyboard learnt, cycles
 * them into a testing field on the editor action, clears that field, writes the dictionary to disk
 * and shares the dictionary file.
 */
public final class UserDictViewerActivity extends i.d_2 {
  public ViewBindings binding;
  /** Index of the word shown in suggestionText; -1 while the dictionary has no words. */
  public int suggestionIndex = -1;
  public List<String> suggestions = new ArrayList<>();
  public Dialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ViewBindings.setContent(this);
    DictionaryProvider provider = new DictionaryProvider(this);
    binding.autoCapsCheckBox.setOnCheckedChangeListener(new AutoCapsCheckedListener(this));
    binding.testingField.setOnEditorActionListener(new UserDictEditorActionListener(this));
    binding.shareButton.setOnClickListener(new UserDictShareClickListener(this, provider));
    binding.writeButton.setOnClickListener(new UserDictWriteClickListener(this, 0, provider));
    binding.clearButton.setOnClickListener(new ClearOrFinishClickListener(this, 0));
    provider.getUserHistoryDictionary().size(new UserDictSizeCallback(this, provider));
  }

  /** Lists the provider's user dictionary words and shows the first. */
  public final void showDictionary(DictionaryProvider provider) {
    suggestions = provider.getUserHistoryDictionary().getWords();
    suggestionIndex = suggestions.isEmpty() ? -1 : 0;
    binding.dictionaryText.setText(String.join("\n", suggestions));
    binding.suggestionText.setText(suggestions.isEmpty() ? "" : suggestions.get(0));
  }

  /** Offers the file to other apps, through a copy in the cache that the file provider serves. */
  public final void shareFile(File file) {
    File shared = file;
    if (!file.getParentFile().equals(getCacheDir())) {
      shared = new File(getCacheDir(), file.getName());
      try {
        copy(file, shared);
      } catch (IOException e) {
        throw new IllegalStateException("Dictionary file not readable: " + file, e);
      }
    }
    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shared);
    Intent send = new Intent(Intent.ACTION_SEND)
        .setType("application/octet-stream")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(Intent.createChooser(send, "Share dictionary"));
  }

  private static void copy(File from, File to) throws IOException {
    try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }

  /** Zips a dictionary stored as a directory, then shares the zip and closes the progress dialog. */
  public static final class ZipDictionaryTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final File zipFile;
    public final File directory;
    public final UserDictViewerActivity activity;

    public ZipDictionaryTask(File zipFile, File directory, UserDictViewerActivity activity, Continuation<? super Unit> completion) {
      this.zipFile = zipFile;
      this.directory = directory;
      this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
        File[] files = directory.listFiles();
        if (files != null) {
          for (File file : files) {
            zip.putNextEntry(new ZipEntry(file.getName()));
            try (InputStream in = new FileInputStream(file)) {
              byte[] buffer = new byte[8192];
              int read;
              while ((read = in.read(buffer)) != -1) {
                zip.write(buffer, 0, read);
              }
            }
            zip.closeEntry();
          }
        }
      } catch (IOException e) {
        throw new IllegalStateException("Dictionary not zipped: " + directory, e);
      }
      RequestExecutor.mainHandler.post(() -> {
        activity.shareFile(zipFile);
        if (activity.progressDialog != null) {
          activity.progressDialog.dismiss();
        }
      });
      return Unit.INSTANCE;
    }
  }
}
