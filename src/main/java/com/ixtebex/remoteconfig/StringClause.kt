package com.ixtebex.remoteconfig

import app.remoteconfig.RuleClause
import app.remoteconfig.SignalDefinition
import app.remoteconfig.SignalType
import app.remoteconfig.StringMatchOperator
import json.JsonModel
import json.JsonName

@JsonModel(generateAdapter = true)
data class StringClause(
    @JsonName(name = "p") override val property: String,
    @JsonName(name = "op") val operator: StringMatchOperator,
    @JsonName(name = "v") val values: List<String>,
    @JsonName(name = "not") override val negate: Boolean = false,
    @JsonName(name = "ci") val caseInsensitive: Boolean = false,
) : RuleClause() {

  /**
   * Returns false when the signal is absent, is not STRING typed, or its raw value is not a
   * String. The negate flag is not applied here.
   */
  override fun matches(signal: SignalDefinition?): Boolean {
    if (signal == null || signal.type != SignalType.STRING) return false

    val signalValue = signal.value.rawValue as? String ?: return false
    val ignoreCase: Boolean = caseInsensitive

    return when (operator) {
      // An empty values list never matches, since any() is false on an empty list. With ci set,
      // CONTAINS "ab" matches "XABY".
      StringMatchOperator.IN -> values.any { it.equals(signalValue, ignoreCase) }
      StringMatchOperator.CONTAINS -> values.any { it -> signalValue.contains(it, ignoreCase) }
      StringMatchOperator.STARTS_WITH ->
        values.any { it -> signalValue.startsWith(it, ignoreCase) }
      StringMatchOperator.ENDS_WITH -> values.any { it -> signalValue.endsWith(it, ignoreCase) }
    }
  }
}
