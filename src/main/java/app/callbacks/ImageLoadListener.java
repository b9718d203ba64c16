/*
 * Listener for Drawable loads that changes only the visibility of two views given at construction.
 * Nothing here hides the error view again, so resetting it before a new load is up to the caller.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import imageengine.LoadException;
import imagerequest.LoadListener;
import imagesource.LoadSource;
import imagetarget.ImageTarget;

/** Hides the loading view once the image loads, and also shows the error view if it fails. */
public final class ImageLoadListener implements LoadListener<Drawable> {

  public final View loadingView;
  public final View errorView;


  public ImageLoadListener(View loadingView, View errorView) {
    this.loadingView = loadingView;
    this.errorView = errorView;
  }

  @Override
  public void onResourceReady(Object model, Object target, ImageTarget imageTarget, LoadSource dataSource) {
    Drawable drawable = (Drawable) model;
    // getClass is a null check: a null target throws NullPointerException before the loading view
    // is hidden.
    target.getClass();

    this.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onLoadFailed(LoadException error, ImageTarget imageTarget) {
    this.loadingView.setVisibility(View.GONE);
    this.errorView.setVisibility(View.VISIBLE);
  }


}
