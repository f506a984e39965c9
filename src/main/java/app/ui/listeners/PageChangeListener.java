/*
 * Clears DownloadFragment.pendingUrl whenever the dashboard's ViewPager starts moving, whether by
 * drag or by settling. The constructor ignores its activity, and the scroll and selection
 * callbacks do nothing.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import app.browser.DownloadFragment;

import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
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
        // Any swipe clears the pending URL. Reaching idle leaves it as it is.
        if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
            // The URL is reset to the empty string, not to null.
            DownloadFragment.pendingUrl = "";
        }
    }
}
