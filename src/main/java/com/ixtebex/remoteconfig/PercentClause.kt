package com.ixtebex.remoteconfig

import app.remoteconfig.RuleClause
import app.remoteconfig.SignalDefinition
import app.remoteconfig.SignalProperty
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds for the share of installs whose bucket, from the seed and the install id, lies in
 * [min, max), on a 0..100 scale. A different seed splits the installs differently.
 */
@JsonClass(generateAdapter = true)
data class PercentClause(
    @JvmField @Json(name = "seed") val seed: String? = null,
    @JvmField @Json(name = "lo") val min: Double,
    @JvmField @Json(name = "hi") val max: Double,
    @JvmField @Json(name = "not") val negate: Boolean = false,
) : RuleClause(0) {
  override fun getProperty(): String = SignalProperty.INSTALL_ID.key

  override fun isNegated(): Boolean = negate

  override fun matches(signal: SignalDefinition?): Boolean {
    val id = signal?.value?.invoke() as? String ?: return false
    val bucket = Math.floorMod((seed.orEmpty() + ":" + id).hashCode(), 10000) / 100.0
    return bucket >= min && bucket < max
  }
}
