package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import app.browser.DownloadFragment;

import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity argument is not kept.
     */
    public PageChangeListener(DashboardActivity activity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // States 1 and 2 are SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING, so any swipe clears
        // the pending URL. Reaching idle (0) leaves it as it is.
        if (state == 1 || state == 2) {
            DownloadFragment.pendingUrl = "";
        }
    }
}
