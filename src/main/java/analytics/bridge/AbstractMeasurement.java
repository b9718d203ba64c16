package analytics.bridge;

import measurementapi.MeasurementService;

/** Base class for MeasurementService implementations. */
public abstract class AbstractMeasurement implements MeasurementService {}
