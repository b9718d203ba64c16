/*
 * Maps a response to a q_2 built from d_2.a, with null as its first value; the string argument is
 * ignored.
 */
package app.feedback2;

import com.ixtebex.feedback.FeedbackActivity;

import ma.l_2;
import ma.q_2;

import na.d_2;

import nu.p_2;

public final class ResponseMapper implements p_2 {
  @Override
  public final Object m(Object first, Object second) {
    l_2 it = (l_2) first;
    String content = (String) second;
    int i = FeedbackActivity.classMarker;
    ma.b.a_2 entry = d_2.a(it);
    return new q_2<>(null, entry);
  }
}
