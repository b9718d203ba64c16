/*
 * Decides whether a string-typed signal satisfies one rule clause that Moshi reads from JSON under
 * short keys. matches compares the signal's current value with the listed values using the chosen
 * operator, optionally ignoring case; the negate flag is only reported through isNegated and is
 * not applied inside matches.
 */
package com.ixtebex.remoteconfig

import app.remoteconfig.RuleClause
import app.remoteconfig.SignalDefinition
import app.remoteconfig.SignalType
import app.remoteconfig.StringMatchOperator
import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class StringClause(
    @JvmField @JsonName(name = "p") val property: String,
    @JvmField @JsonName(name = "op") val operator: StringMatchOperator,
    @JvmField @JsonName(name = "v") val values: List<String>,
    @JvmField @JsonName(name = "not") val negate: Boolean = false,
    @JvmField @JsonName(name = "ci") val caseInsensitive: Boolean = false,
) : RuleClause(0) {
  override fun getProperty(): String = property

  override fun isNegated(): Boolean = negate

  override fun matches(signal: SignalDefinition?): Boolean {
    if (signal == null || signal.type != SignalType.STRING) return false

    // The signal's value function is called on every check, and a non-String result fails the
    // match. An empty values list fails every operator. Example: with CONTAINS and v = ["beta"],
    // the signal "Beta-2" matches only when ci is true.
    val signalValue = signal.value.invoke() as? String ?: return false
    val ignoreCase: Boolean = caseInsensitive

    return when (operator) {
      StringMatchOperator.IN -> values.any { it.equals(signalValue, ignoreCase) }
      StringMatchOperator.CONTAINS -> values.any { it -> signalValue.contains(it, ignoreCase) }
      StringMatchOperator.STARTS_WITH ->
        values.any { it -> signalValue.startsWith(it, ignoreCase) }
      StringMatchOperator.ENDS_WITH -> values.any { it -> signalValue.endsWith(it, ignoreCase) }
    }
  }
}
