/*
 * Holds a horizontal scrollable app suggestion tile and builds it from its layout. The factory
 * inflates the layout without attaching it and looks up each required child view in a fixed order.
 * It wraps those views in a binding, which the holder keeps together with an enabled flag, a click
 * callback and the tile dimensions. The holder only stores these values. Other code reads the
 * fields: PromotedTileClickListener invokes the callback, and LineCountRunnable adjusts the
 * binding's title and subtitle.
 */
package vellabex.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.HorizontalTileBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import checks.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

public final class AppSuggestionViewHolder extends RecyclerView.ViewHolder {
  public final HorizontalTileBinding binding;
  public final boolean enabled;
  public final Function1<AppSuggestionModel, Unit> onTileClick;
  public final VellaBexView.TileDimens textSizes;

  public AppSuggestionViewHolder(HorizontalTileBinding binding, boolean enabled, Function1<? super AppSuggestionModel, Unit> onTileClick, VellaBexView.TileDimens textSizes) {
    super(binding.root);
    // A null callback or null dimensions throws NullPointerException here, before any field is
    // set.
    onTileClick.getClass();
    textSizes.getClass();
    this.binding = binding;
    this.enabled = enabled;
    // The cast only drops the wildcard. A callback that accepts a supertype of AppSuggestionModel
    // still accepts every model passed to it.
    this.onTileClick = (Function1<AppSuggestionModel, Unit>) onTileClick;
    this.textSizes = textSizes;
  }

  public static final class Factory {
    // Inflates the tile layout and binds its child views; reports the first one that is missing.
    public static AppSuggestionViewHolder create(ViewGroup parent, boolean enabled, Function1<? super AppSuggestionModel, Unit> onTileClick, VellaBexView.TileDimens textSizes) {
      // These checks run before inflation, so bad arguments fail without creating any views.
      onTileClick.getClass();
      textSizes.getClass();
      // Passing false for attachToRoot means the parent only supplies layout parameters;
      // RecyclerView attaches the item view itself.
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_suggestion_horizontal_scrollable, parent, false);
      // id always holds the view about to be looked up, so when a lookup returns null the message
      // below names exactly that view. For example, if description is absent, id was set to
      // R.id.description just before its lookup and that name is reported.
      int id = R.id.background;
      View background = ViewBindings.findChildViewById(v, R.id.background);
      if (background != null) {
        id = R.id.container;
        CardView container = (CardView) ViewBindings.findChildViewById(v, R.id.container);
        if (container != null) {
          id = R.id.description;
          TextView description = (TextView) ViewBindings.findChildViewById(v, R.id.description);
          if (description != null) {
            id = R.id.errorPreview;
            ImageView errorPreview = (ImageView) ViewBindings.findChildViewById(v, R.id.errorPreview);
            if (errorPreview != null) {
              id = R.id.horizontalScrollableTileImageContainer;
              CardView horizontalScrollableTileImageContainer = (CardView) ViewBindings.findChildViewById(v, R.id.horizontalScrollableTileImageContainer);
              if (horizontalScrollableTileImageContainer != null) {
                id = R.id.imageLoadingLottie;
                LottieAnimationView imageLoadingLottie = (LottieAnimationView) ViewBindings.findChildViewById(v, R.id.imageLoadingLottie);
                if (imageLoadingLottie != null) {
                  id = R.id.imageView;
                  ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.imageView);
                  if (imageView != null) {
                    id = R.id.paddingEnd;
                    View paddingEnd = ViewBindings.findChildViewById(v, R.id.paddingEnd);
                    if (paddingEnd != null) {
                      id = R.id.previewLottie;
                      LottieAnimationView previewLottie = (LottieAnimationView) ViewBindings.findChildViewById(v, R.id.previewLottie);
                      if (previewLottie != null) {
                        // The inflated view is the root itself, so the layout's top element must
                        // be a LinearLayout or this cast throws.
                        LinearLayout root = (LinearLayout) v;
                        id = R.id.subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(v, R.id.subtitle);
                        if (subtitle != null) {
                          id = R.id.title;
                          TextView title = (TextView) ViewBindings.findChildViewById(v, R.id.title);
                          if (title != null) {
                            // Reached only when all eleven child views were found; the binding
                            // receives them together with the root.
                            HorizontalTileBinding binding = new HorizontalTileBinding(root, background, container, description, errorPreview, horizontalScrollableTileImageContainer, imageLoadingLottie, imageView, paddingEnd, previewLottie, subtitle, title);
                            return new AppSuggestionViewHolder(binding, enabled, onTileClick, textSizes);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // getResourceName turns the numeric id into its full resource name for the message.
      String missingId = v.getResources().getResourceName(id);
      Preconditions.fail("Missing required view with ID: ".concat(missingId));
      // Reached only if fail returns without throwing, in which case the caller receives null
      // instead of a holder.
      return null;
    }
  }
}
