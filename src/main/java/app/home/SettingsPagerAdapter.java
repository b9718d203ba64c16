package app.home;

import fragment.FragmentHost;
import fragment.FragmentPager;

public final class SettingsPagerAdapter extends FragmentPager {

    public final String[] tabTitles;

    public SettingsPagerAdapter(FragmentHost fm) {
        super(fm);
        tabTitles = new String[]{"Layouts", "Themes", "Settings"};
    }

    @Override
    public final int getCount() {
        // The page count follows tabTitles, so a new tab needs a title here.
        return tabTitles.length;
    }

}
