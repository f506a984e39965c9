package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.browser.DownloadFragment;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.FullscreenWatchActivity;

public class DownloadPageTest extends AppTest {
    /**
     * Appended as a query, so the link contains a facebook.com watch URL, which linkChecksInOrder
     * shows is required, while its path still names the served page.
     */
    public static final String FB = "?u=https://www.facebook.com/watch/?v=1";
    public DashboardActivity activity;

    public String page(boolean withHd) {
        // Sizes picked to test the size labels: 2,000,000 bytes is 2,000,000 / 1,048,576 ≈ 1.91
        // MB, 3 × 1024 × 1024 bytes shows as "3 MB" and 500 × 1024 bytes as "500 KB".
        String sd = server.serve("/sd.mp4", new byte[2_000_000]);
        String hd = server.serve("/hd.mp4", new byte[3 * 1024 * 1024]);
        String audio = server.serve("/a.mp4", new byte[500 * 1024]);
        // Without HD, hd_src is null, which findValue cannot match because it needs a quoted
        // value, and no audio/mp4 text is present, so only SD is found; with HD, unescaping turns
        // the dash text into <BaseURL>…/a.mp4?a=1&b=2</BaseURL>.
        String body = "{\"sd_src\":\"" + sd.replace("/", "\\/") + "\","
                + (withHd ? "\"hd_src\":\"" + hd.replace("/", "\\/") + "\"," : "\"hd_src\":null,")
                + (withHd ? "\"dash\":\"\\u003CRepresentation mimeType=\\\"audio\\/mp4\\\">\\u003CBaseURL>"
                + audio.replace("/", "\\/") + "?a=1&amp;b=2\\u003C\\/BaseURL>\"" : "\"x\":1") + "}";
        return server.serve("/video", body) + FB;
    }

    public Dialog pasteAndCheck(String link) {
        activity = startDashboard();
        // linkInput is a static field, so the test sets it directly; downloaderLayout is the
        // button that starts the check.
        DownloadFragment.linkInput.setText(link);
        fragment(activity, DownloadFragment.class).downloaderLayout.performClick();
        return optionsDialog();
    }

