package analytics2

/** Percentages of sessions that PercentageSampler.isSessionSampled lets through. */
object SamplingRate {
  /** For performance traces. */
  const val DEFAULT = 1.0
}
