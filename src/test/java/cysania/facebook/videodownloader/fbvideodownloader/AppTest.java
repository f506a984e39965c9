/*
 * Base class for the Robolectric app tests: setUpApp grants storage permission, resets the app's
 * static fields, points the public directories at the external storage root and starts a
 * LocalServer, which tearDownApp closes. Subclasses start DashboardActivity through startDashboard
 * only after this set-up, and drive background work with waitUntil or idle, which advance the
 * paused main looper. The other helpers look up launcher entries, fragments and the showing
 * dialog, and switch the network off.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.browser.DownloadFragment;
import app.download.ui.MainActivity;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

/**
 * Shared set-up of the app tests: storage permission granted, the process-wide state the app
 * keeps in static fields reset, a local HTTP server, and waits that run the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Application app;
    public LocalServer server;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each static goes back to its start value here; a test that needs another, such as
        // rateDialogCounter 5 or 6, sets it after this runs.
        AdHelper.browserLink = "";
        AdHelper.rateDialogCounter = 1;
        AdHelper.loggedOut = false;
        AdHelper.savedVideoNames.clear();
        AdHelper.thumbnailUrls.clear();
        AdHelper.videoLinks.clear();
        DownloadFragment.pendingUrl = "";
        MainActivity.downloadItems.clear();
        c.c.m.b_2.a().a.clear();
        // As on a device, the public DCIM folder lies under the external storage root that the
        // FileProvider's external-path names; its static cache would still hold an earlier root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The cache field is private to FileProvider, so it is swapped through reflection for an
        // empty map.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // A new server for each test, closed in tearDownApp after the same static state is cleared
        // again.
        server = new LocalServer();
    }

    @After
    public void tearDownApp() {
        c.c.m.b_2.a().a.clear();
        server.close();
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // A 20-second real-time limit, after which the test fails with "timed out" rather than
        // hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass moves the looper clock 10 ms ahead and runs what falls due, so delayed
            // posts fire; the 5 ms real sleep gives worker threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public DashboardActivity startDashboard(Intent intent) {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // idle(0) runs what is already due without moving the clock, so posts made during start-up
        // have run before the activity is returned.
        idle(0);
        return activity;
    }

    public DashboardActivity startDashboard() {
        // An explicit ACTION_MAIN intent, unlike the ACTION_SEND intents built for shared links.
        return startDashboard(new Intent(app, DashboardActivity.class).setAction(Intent.ACTION_MAIN));
    }

    /** The manifest's MAIN / LAUNCHER entry for the activity of that simple name, as the launcher finds it. */
    public static ActivityInfo launcherEntry(String simpleName) {
        Application app = RuntimeEnvironment.getApplication();
        // Restricted to the app's own package; matching on "." plus the simple name means
        // "MainActivity" matches "x.y.MainActivity" but not "x.y.OtherMainActivity".
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.endsWith("." + simpleName)) {
                return info.activityInfo;
            }
        }
        throw new AssertionError("no launcher entry " + simpleName);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type among the activity's top-level fragments; child
        // fragments are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null both when no dialog was shown and when the latest one was dismissed, so tests can
        // assert that no dialog is up.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public void offline() {
        // Marks the default network inactive in the shadow ConnectivityManager; the tests that
        // call this then expect the check_internet toast and no further action.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }
}
