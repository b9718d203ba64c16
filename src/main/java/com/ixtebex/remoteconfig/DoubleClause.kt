package com.ixtebex.remoteconfig

import app.remoteconfig.ComparisonOperator
import app.remoteconfig.RuleClause
import app.remoteconfig.SignalDefinition
import app.remoteconfig.SignalType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Holds when a DOUBLE signal compares true against any of the values. */
@JsonClass(generateAdapter = true)
data class DoubleClause(
    @JvmField @Json(name = "p") val property: String,
    @JvmField @Json(name = "op") val operator: ComparisonOperator,
    @JvmField @Json(name = "v") val values: List<Double>,
    @JvmField @Json(name = "not") val negate: Boolean = false,
) : RuleClause(0) {
  override fun getProperty(): String = property

  override fun isNegated(): Boolean = negate

  override fun matches(signal: SignalDefinition?): Boolean {
    if (signal == null || signal.type != SignalType.DOUBLE) return false
    val signalValue = signal.value.invoke() as? Double ?: return false
    return values.any {
      val order = signalValue.compareTo(it)
      when (operator) {
        ComparisonOperator.EQ -> order == 0
        ComparisonOperator.LT -> order < 0
        ComparisonOperator.LE -> order <= 0
        ComparisonOperator.GT -> order > 0
        ComparisonOperator.GE -> order >= 0
      }
    }
  }
}
