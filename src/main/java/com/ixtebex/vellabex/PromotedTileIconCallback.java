/*
 * Acts as a Glide listener for a promoted tile's icon. A loaded icon produces an AppSuggestionTask
 * built from the stored controller, key, model, URL holder and response, plus Glide's load model.
 * A failed load produces a ValidatedRefreshTask for the same controller and key.
 */
package com.ixtebex.vellabex;

import android.graphics.drawable.Drawable;

import app.callbacks.AppSuggestionTask;
import app.callbacks.ValidatedRefreshTask;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Ref;

import utils.RequestExecutor;

/**
 * Icon load listener for a promoted tile. Both callbacks post their work to
 * RequestExecutor.mainHandler rather than acting inline.
 */
public final class PromotedTileIconCallback implements RequestListener<Drawable> {
    public final VellaBexController controller;
    public final String key;
    public final AppSuggestionModel model;
    /**
     * A Kotlin Ref.ObjectRef is a mutable box; the task receives the box itself, so it reads
     * whatever element the box holds when the task runs.
     */
    public final Ref.ObjectRef<String> urlSource;
    public final VellaBexResponse response;

    public PromotedTileIconCallback(
            VellaBexController controller,
            String key,
            AppSuggestionModel model,
            Ref.ObjectRef<String> urlSource,
            VellaBexResponse response) {
        this.controller = controller;
        this.key = key;
        this.model = model;
        this.urlSource = urlSource;
        this.response = response;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object loadModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loadModel.getClass();
        target.getClass();
        dataSource.getClass();

        AppSuggestionTask app = new AppSuggestionTask(
                controller,
                this.key,
                this.model,
                this.urlSource,
                loadModel,
                this.response);
        RequestExecutor.mainHandler.post(app);
        // Returning false lets Glide go on to deliver the drawable to the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object loadModel, Target<Drawable> target, boolean isFirstResource) {
        target.getClass();
        ValidatedRefreshTask validated = new ValidatedRefreshTask(this.controller, this.key);
        RequestExecutor.mainHandler.post(validated);
        // Returning false lets Glide go on to the target's own failure handling; the
        // GlideException is not used here.
        return false;
    }
}
