/*
 * Supplies the home screen's tab pages. The page count comes from the three tab titles, and each
 * page fragment is created by the FragmentManager's fragment factory from the class name in
 * HomeActivity.TABS at the same index.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixtebex.home.HomeActivity;

public final class SettingsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its length alone sets getCount().
     */
    public final String[] tabTitles;
    private final FragmentManager fm;

    public SettingsPagerAdapter(FragmentManager fm) {
        super(fm);
        tabTitles = new String[]{"Layouts", "Themes", "Settings"};
        this.fm = fm;
    }

    @Override
    public final int getCount() {
        return tabTitles.length;
    }

    /** Page i is the home screen's tab i, made by the host's fragment factory. */
    @Override
    public Fragment getItem(int position) {
        // HomeActivity.TABS needs at least three entries; otherwise a position within the count
        // throws ArrayIndexOutOfBoundsException.
        return fm.getFragmentFactory().instantiate(getClass().getClassLoader(), HomeActivity.TABS[position]);
    }

}
