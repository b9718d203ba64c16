package app.mediaui;

/** Swipes over the media page that show or hide its bottom bar through owner. */
public final class SwipeHandler {
  public final BottomBarAnimator owner;

  public SwipeHandler(BottomBarAnimator owner) {
    this.owner = owner;
  }
}
