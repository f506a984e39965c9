/*
 * Opens the dashboard's settings page and taps its rows, checking the intent each one starts. App
 * links open as VIEW intents, share and feedback go through choosers, rate and help show dialogs,
 * and policy and disclaimer start their activities. Logout must clear the stored session and
 * restore the browse page's logged-out views. click taps a row, runs the looper once and returns
 * the next started intent, which is null when nothing was started.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.browser.BrowseFragment;
import app.browser.SettingsFragment;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DisclaimerActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.PolicyActivity;

public class SettingsTest extends AppTest {
    DashboardActivity activity;
    View settings;

    /**
     * The pager is moved to page 2 and then to page 3, with idle(0) after each, and only then is
     * SettingsFragment looked up through fragment from AppTest.
     */
    void openSettings() {
        activity = startDashboard();
        DashboardActivity.viewPager.setCurrentItem(2, false);
        idle(0);
        DashboardActivity.viewPager.setCurrentItem(3, false);
        idle(0);
        settings = fragment(activity, SettingsFragment.class).getView();
    }

    Intent click(int id) {
        settings.findViewById(id).performClick();
        idle(0);
        // Robolectric returns null here when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appLinksOpenTheirPages() {
        openSettings();
        // The rows and urls arrays are paired by index, so their orders must match.
        int[] rows = {R.id.lyApp1, R.id.lyApp2, R.id.lyMoreApps};
        int[] urls = {R.string.appurl1, R.string.appurl2, R.string.appMoreurl};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(app.getString(urls[i]), intent.getDataString());
        }
        // on a device with no app for the link, the system chooser says so instead of a crash
        shadowOf(app).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "ChooserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        Intent offered = click(R.id.lyApp1);
        assertEquals(Intent.ACTION_CHOOSER, offered.getAction());
        // The chooser's inner intent still carries the same appurl1 link.
        assertEquals(app.getString(R.string.appurl1), ((Intent) offered.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void shareAndFeedbackGoThroughChoosers() {
        openSettings();
        Intent share = click(R.id.lyShares);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertEquals(app.getString(R.string.shretext), text.getStringExtra(Intent.EXTRA_TEXT));

        Intent feedback = click(R.id.lyFeedbackMain);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        // The feedback mail goes through SENDTO with a mailto URI addressed to developer_email.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(app.getString(R.string.developer_email), mail.getData().getSchemeSpecificPart());
        assertEquals("Feedback : " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // contains allows other text around the details block; the version 1.0.9 here must match
        // the lblVersion label checked below.
        assertTrue(body, body.contains("App Name:- " + app.getString(R.string.app_name) + "\nPackage:- " + app.getPackageName()
                + "\nVersion:- 1.0.9\nModel:- " + Build.MODEL + "\n"));
    }

    @Test
    public void rateOpensRatingDialog() {
        openSettings();
        click(R.id.lyRateMain);
        assertNotNull(shownDialog().findViewById(R.id.Ratingbar));
    }

    @Test
    public void helpSheetStartsTutorial() {
        openSettings();
        click(R.id.lyHelpus);
        Dialog sheet = shownDialog();
        // Tapping the tutorial entry must dismiss the sheet before it opens the VIEW intent.
        sheet.findViewById(R.id.LyClickTubeVideo).performClick();
        assertFalse(sheet.isShowing());
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tutorial.getAction());
        assertEquals("https://youtu.be/t1To7D47OhU", tutorial.getDataString());
    }

    @Test
    public void logoutClearsSessionAndResetsFacebookPage() {
        openSettings();
        // Builds a logged-in state: a session cookie, the dialog preference set to 2, the web view
        // shown and the button and ads layouts hidden.
        CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=1");
        activity.getSharedPreferences("FbDwonloaderPrefs", Context.MODE_PRIVATE).edit().putInt("FBDownloadDialogShow", 2).commit();
        BrowseFragment.webView.setVisibility(View.VISIBLE);
        BrowseFragment.buttonLayout.setVisibility(View.GONE);
        BrowseFragment.adsLayout.setVisibility(View.GONE);

        // Logout must undo each part of that state and also set AdHelper.loggedOut.
        click(R.id.lyLogout);
        assertNull(CookieManager.getInstance().getCookie("https://m.facebook.com"));
        // The dialog preference is reset to 99 rather than cleared, so reading it with a default
        // of 0 still gives 99.
        assertEquals(99, activity.getSharedPreferences("FbDwonloaderPrefs", Context.MODE_PRIVATE).getInt("FBDownloadDialogShow", 0));
        assertTrue(AdHelper.loggedOut);
        // The web view is hidden again and the button and ads layouts return.
        assertEquals(View.GONE, BrowseFragment.webView.getVisibility());
        assertEquals(View.VISIBLE, BrowseFragment.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, BrowseFragment.adsLayout.getVisibility());
        assertEquals(app.getString(R.string.lbl_fb_logout_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyDisclaimerAndVersion() {
        openSettings();
        assertEquals("Version 1.0.9", ((TextView) settings.findViewById(R.id.lblVersion)).getText().toString());
        assertEquals(DisclaimerActivity.class.getName(), click(R.id.lyDiscalmi).getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), click(R.id.lyPolicyMain).getComponent().getClassName());

        offline();
        // Offline, the policy row starts no activity, so click returns null, and a check_internet
        // toast is shown instead.
        assertNull(click(R.id.lyPolicyMain));
        assertEquals(app.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
    }
}
