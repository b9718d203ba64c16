/*
 * Value holder for one snapshot of the clip list. The adapter reads its clips, highlight, sending
 * set and flag on every bind. equals, hashCode and toString cover all four fields, so two states
 * built from equal data compare equal.
 */
package app.listeners;

import id.ClipItem;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/** Overall state of the clipboard list data */
public final class ClipboardListState {

  // What are the clips that should be rendered?
  public final List<ClipItem> clips;

  // Which clip is currently highlighted?
  public final ClipItem highlightedClip;

  // What clips should indicate that they are sending media?
  public final Set<String> clipsSendingMedia;

  // Is the new clipboard enabled?
  public final boolean isNewClipboardEnabled;

  /**
   * clips and clipsSendingMedia must be non-null because hashCode calls methods on them.
   * highlightedClip may be null, meaning nothing is highlighted.
   */
  public ClipboardListState(
      List<ClipItem> clips,
      ClipItem highlightedClip,
      Set<String> clipsSendingMedia,
      boolean isNewClipboardEnabled) {
    this.clips = clips;
    this.highlightedClip = highlightedClip;
    this.clipsSendingMedia = clipsSendingMedia;
    this.isNewClipboardEnabled = isNewClipboardEnabled;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ClipboardListState)) {
      return false;
    } else {
      ClipboardListState state = (ClipboardListState) other;
      // Intrinsics.areEqual tolerates null on either side, which matters for highlightedClip.
      if (!Intrinsics.areEqual(clips, state.clips)) {
        return false;
      } else if (!Intrinsics.areEqual(highlightedClip, state.highlightedClip)) {
        return false;
      } else if (!Intrinsics.areEqual(clipsSendingMedia, state.clipsSendingMedia)) {
        return false;
      } else {
        return isNewClipboardEnabled == state.isNewClipboardEnabled;
      }
    }
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are Boolean's hash codes for true and false. Example: empty list (hash 1),
    // null highlight, empty set (hash 0) and false give ((1·31 + 0)·31 + 0)·31 + 1237 = 31028.
    int result = clips.hashCode() * 31;
    ClipItem highlighted = highlightedClip;
    result = (result + (highlighted == null ? 0 : highlighted.hashCode())) * 31;
    return (clipsSendingMedia.hashCode() + result) * 31 + (isNewClipboardEnabled ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "ClipboardListState(clips=" + clips + ", highlightedClip=" + highlightedClip + ", clipsSendingMedia=" + clipsSendingMedia + ", isNewClipboardEnabled=" + isNewClipboardEnabled + ")";
  }
}
