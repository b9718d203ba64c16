/*
 * Predicate that decides whether a condition holds for a given time source.
 */
package app.core;

import lang.ApiMarker;

@ApiMarker
public interface TimeCondition {
    boolean matches(TimeSource timeSource);
}
