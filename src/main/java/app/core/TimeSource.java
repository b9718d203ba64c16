/*
 * Source of a time value in milliseconds, read through getTimeMillis.
 */
package app.core;

import lang.ApiMarker;

@ApiMarker
public interface TimeSource {
    long getTimeMillis();
}
