package com.ixtebex.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The value a parameter takes when the named condition holds, or the in-app default when useAppDefault. */
@JsonClass(generateAdapter = true)
data class RuleCondValue(
    @JvmField @Json(name = "c") val condition: String,
    @JvmField @Json(name = "v") val value: String? = null,
    @JvmField @Json(name = "d") val useAppDefault: Boolean = false,
)
