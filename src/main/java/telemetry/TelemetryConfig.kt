package telemetry

/** Sampling of the performance traces, in percent of the traced operations. */
object TelemetryConfig {
    /** Local app searches of the promoted tiles that get a trace. */
    const val LOCAL_APPS_TILE_TELEMETRY_SAMPLE_RATIO = 1.0
}
