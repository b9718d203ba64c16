package emoji.search

import app.callbacks.DispatchingHandler
import kotlinx.coroutines.CoroutineScope

/** The search LorneLioController launches for one query; isTyping debounces it. */
class SearchCoroutine(
  private val lorneLio: LorneLio,
  private val isTyping: Boolean,
  private val query: String,
  private val callback: DispatchingHandler
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = lorneLio.search(isTyping, query, callback)
}
