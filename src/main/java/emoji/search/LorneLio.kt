/*
 * Finds emoji for a query by collecting those whose tag keys contain a word starting with the
 * query, first from a map decoded from remote config and then from the in-memory cache. It also
 * adds emoji for cache keys scoring at least 0.8 on a case-insensitive Jaro-Winkler similarity,
 * best first. Results are de-duplicated and passed to the callback on the main dispatcher.
 * Cancellation checks inside every loop let a cancelled search stop early, and a sampled
 * performance trace is stopped when the job completes.
 */
package emoji.search

import app.module.AppModule
import app.callbacks.DispatchingHandler
import com.ixtebex.keyboard.DeshSoftKeyboard
import com.google.firebase.perf.metrics.Trace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import analytics2.SamplingRate
import app.emojimodel.EmojiItem
import analytics2.PercentageSampler
import config.RemoteConfig
import java.util.Locale
import java.util.regex.Pattern

class LorneLio(@JvmField val host: DeshSoftKeyboard) {
  /**
   * Read here only: keys are matched by word prefix and by similarity, and values are the emoji
   * strings returned.
   */
  @JvmField var cache = hashMapOf<String, List<String>>()
  @JvmField val remoteMap = RemoteMapLoader<Map<String, List<String>>>(MAP_TYPE)
  @JvmField var extraLoader: Job? = null
  @JvmField var secondaryLoader: Job? = null

  suspend fun search(isTyping: Boolean, query: String, callback: DispatchingHandler) {
    // A search waits for a running extraLoader to finish; secondaryLoader is not awaited.
    extraLoader?.join()
    // A 300 ms debounce while typing; cancellation during the delay ends the search with a
    // CancellationException.
    if (isTyping) delay(300)
    var firebaseTrace: Trace? = null
    if (PercentageSampler.isSessionSampled(SamplingRate.DEFAULT)) {
      val trace = AppModule.getFirebasePerformance().client.newTrace("emoji_search_lookup")
      firebaseTrace = trace
      trace.start()
    }
    // Registered before the first ensureActive, so the trace is also stopped when the search is
    // cancelled.
    coroutineContext.job.invokeOnCompletion { firebaseTrace?.stop() }
    coroutineContext.ensureActive()
    val result = buildList<EmojiItem> {
      addAll(searchTags(query))
      // Search by similarity
      val threshold = 0.8
      val list = ArrayList<TagsAndSimilarity>()
      for (key in cache.keys) {
        coroutineContext.ensureActive()
        // For example, "smil" against "smile" has 4 matches and 0 transpositions, giving (1 + 4/5
        // + 4/4)/3 ≈ 0.933, and the prefix boost raises it to about 0.96.
        val similarity = jaroWinklerSimilarity(query, key)
        if (similarity >= threshold) list.add(TagsAndSimilarity(key, similarity))
      }
      list.sortByDescending { it.similarity }
      // An empty list becomes null so the let block is skipped; otherwise keys keep
      // descending-similarity order.
      val fuzzySearchOptions = list.ifEmpty { null }?.map { it.word }
      fuzzySearchOptions?.let {
        for (item in fuzzySearchOptions) {
          coroutineContext.ensureActive()
          addAll(searchTags(item))
        }
      }
    }
    // Each searchTags call de-duplicates only its own results, so repeats across calls are removed
    // here using EmojiItem equality.
    val list3 = result.distinct()
    coroutineContext.ensureActive()
    withContext(Dispatchers.Main) { callback.invoke(list3) }
  }

