/*
 * Checks the browse page on pager item 2, which starts with an open button and a hidden web view
 * and switches to the mobile site on demand. Tests reach the page through openPage and drive the
 * web view's client and the fragment's JavaScript entry points directly. They then inspect
 * dialogs, the system download manager's shadow, notifications and toasts to follow a video from a
 * tapped link to a finished download.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.browser.BrowseFragment;
import app.browser.BrowserWebViewClient;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class FacebookPageTest extends AppTest {

    public BrowseFragment openPage() {
        DashboardActivity activity = startDashboard();
        DashboardActivity.viewPager.setCurrentItem(2);
        idle(0);
        return fragment(activity, BrowseFragment.class);
    }

    public static int visibility(BrowseFragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility();
    }

    /**
     * Shown state: web view and hint visible, open buttons and ad area hidden, and the given URL
     * the last one loaded.
     */
    public static void assertFacebookShown(BrowseFragment fragment, String url) {
        assertEquals(View.VISIBLE, visibility(fragment, R.id.webView));
        assertEquals(View.VISIBLE, visibility(fragment, R.id.lyHint));
        assertEquals(View.GONE, visibility(fragment, R.id.LyButton));
        assertEquals(View.GONE, visibility(fragment, R.id.lyAds));
        assertEquals(url, shadowOf((WebView) fragment.getView().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void openFacebookLoadsSiteAndJoinsVideos() {
        BrowseFragment fragment = openPage();
        // No dialog appears when the page opens here.
        assertNull(shownDialog());
        assertEquals(View.GONE, visibility(fragment, R.id.webView));
        assertEquals(View.VISIBLE, visibility(fragment, R.id.LyButton));
        fragment.getView().findViewById(R.id.txtOpenFacebook).performClick();
        assertFacebookShown(fragment, "https://m.facebook.com/");

        WebView web = fragment.getView().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        assertTrue(client instanceof BrowserWebViewClient);
        assertSame(fragment, shadow.getJavascriptInterface("FBDownloader"));
        // The client reports the link as handled and loads it in the same web view itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.facebook.com/watch/"));
        assertEquals("https://m.facebook.com/watch/", shadow.getLastLoadedUrl());
        // Once a page finishes, the client loads a javascript: URL that calls back into both
        // getData1 and getData on the FBDownloader interface.
        client.onPageFinished(web, "https://m.facebook.com/watch/");
        String script = shadow.getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:")
                && script.contains("FBDownloader.getData1(") && script.contains("FBDownloader.getData("));
    }

    @Test
    public void tappedVideoDownloadsSdThroughSystemManager() {
        BrowseFragment fragment = openPage();
        fragment.getView().findViewById(R.id.txtOpenFacebook).performClick();
        String url = server.serve("/v.mp4", new byte[2_000_000]);
        // Calls the fragment's callback as the injected script would, with a served 2,000,000-byte
        // file.
        fragment.getData(url);
        waitUntil(() -> shownDialog() != null && shownDialog().findViewById(R.id.lySdVideo) != null);
        Dialog dialog = shownDialog();
        // The size line reads 2,000,000 / 1,048,576, about 1.907, rounded to two places as 1.91
        // MB.
        assertEquals("(1.91 MB)", ((TextView) dialog.findViewById(R.id.lblSdSize)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyWatch).getVisibility());
        // With only one link given, the HD and MP3 options stay hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.lyHdVideo).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lyMp3Download).getVisibility());

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request;
        // the shadow cursor gives 0 for the sizes the app's progress thread reads, so the request
        // is removed under the lock that thread queries with, and the thread ends
        synchronized (ShadowDownloadManager.class) {
            dialog.findViewById(R.id.lySdVideo).performClick();
            request = shadowOf(shadowOf(dm).getRequest(0));
            dm.remove(0);
        }
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse(url), request.getUri());
        String folder = AdHelper.getDownloadFolderPath(fragment.activity);
        // The file lands in the download folder under a name starting with fb_.
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().startsWith(folder + "/fb_"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 carries the progress text while the request is pending.
        assertEquals("Downloading Video...", shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        idle(500); // the interstitial step closes its dialog after 350 ms

        // The completion broadcast ends the flow: a toast appears, the pager moves to the
        // downloads list at item 1, the web view is hidden again and the notification is cleared.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle(0);
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DashboardActivity.viewPager.getCurrentItem());
        assertEquals(View.GONE, visibility(fragment, R.id.webView));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void helpSheetOpensTutorial() {
        BrowseFragment fragment = openPage();
        fragment.getView().findViewById(R.id.txtDownloadVideo).performClick();
        Dialog sheet = shownDialog();
        // The tutorial entry closes the sheet and opens its link with an ACTION_VIEW intent.
        sheet.findViewById(R.id.LyClickTubeVideo).performClick();
        assertFalse(sheet.isShowing());
        Intent intent = shadowOf(fragment.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://youtu.be/t1To7D47OhU", intent.getDataString());
    }

    @Test
    public void loginSheetAfterLogoutShowsOnceAndOpensFacebook() {
        // With the logged-out flag set and the stored counter at 99, opening the page shows the
        // login sheet, and the counter is then stored as 2.
        AdHelper.loggedOut = true;
        SharedPreferences prefs = app.getSharedPreferences("FbDwonloaderPrefs", Context.MODE_PRIVATE);
        prefs.edit().putInt("FBDownloadDialogShow", 99).commit();
        BrowseFragment fragment = openPage();
        Dialog sheet = shownDialog();
        assertEquals(2, prefs.getInt("FBDownloadDialogShow", 0));
        sheet.findViewById(R.id.lyLogin).performClick();
        assertFalse(sheet.isShowing());
        // The login choice loads the site root without the trailing slash the open button uses.
        assertFacebookShown(fragment, "https://m.facebook.com");

        // A second open shows no sheet.
        openPage();
        assertNull(shownDialog());
    }
}
