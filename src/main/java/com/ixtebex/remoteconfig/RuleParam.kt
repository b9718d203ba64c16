package com.ixtebex.remoteconfig

import app.remoteconfig.SignalType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One remote-config parameter: its type, default and the values tied to conditions, in order. */
@JsonClass(generateAdapter = true)
data class RuleParam(
    @JvmField @Json(name = "t") val type: SignalType,
    @JvmField @Json(name = "def") val defaultValue: String? = null,
    @JvmField @Json(name = "cv") val conditionalValues: List<RuleCondValue> = emptyList(),
)
