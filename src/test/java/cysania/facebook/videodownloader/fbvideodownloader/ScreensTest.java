/*
 * Starts the app's video, watch, disclaimer and policy activities, each with a videoUrl extra, and
 * checks what their buttons do. The video player shares its file through a content URI, and the
 * watch player shares the app's text. Back goes through a "Loading Ads..." dialog before the
 * activity finishes. The policy page either loads its URL or shows a toast when offline() from
 * AppTest has been called.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DisclaimerActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.FullscreenVideoActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.FullscreenWatchActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.PolicyActivity;

public class ScreensTest extends AppTest {

    /**
     * videoUrl is put even when null, as the disclaimer and policy tests pass.
     */
    private <T extends Activity> T start(Class<T> type, String videoUrl) {
        T activity = Robolectric.buildActivity(type, new Intent(app, type).putExtra("videoUrl", videoUrl)).setup().get();
        idle(0);
        return activity;
    }

    /**
     * The dialog must be showing. After idle(349) the activity is still open, and one more idle(1)
     * finishes it, so the finish lands on exactly the 350th unit as idle counts them.
     */
    private void assertLoadingThenFinished(Activity activity) {
        assertEquals("Loading Ads...", shadowOf((ProgressDialog) shownDialog()).getMessage().toString());
        idle(349);
        assertFalse(activity.isFinishing());
        idle(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPlayerPlaysSharesAndGoesBack() throws Exception {
        // The file goes under DCIM in the download_folder directory and holds 1024 zero bytes, so
        // the shared stream's length can be checked.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.download_folder) + "/clip.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[1024]);
        FullscreenVideoActivity activity = start(FullscreenVideoActivity.class, video.getPath());
        // The VideoView is given the plain file path as its URI string.
        assertEquals(video.getPath(), shadowOf((VideoView) activity.findViewById(R.id.videoView1)).getVideoURIString());

        activity.findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getString(R.string.share_provider), stream.getAuthority());
        // Reading the content URI back through the resolver returns all 1024 bytes, so the
        // share_provider authority really serves the file.
        assertEquals(1024, app.getContentResolver().openInputStream(stream).readAllBytes().length);

        activity.findViewById(R.id.imgBack).performClick();
        // Pressing back leaves AdHelper.rateDialogCounter at 2.
        assertEquals(2, AdHelper.rateDialogCounter);
        assertLoadingThenFinished(activity);
    }

    @Test
    public void watchPlayerSharesAppTextAndFinishes() {
        FullscreenWatchActivity activity = start(FullscreenWatchActivity.class, server.url("/v.mp4"));
        activity.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent carrying the shretext string.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.shretext), share.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing also finishes the watch activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disclaimerBackFinishesAfterLoadingOnlineAndAtOnceOffline() {
        DisclaimerActivity activity = start(DisclaimerActivity.class, null);
        activity.findViewById(R.id.imgBack).performClick();
        assertLoadingThenFinished(activity);
        // Once the activity has finished, no dialog is left showing.
        assertNull(shownDialog());

        offline();
        activity = start(DisclaimerActivity.class, null);
        activity.findViewById(R.id.imgBack).performClick();
        // Offline, back finishes at once, with no loading dialog or delay.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyLoadsUrlOrToastsOffline() {
        PolicyActivity activity = start(PolicyActivity.class, null);
        assertEquals(app.getString(R.string.policy_url), shadowOf((WebView) activity.findViewById(R.id.webviewPolicy)).getLastLoadedUrl());
        // Online, the policy URL loads and no toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        offline();
        start(PolicyActivity.class, null);
        // Offline, the page shows the check_internet toast instead.
        assertEquals(app.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
    }
}
