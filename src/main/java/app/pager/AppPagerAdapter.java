/*
 * Supplies the dashboard's four tab pages to a ViewPager. It builds a new fragment for each
 * position and reads each tab title from the tab_titles string array. The constructor stores the
 * context in a static field that getPageTitle reads, so an adapter must be built first, and each
 * new adapter replaces that context for every instance.
 */
package app.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.browser.BrowseFragment;
import app.browser.DownloadFragment;
import app.browser.DownloadListFragment;
import app.browser.SettingsFragment;
import cysania.facebook.videodownloader.fbvideodownloader.R;

public class AppPagerAdapter extends FragmentPagerAdapter {
    public static Context context;

    public AppPagerAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        context = ctx;
    }

    /**
     * Pages: 0 paste a link, 1 the downloaded files, 2 Facebook in a WebView, 3 settings.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DownloadFragment();
            case 1:
                return new DownloadListFragment();
            case 2:
                return new BrowseFragment();
            // Any position other than 0 to 2 falls through to settings.
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public int getCount() {
        // tab_titles must hold at least four entries, or getPageTitle indexes past its end.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getStringArray(R.array.tab_titles)[position];
    }
}
