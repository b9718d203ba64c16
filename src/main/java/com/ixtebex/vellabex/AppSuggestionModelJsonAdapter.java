package com.ixtebex.vellabex;

import com.squareup.moshi.internal.Util;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

/**
 * Maps AppSuggestionModel to and from JSON by the snake_case names of its properties. Every key
 * is optional and may be null; an absent key takes the property's default.
 */
public final class AppSuggestionModelJsonAdapter extends JsonAdapter<AppSuggestionModel> {
    public volatile Constructor<AppSuggestionModel> constructorCache;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<String>> listOfStringAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    /** A name's index here is its case number in fromJson and its bit in the missing-field mask. */
    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "id",
                    "type",
                    "package_name",
                    "activity_name",
                    "title",
                    "display_name",
                    "icon",
                    "action",
                    "deep_link",
                    "deep_link_packages",
                    "url",
                    "url_packages",
                    "open_in_custom_tab",
                    "required_packages",
                    "excluded_packages",
                    "campaign_key",
                    "append_mode",
                    "card_type",
                    "install_card_url",
                    "highlight",
                    "placement_source",
                    "click_tracking_urls",
                    "impression_urls");

    public AppSuggestionModelJsonAdapter(Moshi factory) {
        factory.getClass();
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = java.util.Collections.emptySet();
        this.stringAdapter = factory.adapter(String.class, noAnnotations, "id");
        this.listOfStringAdapter = factory.adapter(Types.newParameterizedType(List.class, String.class), noAnnotations, "deepLinkPackages");
        this.nullableBooleanAdapter = factory.adapter(Boolean.class, noAnnotations, "openInCustomTab");
    }

    @Override
    public AppSuggestionModel fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // Bit n is cleared when key n is read, for the keys that have a default.
            int i = -1;
            String id = null;
            String type = null;
            String packageName = null;
            String activityName = null;
            String title = null;
            String displayName = null;
            String icon = null;
            String action = null;
            String deepLink = null;
            List<String> deepLinkPackages = null;
            String url = null;
            List<String> urlPackages = null;
            Boolean openInCustomTab = null;
            List<String> requiredPackages = null;
            List<String> excludedPackages = null;
            String campaignKey = null;
            String appendMode = null;
            String cardType = null;
            String installCardUrl = null;
            String highlight = null;
            String placementSource = null;
            List<String> clickTrackingUrls = null;
            List<String> impressionUrls = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(reader);
                        i &= -2;
                        break;
                    case 1:
                        type = this.stringAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        packageName = this.stringAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        activityName = this.stringAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        title = this.stringAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        displayName = this.stringAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        icon = this.stringAdapter.fromJson(reader);
                        i &= -65;
                        break;
                    case 7:
                        action = this.stringAdapter.fromJson(reader);
                        i &= -129;
                        break;
                    case 8:
                        deepLink = this.stringAdapter.fromJson(reader);
                        i &= -257;
                        break;
                    case 9:
                        deepLinkPackages = this.listOfStringAdapter.fromJson(reader);
                        i &= -513;
                        break;
                    case 10:
                        url = this.stringAdapter.fromJson(reader);
                        i &= -1025;
                        break;
                    case 11:
                        urlPackages = this.listOfStringAdapter.fromJson(reader);
                        i &= -2049;
                        break;
                    case 12:
                        openInCustomTab = this.nullableBooleanAdapter.fromJson(reader);
                        i &= -4097;
                        break;
                    case 13:
                        requiredPackages = this.listOfStringAdapter.fromJson(reader);
                        i &= -8193;
                        break;
                    case 14:
                        excludedPackages = this.listOfStringAdapter.fromJson(reader);
                        i &= -16385;
                        break;
                    case 15:
                        campaignKey = this.stringAdapter.fromJson(reader);
                        i &= -32769;
                        break;
                    case 16:
                        appendMode = this.stringAdapter.fromJson(reader);
                        i &= -65537;
                        break;
                    case 17:
                        cardType = this.stringAdapter.fromJson(reader);
                        i &= -131073;
                        break;
                    case 18:
                        installCardUrl = this.stringAdapter.fromJson(reader);
                        i &= -262145;
                        break;
                    case 19:
                        highlight = this.stringAdapter.fromJson(reader);
                        i &= -524289;
                        break;
                    case 20:
                        placementSource = this.stringAdapter.fromJson(reader);
                        i &= -1048577;
                        break;
                    case 21:
                        clickTrackingUrls = this.listOfStringAdapter.fromJson(reader);
                        i &= -2097153;
                        break;
                    case 22:
                        impressionUrls = this.listOfStringAdapter.fromJson(reader);
                        i &= -4194305;
                        break;
                }
            }
            reader.endObject();
            if (i == -8388608) {
                return new AppSuggestionModel(
                        id,
                        type,
                        packageName,
                        activityName,
                        title,
                        displayName,
                        icon,
                        action,
                        deepLink,
                        deepLinkPackages,
                        url,
                        urlPackages,
                        openInCustomTab,
                        requiredPackages,
                        excludedPackages,
                        campaignKey,
                        appendMode,
                        cardType,
                        installCardUrl,
                        highlight,
                        placementSource,
                        clickTrackingUrls,
                        impressionUrls);
            }
            Constructor<AppSuggestionModel> constructor = this.constructorCache;
            if (constructor == null) {
                constructor =
                        AppSuggestionModel.class.getDeclaredConstructor(
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                List.class,
                                String.class,
                                List.class,
                                Boolean.class,
                                List.class,
                                List.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                List.class,
                                List.class,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            AppSuggestionModel result =
                    constructor.newInstance(
                            id,
                            type,
                            packageName,
                            activityName,
                            title,
                            displayName,
                            icon,
                            action,
                            deepLink,
                            deepLinkPackages,
                            url,
                            urlPackages,
                            openInCustomTab,
                            requiredPackages,
                            excludedPackages,
                            campaignKey,
                            appendMode,
                            cardType,
                            installCardUrl,
                            highlight,
                            placementSource,
                            clickTrackingUrls,
                            impressionUrls,
                            i,
                            null);
            result.getClass();
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AppSuggestionModel value) throws java.io.IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, value.getId());
            writer.name("type");
            this.stringAdapter.toJson(writer, value.getType());
            writer.name("package_name");
            this.stringAdapter.toJson(writer, value.getPackageName());
            writer.name("activity_name");
            this.stringAdapter.toJson(writer, value.getActivityName());
            writer.name("title");
            this.stringAdapter.toJson(writer, value.getTitle());
            writer.name("display_name");
            this.stringAdapter.toJson(writer, value.getDisplayName());
            writer.name("icon");
            this.stringAdapter.toJson(writer, value.getIcon());
            writer.name("action");
            this.stringAdapter.toJson(writer, value.getAction());
            writer.name("deep_link");
            this.stringAdapter.toJson(writer, value.getDeepLink());
            writer.name("deep_link_packages");
            this.listOfStringAdapter.toJson(writer, value.getDeepLinkPackages());
            writer.name("url");
            this.stringAdapter.toJson(writer, value.getUrl());
            writer.name("url_packages");
            this.listOfStringAdapter.toJson(writer, value.getUrlPackages());
            writer.name("open_in_custom_tab");
            this.nullableBooleanAdapter.toJson(writer, value.getOpenInCustomTab());
            writer.name("required_packages");
            this.listOfStringAdapter.toJson(writer, value.getRequiredPackages());
            writer.name("excluded_packages");
            this.listOfStringAdapter.toJson(writer, value.getExcludedPackages());
            writer.name("campaign_key");
            this.stringAdapter.toJson(writer, value.getCampaignKey());
            writer.name("append_mode");
            this.stringAdapter.toJson(writer, value.getAppendMode());
            writer.name("card_type");
            this.stringAdapter.toJson(writer, value.getCardType());
            writer.name("install_card_url");
            this.stringAdapter.toJson(writer, value.getInstallCardUrl());
            writer.name("highlight");
            this.stringAdapter.toJson(writer, value.getHighlight());
            writer.name("placement_source");
            this.stringAdapter.toJson(writer, value.getPlacementSource());
            writer.name("click_tracking_urls");
            this.listOfStringAdapter.toJson(writer, value.getClickTrackingUrls());
            writer.name("impression_urls");
            this.listOfStringAdapter.toJson(writer, value.getImpressionUrls());
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return b4_2.c(40, "GeneratedJsonAdapter(AppSuggestionModel)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
