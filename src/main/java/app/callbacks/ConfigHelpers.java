/*
 * Supplies a no-op event callback, plus static helpers that append an index to a prefix, so (3,
 * "tile_") gives "tile_3", and test a list for null.
 */
package app.callbacks;

import listeners.EventSource;

import java.util.List;

public final class ConfigHelpers implements EventSource.Callback {

  @Override
  public void onEvent() {
    // empty callback
  }

  public static String concatIndex(int index, String prefix) {
    return new StringBuilder(prefix).append(index).toString();
  }

  public static boolean isNonNull(List list) {
    return list != null;
  }

}
