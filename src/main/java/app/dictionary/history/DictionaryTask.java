package app.dictionary.history;

import common.CloseListener;

/**
 * A task queued on a user history dictionary after its flush. Kind 0 tells the listener that the
 * flushed words are on disk.
 */
public final class DictionaryTask implements Runnable {
  public final UserHistoryDictionary dictionary;
  public final int kind;
  public final CloseListener listener;

  public DictionaryTask(UserHistoryDictionary dictionary, int kind, CloseListener listener) {
    this.dictionary = dictionary;
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public void run() {
    if (kind == 0) {
      listener.onClose();
    }
  }
}
