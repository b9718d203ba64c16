/*
 * Keeps one native word-prediction model per process and turns its raw output into ranked
 * suggestions. getInstance creates the shared object on the first call. loadModelAsync then loads
 * the model from app assets on a background task, using flags to refuse repeat, concurrent or
 * already-failed loads. predict builds a context list, asks the native side for candidates and
 * parses the flat string array it returns into Prediction objects and scores, dropping abusive
 * words. correctSpelling and predict pass the current handle as is, and isReady reports whether
 * settings allow the model and a handle is held.
 */
package com.renlario;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import ch.ContextBuilder;
import ch.PredictionResult;

import com.android.inputmethod.latin.manglish.models.Prediction;
import com.clusterdev.malayalamkeyboard.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import flags.FeatureFlags;
import lj.AppLog;

import z6.SettingsStore;

public class SmartPredictor {
    /**
     * Zero means no native model is held; isModelLoaded and releaseModel both test this.
     */
    private long modelHandle = 0L;
    private final AssetManager assets;
    private final Context appContext;
    private final SettingsStore settings;
    private static SmartPredictor instance;
    private boolean loadFailed = false;
    private boolean loading = false;
    private final HashSet<String> abusiveWords = new HashSet<>();
    private SmartPredictor(Context context, SettingsStore settingsStore) {
        settings = settingsStore;
        assets = context.getAssets();
        appContext = context.getApplicationContext();
    }
    public static SmartPredictor getInstance(Context context, SettingsStore settingsStore) {
        // After the first call, later arguments are ignored and the original context and settings
        // stay in use.
        if (instance != null) return instance;
        instance = new SmartPredictor(context, settingsStore);
        return instance;
    }
    private void loadModel() {
        if (cannotLoadModel())
            return;
        // Marks a load in progress so cannotLoadModel refuses requests that arrive meanwhile.
        loading = true;
        modelHandle = loadModelNative("smart.db", "smart.db.map", "smart.db.c", "next_word_lm.fst", assets);
        AppLog.log("Loaded model");
        // A zero handle counts as failure, and loadFailed then blocks further load attempts.
        if (modelHandle == 0L) {
            loadFailed = true;
            FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to load next word model to memory."));
            return;
        }
        loadAbusiveWords();
        loading = false;
    }
    private void loadAbusiveWords() {
        try {
            // Cleared first so that a reload with the flag off leaves the filter empty; any
            // exception below is swallowed, and prediction goes on with whatever the set holds.
            abusiveWords.clear();
            if (!FeatureFlags.isEnabled("next_word_abusive_filter"))
                return;
            String[] words = appContext.getResources().getStringArray(R.array.abusive_words);
            abusiveWords.addAll(Arrays.asList(words));
        } catch (Exception ignore) {
        }
    }
    private boolean cannotLoadModel() {
        // Loading is refused when settings disable the model, when a model is already loaded,
        // after a failed load, or while a load is running.
        return !settings.isEnabled() || isModelLoaded() || loadFailed || loading;
    }
    public void releaseModel() {
        try {
            abusiveWords.clear();
            // Flags are reset only when a handle existed, so a call with nothing loaded changes no
            // flags.
            if (modelHandle != 0) {
                AppLog.log("Cleared model");
                releaseNative(modelHandle);
                modelHandle = 0;
                loadFailed = false;
                loading = false;
            }
        } catch (Exception e) {
            AppLog.log("onDestroy %s", e);
        }
    }
    public void releaseModelAsync() {
        AsyncTask.execute(() -> releaseModel());
    }
    public void loadModelAsync() {
        // Checking here as well avoids queuing a background task that loadModel would refuse
        // anyway.
        if (cannotLoadModel())
            return;
        AsyncTask.execute(() -> loadModel());
    }
    public boolean isModelLoaded() {
        return modelHandle != 0;
    }
    @Override
    protected void finalize() throws Throwable {
        releaseModel();
        super.finalize();
    }
    public boolean isReady() {
        return settings.isEnabled() && isModelLoaded();
    }
    public String correctSpelling(String word) {
        return spellCorrect(modelHandle, word);
    }
    public PredictionResult predict(String langPrefix, String word, int maxItems) {
        List<String> input = ContextBuilder.build(langPrefix, abusiveWords, "malayalam");
        AppLog.log("Context : \"%s\"", input.toString());
        ArrayList<String> predictions;
        // An empty word asks for the next word; otherwise the candidates complete the typed
        // prefix.
        boolean isNextWord = word.isEmpty();
        predictions = new ArrayList<>(Arrays.asList(predictNative(modelHandle, input.toArray(new String[]{}), word.toLowerCase(Locale.ENGLISH), maxItems)));
        AppLog.log("Returned : \"%s\"", predictions.toString());
        // First entry is the context word; the rest come in triples of (word, score, type).
        String context = predictions.get(0);
        // For example, ["ctx","a","1.5","ctx","b","0.9","x"] gives context "ctx" and two triples.
        predictions.remove(0);
        ArrayList<Prediction> results = new ArrayList<>();
        ArrayList<Float> scores = new ArrayList<>();
        int mainIndex = -1;
        for (int i = 0; i < predictions.size(); i += 3) {
            String predWord = predictions.get(i);
            String predScore = predictions.get(i + 1);
            String predType = predictions.get(i + 2);
            if (predWord.isEmpty())
                continue;
            // An abusive next-word candidate is only skipped, but during prefix completion it ends
            // the loop and drops every later candidate.
            if (abusiveWords.contains(predWord)) {
                if (isNextWord)
                    continue;
                break;
            }
            scores.add(Float.parseFloat(predScore));
            results.add(new Prediction(isNextWord ? Prediction.PredictionType.NEXT_WORD : Prediction.PredictionType.CONTEXT_PREFIX_SEARCH, context, predType, predWord));
            // A candidate whose type equals a non-empty context is a main word, and only the first
            // such index is kept.
            boolean isMainWord = !context.isEmpty() && predType.equals(context);
            if (isMainWord && mainIndex == -1) {
                mainIndex = results.size() - 1;
            }
        }
        // The first main word moves to the front, so results [a,b,c] with mainIndex 2 become
        // [c,a,b].
        if (mainIndex != -1 && mainIndex != 0) {
            results.add(0, results.remove(mainIndex));
        }
        // The boolean tells the caller whether any candidate matched the context word.
        return new PredictionResult(results, scores, mainIndex != -1, context);
    }
    private native long loadModelNative(String path, String map, String cfst, String fst, AssetManager assetManager);
    private native String[] predictNative(long modelKey, String[] charList, String seedWord, int maxItems);
    private native String spellCorrect(long model, String word);
    private native void releaseNative(long model);
}
