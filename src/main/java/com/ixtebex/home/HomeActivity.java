package com.ixtebex.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.InsetsPaddingListener;
import app.home.MenuItemClickHandler;
import app.home.SettingsPagerAdapter;
import app.home.TabSelectOrDrawFunction;
import app.settings2.SettingItem;
import databinding.ActivityHomeBinding;
import ime.ImeUtils;

/**
 * The home screen: a pager of the input-layout cards, the themes and the settings, switched by
 * the bottom bar. The "referring_screen" extra names the tab to open (1 = themes).
 */
public class HomeActivity extends AppCompatActivity {
  /** The tabs' fragments, in page order; SettingsPagerAdapter creates each through the fragment factory. */
  public static final String[] TABS = {
    "app.home2.InputLayoutSelectorFragment",
    "app.theme.select.ThemeSelectFragment",
    "app.settings2.SettingsNavFragment",
  };

  public static int companionState;
  public ActivityHomeBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ImeUtils.configureWindow(this, true, true);
    super.onCreate(savedInstanceState);
    binding = ActivityHomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ImeUtils.setInsetsListener(binding.getRoot(), new InsetsPaddingListener(this));
    setSupportActionBar(findViewById(com.clusterdev.malayalamkeyboard.R.id.toolbar));
    binding.viewPager.setAdapter(new SettingsPagerAdapter(getSupportFragmentManager()));
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        binding.bottomNav.setSelectedTab(position);
      }
    });
    binding.bottomNav.setOnScreenSelected(new TabSelectOrDrawFunction(0, this));
    binding.viewPager.setCurrentItem(getIntent().getIntExtra("referring_screen", 0), false);
  }

  /** The settings tab's entry, once the pager has created it (FragmentPagerAdapter's tag of page 2). */
  public SettingItem getSettingItem() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":2");
    return fragment instanceof SettingItem ? (SettingItem) fragment : null;
  }

  /** The title follows the settings screen shown while the settings tab is open. */
  public void refreshToolbar() {
    SettingItem settingItem = getSettingItem();
    if (binding.viewPager.getCurrentItem() == 2 && settingItem != null && settingItem.getTitle() != null) {
      setTitle(settingItem.getTitle());
    } else {
      setTitle(getApplicationInfo().loadLabel(getPackageManager()));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(com.clusterdev.malayalamkeyboard.R.menu.home_menu, menu);
    return true;
  }

  /** The toolbar menu's items are handled by MenuItemClickHandler's home kind. */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return (Boolean) new MenuItemClickHandler(0, this).invoke(item);
  }

  /** The home screen shows no floating button, so there is none to move. */
  public void updateFabPosition() {}
}
