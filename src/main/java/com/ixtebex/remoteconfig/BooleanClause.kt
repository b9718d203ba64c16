package com.ixtebex.remoteconfig

import app.remoteconfig.MatchOperator
import app.remoteconfig.RuleClause
import app.remoteconfig.SignalDefinition
import app.remoteconfig.SignalType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Holds when a BOOLEAN signal is the given value. */
@JsonClass(generateAdapter = true)
data class BooleanClause(
    @JvmField @Json(name = "p") val property: String,
    @JvmField @Json(name = "op") val operator: MatchOperator,
    @JvmField @Json(name = "v") val value: Boolean,
    @JvmField @Json(name = "not") val negate: Boolean = false,
) : RuleClause(0) {
  override fun getProperty(): String = property

  override fun isNegated(): Boolean = negate

  override fun matches(signal: SignalDefinition?): Boolean {
    if (signal == null || signal.type != SignalType.BOOLEAN) return false
    return signal.value.invoke() == value
  }
}
