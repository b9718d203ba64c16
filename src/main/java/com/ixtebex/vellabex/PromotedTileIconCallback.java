package com.ixtebex.vellabex;

import android.graphics.drawable.Drawable;

import app.callbacks.AppSuggestionTask;
import app.callbacks.ValidatedRefreshTask;

import concurrency.RequestExecutor;

import kb.g_2;

import lb.j;

import ou.x_2;

import ua.r_2;

/**
 * Icon load listener for a promoted tile. Both callbacks post their work to
 * RequestExecutor.handler rather than acting inline.
 */
public final class PromotedTileIconCallback implements g_2<Drawable> {
    public final VellaBexController controller;
    public final String key;
    public final AppSuggestionModel model;
    public final x_2<String> urlSource;
    public final VellaBexResponse response;

    public PromotedTileIconCallback(
            VellaBexController controller,
            String key,
            AppSuggestionModel model,
            x_2<String> urlSource,
            VellaBexResponse response) {
        this.controller = controller;
        this.key = key;
        this.model = model;
        this.urlSource = urlSource;
        this.response = response;
    }

    @Override
    public void b(Object resource, Object loadModel, j target, sa.a_2 dataSource) {
        Drawable drawable = (Drawable) resource;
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
        RequestExecutor.handler.post(app);
    }

    @Override
    public void f(r_2 error, j target) {
        target.getClass();
        ValidatedRefreshTask validated = new ValidatedRefreshTask(this.controller, this.key);
        RequestExecutor.handler.post(validated);
    }
}
