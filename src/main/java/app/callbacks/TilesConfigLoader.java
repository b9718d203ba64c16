/*
 * Turns a response into a parsed cache entry: an empty tiles_config_testing value means the
 * response text is read, and any other value is parsed in its place through the cache's
 * parseEntry.
 */
package app.callbacks;

import config.RemoteConfig;
import kotlin.jvm.functions.Function1;
import stream.ResponseSource;

/** Parses the tiles config, preferring the remote testing config when it is set. */
public final class TilesConfigLoader implements Function1 {
  public final TilesConfigCache cache;

  public TilesConfigLoader(TilesConfigCache cache) {
    this.cache = cache;
  }

  @Override
  public final Object invoke(Object value) {
    ResponseSource source = (ResponseSource) value;
    String testingConfig = RemoteConfig.getString("tiles_config_testing");
    try {
      String config = testingConfig.length() == 0 ? source.readText() : testingConfig;
      return this.cache.cache.parseEntry(config);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