  // Case-insensitive Jaro-Winkler similarity between two strings
  private fun jaroWinklerSimilarity(s1: String?, s2: String?): Double {
    if (s1 == null) throw NullPointerException("s1 must not be null")
    if (s2 == null) throw NullPointerException("s2 must not be null")
    val first = s1.lowercase(Locale.getDefault())
    val second = s2.lowercase(Locale.getDefault())
    if (first == second) return 1.0
    val shorter: String
    val longer: String
    if (first.length > second.length) {
      shorter = second
      longer = first
    } else {
      longer = second
      shorter = first
    }
    // The match window is half the longer length minus one, and never negative; a longer length of
    // 5 gives 1.
    val range = max(longer.length / 2 - 1, 0)
    val matchIndexes = IntArray(shorter.length) { -1 }
    val matchFlags = BooleanArray(longer.length)
    var matches = 0
    for (i in shorter.indices) {
      val c = shorter[i]
      var j = max(i - range, 0)
      val end = min(i + range + 1, longer.length)
      while (j < end) {
        // Each character of the longer string can pair only once; the first unpaired equal
        // character in the window is taken.
        if (!matchFlags[j] && c == longer[j]) {
          matchIndexes[i] = j
          matchFlags[j] = true
          matches++
          break
        }
        j++
      }
    }
    val shorterMatches = CharArray(matches)
    val longerMatches = CharArray(matches)
    var index = 0
    for (i in shorter.indices) {
      if (matchIndexes[i] != -1) {
        shorterMatches[index] = shorter[i]
        index++
      }
    }
    index = 0
    for (i in longer.indices) {
      if (matchFlags[i]) {
        longerMatches[index] = longer[i]
        index++
      }
    }
    // Matched characters are compared in their order in each string; the count is halved later
    // with integer division.
    var transpositions = 0
    for (i in 0 until matches) {
      if (shorterMatches[i] != longerMatches[i]) transpositions++
    }
    var prefix = 0
    var i = 0
    // The common prefix of the lowercased inputs is bounded by the shorter length.
    while (i < shorter.length && first[i] == second[i]) {
      prefix++
      i++
    }
    val halfTranspositions = transpositions / 2
    val matchCount = matches.toFloat()
    // Zero matches return 0 before any division by the match count.
    if (matchCount == 0.0f) return 0.0
    val firstRatio = matchCount / first.length
    val combinedRatio = matchCount / second.length + firstRatio
    var score = (((matchCount - halfTranspositions) / matchCount + combinedRatio) / 3.0f).toDouble()
    if (score > 0.7) {
      // The prefix boost applies only above 0.7 and is scaled by min(0.1, 1/longer length) per
      // prefix character.
      score = (1.0 - score) * (min(0.1, 1.0 / longer.length) * prefix) + score
    }
    return score
  }

  private suspend fun searchTags(query: String): List<EmojiItem> {
    // Quoting makes regex symbols in the query literal, and \b requires the match to start at a
    // word boundary.
    val quoted = Pattern.quote(query.trim())
    val regex = Regex("\\b$quoted", RegexOption.IGNORE_CASE)
    val linkedHashSet = LinkedHashSet<String>()
    val candidateList = ArrayList<EmojiItem>()
    // The remote map is searched first, so its emoji come before cache emoji; a null decode counts
    // as an empty map.
    collectMatches(
      remoteMap.decode(RemoteConfig.getString("emoji_search_map_extra_json")) ?: emptyMap(),
      regex,
      linkedHashSet,
      candidateList
    )
    collectMatches(cache, regex, linkedHashSet, candidateList)
    return candidateList
  }

  private suspend fun collectMatches(
    map: Map<String, List<String>>,
    regex: Regex,
    set: MutableSet<String>,
    list: MutableList<EmojiItem>
  ) {
    for ((key, values) in map) {
      coroutineContext.ensureActive()
      if (!regex.containsMatchIn(key)) continue
      for (string in values) {
        coroutineContext.ensureActive()
        // The shared set keeps each emoji string once, in first-seen order.
        if (set.add(string)) list.add(EmojiItem.create(string, EmojiItem.Source.SEARCH, false))
      }
    }
  }

  data class TagsAndSimilarity(
    @JvmField val word: String,
    @JvmField val similarity: Double
  )

  companion object {
    // Moshi reads JSON objects as Maps only; the result is copied into the HashMap the loaders keep.
    @JvmField val MAP_TYPE: JsonAdapter<HashMap<String, List<String>>> = object : JsonAdapter<HashMap<String, List<String>>>() {
      private val maps = Moshi.Builder().build().adapter<Map<String, List<String>>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java))
      )
      // JSON null decodes to null rather than an empty map.
      override fun fromJson(reader: JsonReader) = maps.fromJson(reader)?.let { HashMap(it) }
      override fun toJson(writer: JsonWriter, value: HashMap<String, List<String>>?) = maps.toJson(writer, value)
    }
  }
}
