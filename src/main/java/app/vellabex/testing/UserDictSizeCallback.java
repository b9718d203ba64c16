package app.vellabex.testing;

import app.dictionary.DictionaryProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

/**
 * Ignores the size it receives and redisplays the dictionary from the stored provider, returning
 * Unit.
 */
public final class UserDictSizeCallback implements Function1<Object, Unit> {
  public final UserDictViewerActivity activity;
  public final DictionaryProvider provider;

  public UserDictSizeCallback(UserDictViewerActivity activity, DictionaryProvider provider) {
    this.activity = activity;
    this.provider = provider;
  }

  @Override
  public final Unit invoke(Object size) {
    activity.showDictionary(provider);
    return Unit.INSTANCE;
  }
}
