/*
 * Orders emoji search candidates for LorneLio.
 */
package emoji.search;

import java.util.Comparator;

import comparisons.ComparisonUtils;

public final class CandidateScoreComparator<T> implements Comparator {
    // Orders by similarity, highest first.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped to reverse the order; both must be TagsAndSimilarity or the cast
        // fails.
        return ComparisonUtils.compareValues(((LorneLio.TagsAndSimilarity) obj2).similarity, ((LorneLio.TagsAndSimilarity) obj).similarity);
    }
}
