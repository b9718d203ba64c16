package app.vellabex.testing;

import app.dictionary.DictionaryProvider;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class UserDictSizeCallback implements nu.l_2 {
  public final UserDictViewerActivity activity;
  public final DictionaryProvider provider;

  public UserDictSizeCallback(UserDictViewerActivity activity, DictionaryProvider provider) {
    this.activity = activity;
    this.provider = provider;
  }

  @Override
  public final Object b(Object size) {
    // The size argument is ignored. Any result shows the dictionary for the stored provider.
    activity.showDictionary(provider);
    return zt.e0_2.a;
  }
}
