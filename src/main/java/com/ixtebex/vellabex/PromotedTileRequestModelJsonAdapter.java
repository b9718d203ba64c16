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
 * Maps PromotedTileRequestModel to and from JSON by the snake_case names of its properties. Every
 * key is required; only the nullable ones may be null.
 */
public final class PromotedTileRequestModelJsonAdapter extends JsonAdapter<PromotedTileRequestModel> {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<List<LocalAppModel>> listOfLocalAppModelAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;
    /** A name's index here is its case number in fromJson and its bit in the missing-field mask. */
    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "api_version",
                    "active_package",
                    "keyboard_package",
                    "device_id",
                    "theme_name",
                    "theme_preference_name",
                    "category",
                    "request_key",
                    "query",
                    "search_local_apps",
                    "search_server",
                    "local_apps",
                    "tile_count",
                    "screen_width_dp",
                    "density_dpi",
                    "screen_width_px",
                    "screen_height_px",
                    "installation_id",
                    "user_uuid",
                    "group",
                    "exp1_group",
                    "exp2_group",
                    "exp3_group",
                    "exp4_group",
                    "last_app_resume_time",
                    "device_identity",
                    "last_app_resume_day",
                    "installed_package_count",
                    "meta_anon_id",
                    "firebase_app_instance_id",
                    "os_version",
                    "sdk_int",
                    "device_manufacturer",
                    "device_model",
                    "dark_mode",
                    "device_screen_size",
                    "total_app_sessions",
                    "app_version_code",
                    "promoted_tiles_group",
                    "ime_options",
                    "input_type",
                    "hint_text",
                    "current_dark_mode",
                    "install_attribution_info");

    public PromotedTileRequestModelJsonAdapter(Moshi factory) {
        factory.getClass();
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = java.util.Collections.emptySet();
        this.intAdapter = factory.adapter(Integer.TYPE, noAnnotations, "apiVersion");
        this.stringAdapter = factory.adapter(String.class, noAnnotations, "activePackage");
        this.booleanAdapter = factory.adapter(Boolean.TYPE, noAnnotations, "searchLocalApps");
        this.listOfLocalAppModelAdapter = factory.adapter(Types.newParameterizedType(List.class, LocalAppModel.class), noAnnotations, "localApps");
        this.longAdapter = factory.adapter(Long.TYPE, noAnnotations, "lastAppResumeTime");
        this.floatAdapter = factory.adapter(Float.TYPE, noAnnotations, "deviceScreenSize");
        this.nullableIntAdapter = factory.adapter(Integer.class, noAnnotations, "imeOptions");
    }

    @Override
    public PromotedTileRequestModel fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            Integer apiVersion = null;
            String activePackage = null;
            String keyboardPackage = null;
            String deviceId = null;
            String themeName = null;
            String themePreferenceName = null;
            String category = null;
            String requestKey = null;
            String query = null;
            Boolean searchLocalApps = null;
            Boolean searchServer = null;
            List<LocalAppModel> localApps = null;
            Integer tileCount = null;
            Integer screenWidthDp = null;
            Integer densityDpi = null;
            Integer screenWidthPx = null;
            Integer screenHeightPx = null;
            String installationId = null;
            String userUuid = null;
            String group = null;
            String exp1Group = null;
            String exp2Group = null;
            String exp3Group = null;
            String exp4Group = null;
            Long lastAppResumeTime = null;
            String deviceIdentity = null;
            Long lastAppResumeDay = null;
            Integer installedPackageCount = null;
            String metaAnonId = null;
            String firebaseAppInstanceId = null;
            String osVersion = null;
            Integer sdkInt = null;
            String deviceManufacturer = null;
            String deviceModel = null;
            Boolean darkMode = null;
            Float deviceScreenSize = null;
            Integer totalAppSessions = null;
            Integer appVersionCode = null;
            String promotedTilesGroup = null;
            Integer imeOptions = null;
            Integer inputType = null;
            String hintText = null;
            Boolean currentDarkMode = null;
            String installAttributionInfo = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        apiVersion = this.intAdapter.fromJson(reader);
                        if (apiVersion == null) {
                            throw Util.unexpectedNull("apiVersion", "api_version", reader);
                        }
                        break;
                    case 1:
                        activePackage = this.stringAdapter.fromJson(reader);
                        if (activePackage == null) {
                            throw Util.unexpectedNull("activePackage", "active_package", reader);
                        }
                        break;
                    case 2:
                        keyboardPackage = this.stringAdapter.fromJson(reader);
                        if (keyboardPackage == null) {
                            throw Util.unexpectedNull("keyboardPackage", "keyboard_package", reader);
                        }
                        break;
                    case 3:
                        deviceId = this.stringAdapter.fromJson(reader);
                        if (deviceId == null) {
                            throw Util.unexpectedNull("deviceId", "device_id", reader);
                        }
                        break;
                    case 4:
                        themeName = this.stringAdapter.fromJson(reader);
                        break;
                    case 5:
                        themePreferenceName = this.stringAdapter.fromJson(reader);
                        break;
                    case 6:
                        category = this.stringAdapter.fromJson(reader);
                        if (category == null) {
                            throw Util.unexpectedNull("category", "category", reader);
                        }
                        break;
                    case 7:
                        requestKey = this.stringAdapter.fromJson(reader);
                        if (requestKey == null) {
                            throw Util.unexpectedNull("requestKey", "request_key", reader);
                        }
                        break;
                    case 8:
                        query = this.stringAdapter.fromJson(reader);
                        if (query == null) {
                            throw Util.unexpectedNull("query", "query", reader);
                        }
                        break;
                    case 9:
                        searchLocalApps = this.booleanAdapter.fromJson(reader);
                        if (searchLocalApps == null) {
                            throw Util.unexpectedNull("searchLocalApps", "search_local_apps", reader);
                        }
                        break;
                    case 10:
                        searchServer = this.booleanAdapter.fromJson(reader);
                        if (searchServer == null) {
                            throw Util.unexpectedNull("searchServer", "search_server", reader);
                        }
                        break;
                    case 11:
                        localApps = this.listOfLocalAppModelAdapter.fromJson(reader);
                        if (localApps == null) {
                            throw Util.unexpectedNull("localApps", "local_apps", reader);
                        }
                        break;
                    case 12:
                        tileCount = this.intAdapter.fromJson(reader);
                        if (tileCount == null) {
                            throw Util.unexpectedNull("tileCount", "tile_count", reader);
                        }
                        break;
                    case 13:
                        screenWidthDp = this.intAdapter.fromJson(reader);
                        if (screenWidthDp == null) {
                            throw Util.unexpectedNull("screenWidthDp", "screen_width_dp", reader);
                        }
                        break;
                    case 14:
                        densityDpi = this.intAdapter.fromJson(reader);
                        if (densityDpi == null) {
                            throw Util.unexpectedNull("densityDpi", "density_dpi", reader);
                        }
                        break;
                    case 15:
                        screenWidthPx = this.intAdapter.fromJson(reader);
                        if (screenWidthPx == null) {
                            throw Util.unexpectedNull("screenWidthPx", "screen_width_px", reader);
                        }
                        break;
                    case 16:
                        screenHeightPx = this.intAdapter.fromJson(reader);
                        if (screenHeightPx == null) {
                            throw Util.unexpectedNull("screenHeightPx", "screen_height_px", reader);
                        }
                        break;
                    case 17:
                        installationId = this.stringAdapter.fromJson(reader);
                        if (installationId == null) {
                            throw Util.unexpectedNull("installationId", "installation_id", reader);
                        }
                        break;
                    case 18:
                        userUuid = this.stringAdapter.fromJson(reader);
                        if (userUuid == null) {
                            throw Util.unexpectedNull("userUuid", "user_uuid", reader);
                        }
                        break;
                    case 19:
                        group = this.stringAdapter.fromJson(reader);
                        if (group == null) {
                            throw Util.unexpectedNull("group", "group", reader);
                        }
                        break;
                    case 20:
                        exp1Group = this.stringAdapter.fromJson(reader);
                        if (exp1Group == null) {
                            throw Util.unexpectedNull("exp1Group", "exp1_group", reader);
                        }
                        break;
                    case 21:
                        exp2Group = this.stringAdapter.fromJson(reader);
                        if (exp2Group == null) {
                            throw Util.unexpectedNull("exp2Group", "exp2_group", reader);
                        }
                        break;
                    case 22:
                        exp3Group = this.stringAdapter.fromJson(reader);
                        if (exp3Group == null) {
                            throw Util.unexpectedNull("exp3Group", "exp3_group", reader);
                        }
                        break;
                    case 23:
                        exp4Group = this.stringAdapter.fromJson(reader);
                        if (exp4Group == null) {
                            throw Util.unexpectedNull("exp4Group", "exp4_group", reader);
                        }
                        break;
                    case 24:
                        lastAppResumeTime = this.longAdapter.fromJson(reader);
                        if (lastAppResumeTime == null) {
                            throw Util.unexpectedNull("lastAppResumeTime", "last_app_resume_time", reader);
                        }
                        break;
                    case 25:
                        deviceIdentity = this.stringAdapter.fromJson(reader);
                        if (deviceIdentity == null) {
                            throw Util.unexpectedNull("deviceIdentity", "device_identity", reader);
                        }
                        break;
                    case 26:
                        lastAppResumeDay = this.longAdapter.fromJson(reader);
                        if (lastAppResumeDay == null) {
                            throw Util.unexpectedNull("lastAppResumeDay", "last_app_resume_day", reader);
                        }
                        break;
                    case 27:
                        installedPackageCount = this.intAdapter.fromJson(reader);
                        if (installedPackageCount == null) {
                            throw Util.unexpectedNull("installedPackageCount", "installed_package_count", reader);
                        }
                        break;
                    case 28:
                        metaAnonId = this.stringAdapter.fromJson(reader);
                        if (metaAnonId == null) {
                            throw Util.unexpectedNull("metaAnonId", "meta_anon_id", reader);
                        }
                        break;
                    case 29:
                        firebaseAppInstanceId = this.stringAdapter.fromJson(reader);
                        if (firebaseAppInstanceId == null) {
                            throw Util.unexpectedNull("firebaseAppInstanceId", "firebase_app_instance_id", reader);
                        }
                        break;
                    case 30:
                        osVersion = this.stringAdapter.fromJson(reader);
                        if (osVersion == null) {
                            throw Util.unexpectedNull("osVersion", "os_version", reader);
                        }
                        break;
                    case 31:
                        sdkInt = this.intAdapter.fromJson(reader);
                        if (sdkInt == null) {
                            throw Util.unexpectedNull("sdkInt", "sdk_int", reader);
                        }
                        break;
                    case 32:
                        deviceManufacturer = this.stringAdapter.fromJson(reader);
                        if (deviceManufacturer == null) {
                            throw Util.unexpectedNull("deviceManufacturer", "device_manufacturer", reader);
                        }
                        break;
                    case 33:
                        deviceModel = this.stringAdapter.fromJson(reader);
                        if (deviceModel == null) {
                            throw Util.unexpectedNull("deviceModel", "device_model", reader);
                        }
                        break;
                    case 34:
                        darkMode = this.booleanAdapter.fromJson(reader);
                        if (darkMode == null) {
                            throw Util.unexpectedNull("darkMode", "dark_mode", reader);
                        }
                        break;
                    case 35:
                        deviceScreenSize = this.floatAdapter.fromJson(reader);
                        if (deviceScreenSize == null) {
                            throw Util.unexpectedNull("deviceScreenSize", "device_screen_size", reader);
                        }
                        break;
                    case 36:
                        totalAppSessions = this.intAdapter.fromJson(reader);
                        if (totalAppSessions == null) {
                            throw Util.unexpectedNull("totalAppSessions", "total_app_sessions", reader);
                        }
                        break;
                    case 37:
                        appVersionCode = this.intAdapter.fromJson(reader);
                        if (appVersionCode == null) {
                            throw Util.unexpectedNull("appVersionCode", "app_version_code", reader);
                        }
                        break;
                    case 38:
                        promotedTilesGroup = this.stringAdapter.fromJson(reader);
                        if (promotedTilesGroup == null) {
                            throw Util.unexpectedNull("promotedTilesGroup", "promoted_tiles_group", reader);
                        }
                        break;
                    case 39:
                        imeOptions = this.nullableIntAdapter.fromJson(reader);
                        break;
                    case 40:
                        inputType = this.nullableIntAdapter.fromJson(reader);
                        break;
                    case 41:
                        hintText = this.stringAdapter.fromJson(reader);
                        break;
                    case 42:
                        currentDarkMode = this.booleanAdapter.fromJson(reader);
                        if (currentDarkMode == null) {
                            throw Util.unexpectedNull("currentDarkMode", "current_dark_mode", reader);
                        }
                        break;
                    case 43:
                        installAttributionInfo = this.stringAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            if (apiVersion == null) {
                throw Util.missingProperty("apiVersion", "api_version", reader);
            }
            if (activePackage == null) {
                throw Util.missingProperty("activePackage", "active_package", reader);
            }
            if (keyboardPackage == null) {
                throw Util.missingProperty("keyboardPackage", "keyboard_package", reader);
            }
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "device_id", reader);
            }
            if (category == null) {
                throw Util.missingProperty("category", "category", reader);
            }
            if (requestKey == null) {
                throw Util.missingProperty("requestKey", "request_key", reader);
            }
            if (query == null) {
                throw Util.missingProperty("query", "query", reader);
            }
            if (searchLocalApps == null) {
                throw Util.missingProperty("searchLocalApps", "search_local_apps", reader);
            }
            if (searchServer == null) {
                throw Util.missingProperty("searchServer", "search_server", reader);
            }
            if (localApps == null) {
                throw Util.missingProperty("localApps", "local_apps", reader);
            }
            if (tileCount == null) {
                throw Util.missingProperty("tileCount", "tile_count", reader);
            }
            if (screenWidthDp == null) {
                throw Util.missingProperty("screenWidthDp", "screen_width_dp", reader);
            }
            if (densityDpi == null) {
                throw Util.missingProperty("densityDpi", "density_dpi", reader);
            }
            if (screenWidthPx == null) {
                throw Util.missingProperty("screenWidthPx", "screen_width_px", reader);
            }
            if (screenHeightPx == null) {
                throw Util.missingProperty("screenHeightPx", "screen_height_px", reader);
            }
            if (installationId == null) {
                throw Util.missingProperty("installationId", "installation_id", reader);
            }
            if (userUuid == null) {
                throw Util.missingProperty("userUuid", "user_uuid", reader);
            }
            if (group == null) {
                throw Util.missingProperty("group", "group", reader);
            }
            if (exp1Group == null) {
                throw Util.missingProperty("exp1Group", "exp1_group", reader);
            }
            if (exp2Group == null) {
                throw Util.missingProperty("exp2Group", "exp2_group", reader);
            }
            if (exp3Group == null) {
                throw Util.missingProperty("exp3Group", "exp3_group", reader);
            }
            if (exp4Group == null) {
                throw Util.missingProperty("exp4Group", "exp4_group", reader);
            }
            if (lastAppResumeTime == null) {
                throw Util.missingProperty("lastAppResumeTime", "last_app_resume_time", reader);
            }
            if (deviceIdentity == null) {
                throw Util.missingProperty("deviceIdentity", "device_identity", reader);
            }
            if (lastAppResumeDay == null) {
                throw Util.missingProperty("lastAppResumeDay", "last_app_resume_day", reader);
            }
            if (installedPackageCount == null) {
                throw Util.missingProperty("installedPackageCount", "installed_package_count", reader);
            }
            if (metaAnonId == null) {
                throw Util.missingProperty("metaAnonId", "meta_anon_id", reader);
            }
            if (firebaseAppInstanceId == null) {
                throw Util.missingProperty("firebaseAppInstanceId", "firebase_app_instance_id", reader);
            }
            if (osVersion == null) {
                throw Util.missingProperty("osVersion", "os_version", reader);
            }
            if (sdkInt == null) {
                throw Util.missingProperty("sdkInt", "sdk_int", reader);
            }
            if (deviceManufacturer == null) {
                throw Util.missingProperty("deviceManufacturer", "device_manufacturer", reader);
            }
            if (deviceModel == null) {
                throw Util.missingProperty("deviceModel", "device_model", reader);
            }
            if (darkMode == null) {
                throw Util.missingProperty("darkMode", "dark_mode", reader);
            }
            if (deviceScreenSize == null) {
                throw Util.missingProperty("deviceScreenSize", "device_screen_size", reader);
            }
            if (totalAppSessions == null) {
                throw Util.missingProperty("totalAppSessions", "total_app_sessions", reader);
            }
            if (appVersionCode == null) {
                throw Util.missingProperty("appVersionCode", "app_version_code", reader);
            }
            if (promotedTilesGroup == null) {
                throw Util.missingProperty("promotedTilesGroup", "promoted_tiles_group", reader);
            }
            if (currentDarkMode == null) {
                throw Util.missingProperty("currentDarkMode", "current_dark_mode", reader);
            }
            return new PromotedTileRequestModel(
                    apiVersion,
                    activePackage,
                    keyboardPackage,
                    deviceId,
                    themeName,
                    themePreferenceName,
                    category,
                    requestKey,
                    query,
                    searchLocalApps,
                    searchServer,
                    localApps,
                    tileCount,
                    screenWidthDp,
                    densityDpi,
                    screenWidthPx,
                    screenHeightPx,
                    installationId,
                    userUuid,
                    group,
                    exp1Group,
                    exp2Group,
                    exp3Group,
                    exp4Group,
                    lastAppResumeTime,
                    deviceIdentity,
                    lastAppResumeDay,
                    installedPackageCount,
                    metaAnonId,
                    firebaseAppInstanceId,
                    osVersion,
                    sdkInt,
                    deviceManufacturer,
                    deviceModel,
                    darkMode,
                    deviceScreenSize,
                    totalAppSessions,
                    appVersionCode,
                    promotedTilesGroup,
                    imeOptions,
                    inputType,
                    hintText,
                    currentDarkMode,
                    installAttributionInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PromotedTileRequestModel value) throws java.io.IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("api_version");
            this.intAdapter.toJson(writer, value.getApiVersion());
            writer.name("active_package");
            this.stringAdapter.toJson(writer, value.getActivePackage());
            writer.name("keyboard_package");
            this.stringAdapter.toJson(writer, value.getKeyboardPackage());
            writer.name("device_id");
            this.stringAdapter.toJson(writer, value.getDeviceId());
            writer.name("theme_name");
            this.stringAdapter.toJson(writer, value.getThemeName());
            writer.name("theme_preference_name");
            this.stringAdapter.toJson(writer, value.getThemePreferenceName());
            writer.name("category");
            this.stringAdapter.toJson(writer, value.getCategory());
            writer.name("request_key");
            this.stringAdapter.toJson(writer, value.getRequestKey());
            writer.name("query");
            this.stringAdapter.toJson(writer, value.getQuery());
            writer.name("search_local_apps");
            this.booleanAdapter.toJson(writer, value.getSearchLocalApps());
            writer.name("search_server");
            this.booleanAdapter.toJson(writer, value.getSearchServer());
            writer.name("local_apps");
            this.listOfLocalAppModelAdapter.toJson(writer, value.getLocalApps());
            writer.name("tile_count");
            this.intAdapter.toJson(writer, value.getTileCount());
            writer.name("screen_width_dp");
            this.intAdapter.toJson(writer, value.getScreenWidthDp());
            writer.name("density_dpi");
            this.intAdapter.toJson(writer, value.getDensityDpi());
            writer.name("screen_width_px");
            this.intAdapter.toJson(writer, value.getScreenWidthPx());
            writer.name("screen_height_px");
            this.intAdapter.toJson(writer, value.getScreenHeightPx());
            writer.name("installation_id");
            this.stringAdapter.toJson(writer, value.getInstallationId());
            writer.name("user_uuid");
            this.stringAdapter.toJson(writer, value.getUserUuid());
            writer.name("group");
            this.stringAdapter.toJson(writer, value.getGroup());
            writer.name("exp1_group");
            this.stringAdapter.toJson(writer, value.getExp1Group());
            writer.name("exp2_group");
            this.stringAdapter.toJson(writer, value.getExp2Group());
            writer.name("exp3_group");
            this.stringAdapter.toJson(writer, value.getExp3Group());
            writer.name("exp4_group");
            this.stringAdapter.toJson(writer, value.getExp4Group());
            writer.name("last_app_resume_time");
            this.longAdapter.toJson(writer, value.getLastAppResumeTime());
            writer.name("device_identity");
            this.stringAdapter.toJson(writer, value.getDeviceIdentity());
            writer.name("last_app_resume_day");
            this.longAdapter.toJson(writer, value.getLastAppResumeDay());
            writer.name("installed_package_count");
            this.intAdapter.toJson(writer, value.getInstalledPackageCount());
            writer.name("meta_anon_id");
            this.stringAdapter.toJson(writer, value.getMetaAnonId());
            writer.name("firebase_app_instance_id");
            this.stringAdapter.toJson(writer, value.getFirebaseAppInstanceId());
            writer.name("os_version");
            this.stringAdapter.toJson(writer, value.getOsVersion());
            writer.name("sdk_int");
            this.intAdapter.toJson(writer, value.getSdkInt());
            writer.name("device_manufacturer");
            this.stringAdapter.toJson(writer, value.getDeviceManufacturer());
            writer.name("device_model");
            this.stringAdapter.toJson(writer, value.getDeviceModel());
            writer.name("dark_mode");
            this.booleanAdapter.toJson(writer, value.getDarkMode());
            writer.name("device_screen_size");
            this.floatAdapter.toJson(writer, value.getDeviceScreenSize());
            writer.name("total_app_sessions");
            this.intAdapter.toJson(writer, value.getTotalAppSessions());
            writer.name("app_version_code");
            this.intAdapter.toJson(writer, value.getAppVersionCode());
            writer.name("promoted_tiles_group");
            this.stringAdapter.toJson(writer, value.getPromotedTilesGroup());
            writer.name("ime_options");
            this.nullableIntAdapter.toJson(writer, value.getImeOptions());
            writer.name("input_type");
            this.nullableIntAdapter.toJson(writer, value.getInputType());
            writer.name("hint_text");
            this.stringAdapter.toJson(writer, value.getHintText());
            writer.name("current_dark_mode");
            this.booleanAdapter.toJson(writer, value.getCurrentDarkMode());
            writer.name("install_attribution_info");
            this.stringAdapter.toJson(writer, value.getInstallAttributionInfo());
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return b4_2.c(46, "GeneratedJsonAdapter(PromotedTileRequestModel)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
