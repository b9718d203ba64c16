/*
 * One Function1 whose invoke branches on the kind fixed at construction; kinds 0 and the default
 * return Unit, and kind 1 returns a Boolean. Kind 0 reads the view's controller at call time and
 * throws when it is unset. Kind 1 restyles the node's current text result, and the default logs
 * the click, dismisses the suggestions and then opens the link.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.affiliate.AffiliateSuggestion;
import affiliate.AffiliateSuggestionsController;
import app.analytics.AnalyticsEvents;
import app.keyboard.events.RawAnalytics;
import app.utils.AccessibilityUtils;
import dynamicevent.AnalyticsEvent;
import p2.i1_2;
import p2.j1_2;
import p2.m1_2;

/**
 * Shared callback for two unrelated targets; kind picks the branch and decides how target and arg
 * are cast. Kind 0 expects a VellaBexView and an AppSuggestionModel; kind 1 a text modifier
 * node and a List; any other kind an AffiliateSuggestionsController and an AffiliateSuggestion.
 */
public final class TileActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public TileActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppSuggestionModel appSuggestionModel = (AppSuggestionModel) arg;
                int tilesNoValue = VellaBexView.NO_VALUE;
                // A null model throws NullPointerException here, before the controller is read.
                appSuggestionModel.getClass();
                VellaBexController vellaBexController = ((VellaBexView) target).controller;
                if (vellaBexController != null) {
                    vellaBexController.onTileSelected(appSuggestionModel);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            case 1:
                androidx.compose.foundation.text.modifiers.b node = (androidx.compose.foundation.text.modifiers.b) target;
                List list = (List) arg;
                // With no current result the list stays untouched and false is returned; otherwise
                // one restyled copy is appended and true is returned.
                j1_2 result = node.A1().o;
                j1_2 updatedResult = null;
                if (result != null) {
                    i1_2 input = result.a;
                    m1.c0_2 color = node.Y;
                    // Only the style changes: it comes from node.O with the color taken from
                    // node.Y, or m1.a0_2.g when Y is null, and input's other fields are copied
                    // unchanged.
                    i1_2 updatedInput = new i1_2(input.a,
                            m1_2.e(node.O, color != null ? color.a() : m1.a0_2.g, 0L, null, null, 0L, 0, 0L, 16777214),
                            input.c, input.d, input.e, input.f, input.g, input.h, input.i, input.j_2);
                    // The new result keeps the old one's b and c.
                    updatedResult = new j1_2(updatedInput, result.b, result.c);
                    list.add(updatedResult);
                }
                return Boolean.valueOf(updatedResult != null);
            default:
                int suggestionsNoValue = AffiliateSuggestionsView.NO_VALUE;
                AffiliateSuggestionsController suggestionsController = (AffiliateSuggestionsController) target;
                AffiliateSuggestion suggestion = (AffiliateSuggestion) arg;
                suggestion.getClass();
                Context context = suggestionsController.context;
                String id = suggestion.getId();
                String app = suggestionsController.currentApp;
                // The same event, id and app go to both analytics calls, before any link handling.
                AnalyticsEvents.logItemEvent(
                        AnalyticsEvent.APP_SUGGESTION_LINK_CLICKED,
                        id,
                        app);
                RawAnalytics.logEvent(
                        AnalyticsEvent.APP_SUGGESTION_LINK_CLICKED,
                        new String[]{"id", id, "app", app});
                // The controller is dismissed before any link opens, and the logging and dismissal
                // still run when the link is empty, in which case nothing opens.
                suggestionsController.dismiss();
                if (suggestion.getLink().length() != 0) {
                    // The app-link check comes first, so a suggestion flagged as both app link and
                    // external link takes this path; when tryOpen returns false, openFallback gets
                    // the same link.
                    if (suggestion.isAppLink()) {
                        String link = suggestion.getLink();
                        if (!AccessibilityUtils.tryOpen(context, link)) {
                            AccessibilityUtils.openFallback(context, link);
                        }
                    } else if (suggestion.isExternalLink()) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(suggestion.getLink()));
                        // startActivity needs a new task when the context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // Links that are neither app nor external open inside WebViewActivity,
                        // with the link under "url" and the title under "title_text".
                        Intent intent2 = new Intent(context, (Class<?>) WebViewActivity.class);
                        intent2.putExtra("url", suggestion.getLink());
                        intent2.putExtra("title_text", suggestion.getTitle());
                        // A new task, cleared to the top, so an existing WebViewActivity in the
                        // task is brought forward rather than stacked.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
