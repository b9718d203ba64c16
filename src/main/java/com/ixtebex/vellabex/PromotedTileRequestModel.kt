package com.ixtebex.vellabex

import com.squareup.moshi.JsonClass

/**
 * Body of a tiles request: the editor's app and query, the local search results, the device, the
 * keyboard theme and the experiment groups. The order is the one VellaBexController builds it in.
 */
@JsonClass(generateAdapter = true)
data class PromotedTileRequestModel(
    val apiVersion: Int,
    val activePackage: String,
    val keyboardPackage: String,
    val deviceId: String,
    val themeName: String?,
    val themePreferenceName: String?,
    val category: String,
    val requestKey: String,
    val query: String,
    val searchLocalApps: Boolean,
    val searchServer: Boolean,
    val localApps: List<LocalAppModel>,
    val tileCount: Int,
    val screenWidthDp: Int,
    val densityDpi: Int,
    val screenWidthPx: Int,
    val screenHeightPx: Int,
    val installationId: String,
    val userUuid: String,
    val group: String,
    val exp1Group: String,
    val exp2Group: String,
    val exp3Group: String,
    val exp4Group: String,
    val lastAppResumeTime: Long,
    val deviceIdentity: String,
    val lastAppResumeDay: Long,
    val installedPackageCount: Int,
    val metaAnonId: String,
    val firebaseAppInstanceId: String,
    val osVersion: String,
    val sdkInt: Int,
    val deviceManufacturer: String,
    val deviceModel: String,
    val darkMode: Boolean,
    val deviceScreenSize: Float,
    val totalAppSessions: Int,
    val appVersionCode: Int,
    val promotedTilesGroup: String,
    val imeOptions: Int?,
    val inputType: Int?,
    val hintText: String?,
    val currentDarkMode: Boolean,
    val installAttributionInfo: String?
)