    public static Dialog optionsDialog() {
        // The check finishes on a background thread, so this waits until the showing dialog is the
        // one holding the lySdVideo row.
        waitUntil(() -> shownDialog() != null && shownDialog().findViewById(R.id.lySdVideo) != null);
        return shownDialog();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Each argument is View.VISIBLE or View.GONE for the SD, HD, MP3 and Watch rows in that order.
     */
    public static void assertRows(Dialog dialog, int sd, int hd, int mp3, int watch) {
        assertEquals(sd, dialog.findViewById(R.id.lySdVideo).getVisibility());
        assertEquals(hd, dialog.findViewById(R.id.lyHdVideo).getVisibility());
        assertEquals(mp3, dialog.findViewById(R.id.lyMp3Download).getVisibility());
        assertEquals(watch, dialog.findViewById(R.id.lyWatch).getVisibility());
    }

    @Test
    public void validLinkShowsOptionsWithSizes() {
        Dialog dialog = pasteAndCheck(page(true));
        assertEquals("(1.91 MB)", text(dialog, R.id.lblSdSize));
        assertEquals("(3 MB)", text(dialog, R.id.lblHdSize));
        assertEquals("(500 KB)", text(dialog, R.id.lblAudioSize));
        assertRows(dialog, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
    }

    @Test
    public void linkChecksInOrder() {
        activity = startDashboard();
        View button = fragment(activity, DownloadFragment.class).downloaderLayout;
        button.performClick();
        // An empty link gives the txt_paste_url toast first; a non-Facebook link gives the next
        // toast.
        assertEquals(app.getString(R.string.txt_paste_url), ShadowToast.getTextOfLatestToast());
        DownloadFragment.linkInput.setText("https://example.com/watch/?v=1");
        button.performClick();
        assertEquals("Paste Only Facebook URL & then Download !", ShadowToast.getTextOfLatestToast());

        DownloadFragment.linkInput.setText("https://www.facebook.com/watch/?v=1");
        // With a valid link but storage denied, the toast comes at once and the request later:
        // none after 400 ms of looper time, one after 500 ms.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        assertEquals(app.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());
        idle(400);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        idle(100);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Offline, the check gives the check_internet toast, and a second of looper time later no
        // options dialog has appeared.
        offline();
        button.performClick();
        assertEquals(app.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        idle(1000);
        assertNull(shownDialog());
    }

    @Test
    public void sdOnlyPageShowsSdAndWatch() {
        // With only an SD link, the SD and Watch rows show and the HD and MP3 rows are gone.
        assertRows(pasteAndCheck(page(false)), View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
    }

    @Test
    public void unreachablePageShowsNoRows() {
        // /gone is never served, so the page gives no links and all four rows, Watch included, are
        // gone.
        assertRows(pasteAndCheck(server.url("/gone") + FB), View.GONE, View.GONE, View.GONE, View.GONE);
    }

    @Test
    public void sharedLinkIsChecked() {
        String link = page(true);
        // The link arrives as a plain-text share; the dashboard copies it into linkInput and
        // checks it without a click.
        activity = startDashboard(new Intent(app, DashboardActivity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, link));
        Dialog dialog = optionsDialog();
        assertEquals(link, DownloadFragment.linkInput.getText().toString());
        assertEquals("(1.91 MB)", text(dialog, R.id.lblSdSize));
        assertEquals("(3 MB)", text(dialog, R.id.lblHdSize));
    }

    @Test
    public void watchOpensPlayer() {
        Dialog dialog = pasteAndCheck(page(false));
        dialog.findViewById(R.id.lyWatch).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenWatchActivity.class.getName(), started.getComponent().getClassName());
        // Watch hands the SD link to the player in the videoUrl extra and dismisses the dialog.
        assertEquals(server.url("/sd.mp4"), started.getStringExtra("videoUrl"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mp3GoesThroughSystemDownloadManager() {
        Dialog dialog = pasteAndCheck(page(true));
        dialog.findViewById(R.id.lyMp3Download).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(0));
        // The audio link after unescaping: \/ becomes / and &amp; becomes &, giving ?a=1&b=2.
        assertEquals(server.url("/a.mp4") + "?a=1&b=2", request.getUri().toString());
        String title = request.getTitle().toString();
        // The title is fb_, an 8-digit group, an underscore, a 6-digit group and .mp3.
        assertTrue(title, title.matches("fb_\\d{8}_\\d{6}\\.mp3"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                app.getString(R.string.download_folder));
        // The destination is a file URI in DCIM's download_folder, named by the title.
        assertEquals("file://" + folder.getAbsolutePath() + "/" + title, request.getDestination().toString());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Queuing the download posts exactly one notification.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // These shadow setters change what DownloadManager.query reports to the poller: 1 MiB of 2
        // MiB should read "(1.00 MB / 2.00 MB)" with EXTRA_PROGRESS 50.
        request.setTotalSize(2 * 1024 * 1024);
        request.setBytesSoFar(1024 * 1024);
        waitUntil(() -> "(1.00 MB / 2.00 MB)".equals(notificationText(nm)));
        assertEquals(50, shadowOf(nm).getAllNotifications().get(0).extras.getInt(Notification.EXTRA_PROGRESS));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        request.setBytesSoFar(2 * 1024 * 1024);
        // the poller's last message, sent after it saw the status
        waitUntil(() -> "(2.00 MB / 2.00 MB)".equals(notificationText(nm)));

        // The completion broadcast gives the "Download Complete" toast, removes the notification
        // and moves the pager to page 1.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle(300);
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(1, DashboardActivity.viewPager.getCurrentItem());
    }

    public static String notificationText(NotificationManager nm) {
        // Null when no notification is posted, so waitUntil keeps polling.
        return shadowOf(nm).getAllNotifications().isEmpty() ? null
                : String.valueOf(shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }


    public Dialog ratingDialog() {
        // With the counter at 5 the rating dialog shows on this start; the test asserts it holds
        // the Ratingbar.
        AdHelper.rateDialogCounter = 5;
        activity = startDashboard();
        Dialog dialog = shownDialog();
        assertNotNull(dialog.findViewById(R.id.Ratingbar));
        return dialog;
    }

    @Test
    public void ratingDialogOnEveryFifthStart() {
        // At 6 no dialog shows on start; ratingDialog() then starts again at 5, where one does.
        AdHelper.rateDialogCounter = 6;
        startDashboard();
        assertNull(shownDialog());

        Dialog dialog = ratingDialog();
        RatingBar bar = dialog.findViewById(R.id.Ratingbar);
        int[] texts = {R.string.rating_1_stra, R.string.rating_2_stra, R.string.rating_3_stra,
                R.string.rating_4_stra, R.string.rating_5_stra};
        // Code points expected after each star text, from one star to five, joined by a space.
        int[] emoji = {0x1F62D, 0x1F625, 0x1F60C, 0x1F60B, 0x1F60D};
        for (int i = 0; i < 5; i++) {
            bar.setRating(i + 1);
            assertEquals(app.getString(texts[i]) + " " + new String(Character.toChars(emoji[i])),
                    text(dialog, R.id.lblStarDesc));
        }
        // Zero stars shows rating_0_stra alone, with no emoji.
        bar.setRating(0);
        assertEquals(app.getString(R.string.rating_0_stra), text(dialog, R.id.lblStarDesc));
        // Five stars then Rate Us dismisses the dialog and opens the app's Play Store page.
        bar.setRating(5);
        dialog.findViewById(R.id.lblRateus).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        dialog = ratingDialog();
        ((RatingBar) dialog.findViewById(R.id.Ratingbar)).setRating(4);
        dialog.findViewById(R.id.lblRateus).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.rating_feedback), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog = ratingDialog();
        // Later dismisses the dialog without any other check here.
        dialog.findViewById(R.id.lblLater).performClick();
        assertFalse(dialog.isShowing());
    }
}
