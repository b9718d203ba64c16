package insets;

/** Receives a view's system-bar insets, in pixels. */
public interface InsetsListener {
  void applyInsets(int left, int top, int right, int bottom);
}
