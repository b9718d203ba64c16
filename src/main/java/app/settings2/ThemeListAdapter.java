/*
 * RecyclerView adapter with one row per theme in the given list. Each bind sets the preview's
 * visibility and a click listener that reports the row's theme to the listener. For a non-null
 * theme it loads the preview drawable through a context styled with that theme. It also shows the
 * selected marker when the theme matches AppSettings' current theme id. Rows come from inflating
 * ThemeItemBinding.
 */
package app.settings2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThemeItemBinding;

import com.ixtebex.settings.AppSettings;
import com.ixtebex.themes.ColorTheme;
import com.ixtebex.themes.KeyboardTheme;

import java.util.List;

import utils.ViewUtils;

public final class ThemeListAdapter extends RecyclerView.Adapter {
  public final List<KeyboardTheme> themes;
  public final HighContrastThemeSelectedHandler listener;

  public ThemeListAdapter(List themes__, HighContrastThemeSelectedHandler listener) {
    super();
    this.themes = themes__;
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return this.themes.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    var holder = (ThemeViewHolder) viewHolder;

    // getOrNull gives null for a position outside the list, and the row then hides its preview.
    var theme = kotlin.collections.CollectionsKt.getOrNull(this.themes, position);
    var binding = holder.binding;

    View image_ = binding.preview;
    View root = binding.root;

    image_.getClass();
    // 0 is View.VISIBLE and 8 is View.GONE.
    int visibility = (theme != null) ? 0 : 8;
    image_.setVisibility(visibility);

    root.getClass();
    // A new listener is made on every bind, so a recycled row reports the theme at its current
    // position.
    var rootListener = new ThemeItemClickListener(this, theme);
    ViewUtils.setClickListener(root, rootListener);

    if (theme != null) {
      ImageView imageview = binding.preview;
      var setorder = root.getContext();
      com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(setorder);
      glide.getClass();
      // Clearing the Glide request and the old drawable first stops an earlier load on this
      // recycled ImageView from replacing the preview set below.
      glide.clear(imageview);

      imageview.setImageDrawable(null);
      
      // The cast expects each non-null theme to be a ColorTheme; any other subtype throws
      // ClassCastException.
      var apiLevel = (ColorTheme) theme;

      Context context = imageview.getContext();

      var root2 = root.getContext();
      root2.getClass();

      int themeResId = apiLevel.getStyleRes();

      // Wrapping the context in the theme's style makes attributes inside the preview drawable
      // resolve to that theme's values.
      var themedContext = new ContextThemeWrapper(context, themeResId);

      int drawableRes = apiLevel.getPreviewDrawableRes();
      Drawable drawable0 = themedContext.getDrawable(drawableRes);
      imageview.setImageDrawable(drawable0);
      var appSettings = AppSettings.instance;
      var selectedTheme = appSettings.currentTheme();

      selectedTheme.getClass();
      String themePos = selectedTheme.getId();

      // For a non-null theme the indicator shows only when matchesId accepts the current theme's
      // id; a null theme skips this block.
      boolean isSelected = theme.matchesId(themePos);
      View binding1 = binding.selectedIndicator;
      binding1.getClass();
      int visibility1 = isSelected ? 0 : 8;
      binding1.setVisibility(visibility1);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    var inflater = LayoutInflater.from(parent.getContext());
    var binding = ThemeItemBinding.inflate(inflater, parent);
    return new ThemeViewHolder(binding);
  }

  public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ThemeItemBinding binding;

    public ThemeViewHolder(ThemeItemBinding binding) {
      super(binding.root);
      this.binding = binding;
    }
  }
}
