/*
 * Checks what DashboardActivity does on start and behind its buttons: tab titles, ad placement,
 * the download folder, the storage permission request, the exit sheet on back, the Facebook-app
 * button and the help sheet. clickFbApp fakes which Facebook apps are installed by adding launcher
 * activities to the shadow package manager before the dashboard starts, since that button's
 * outcome depends on them. Each test starts from the state AppTest's set-up resets.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ads.NativeAdLoader;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class DashboardTest extends AppTest {

    /**
     * Each package name gets a MAIN/LAUNCHER activity named pkg + ".Main"; called with no names,
     * nothing is installed.
     */
    private DashboardActivity clickFbApp(String... installed) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String pkg : installed) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        DashboardActivity activity = startDashboard();
        activity.findViewById(R.id.imgFbApp).performClick();
        return activity;
    }

    @Test
    public void startSetsUpTabsAdsAndFolder() {
        // The folder is DCIM plus the download_folder string; asserting it absent first shows that
        // the start creates it.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.download_folder));
        assertFalse(folder.exists());
        DashboardActivity activity = startDashboard();
        String[] titles = new String[activity.tabLayout.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = activity.tabLayout.getTabAt(i).getText().toString();
        }
        // The tabs must match tab_titles in both count and order.
        assertArrayEquals(app.getResources().getStringArray(R.array.tab_titles), titles);
        assertSame(AdHelper.bannerAd, ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0));
        assertTrue(AdHelper.interstitialAd.isAdLoaded());
        assertTrue(folder.isDirectory());
        // AppTest's set-up already granted storage, so no request is expected on start.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedStoragePermissionIsRequested() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With write access denied, the start requests AdHelper.storagePermissions with request
        // code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(startDashboard()).getLastRequestedPermission();
        assertArrayEquals(AdHelper.storagePermissions, request.requestedPermissions);
        assertEquals(1, request.requestCode);
    }

    @Test
    public void backShowsExitSheetWithNativeAdAndBackAgainFinishes() {
        DashboardActivity activity = startDashboard();
        activity.onBackPressed();
        Dialog sheet = shownDialog();
        // The sheet shown on back is the activity's exitDialog, and its ad container holds exactly
        // one native ad.
        assertSame(activity.exitDialog, sheet);
        ViewGroup ad = sheet.findViewById(R.id.native_ad_container);
        assertEquals(1, ad.getChildCount());
        assertEquals("Placeholder ad", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        // loading into the same container again replaces its ad rather than adding a second one
        new NativeAdLoader().loadAd(activity, (FrameLayout) ad);
        // idle(0) lets work the loader posted run before the child count is checked again.
        idle(0);
        assertEquals(1, ad.getChildCount());
        assertFalse(activity.isFinishing());
        // The back key goes to the sheet itself, not to onBackPressed again; that finishes the
        // activity and dismisses the sheet.
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void facebookAppButtonOpensWhatIsInstalled() {
        String regular = app.getString(R.string.fb_regular);
        String lite = app.getString(R.string.fb_lite);

        // With neither package installed there is only a toast and no launch.
        clickFbApp();
        assertEquals(app.getString(R.string.fb_app_n_in_device), ShadowToast.getTextOfLatestToast());

        // One package at a time: its launcher activity is started directly and the dashboard
        // finishes; removePackage undoes the install so the next pass sees only its own package.
        for (String pkg : new String[] {regular, lite}) {
            DashboardActivity activity = clickFbApp(pkg);
            Intent launch = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(pkg, pkg + ".Main"), launch.getComponent());
            assertTrue(activity.isFinishing());
            shadowOf(app.getPackageManager()).removePackage(pkg);
        }

        // With both installed a chooser dialog appears instead; its lyWhatsapp row opens the
        // regular app and lyWhatsappBusiness the lite one, each through an ACTION_VIEW intent
        // limited to that package.
        DashboardActivity activity = clickFbApp(regular, lite);
        Dialog chooser = shownDialog();
        assertEquals("Choose Facebook", ((TextView) chooser.findViewById(R.id.txtDialogVds)).getText().toString());
        chooser.findViewById(R.id.lyWhatsapp).performClick();
        assertFalse(chooser.isShowing());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(regular, view.getPackage());
        // The dialog is already dismissed, but performClick still runs the second row's listener,
        // and getNextStartedActivity returns started intents in order.
        chooser.findViewById(R.id.lyWhatsappBusiness).performClick();
        assertEquals(lite, shadowOf(activity).getNextStartedActivity().getPackage());
        // Picking from the chooser leaves the dashboard running, unlike the single-app case.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void helpSheetOpensTutorial() {
        DashboardActivity activity = startDashboard();
        activity.findViewById(R.id.imgHint).performClick();
        Dialog help = shownDialog();
        // The LyClickTubeVideo row dismisses the sheet and opens the tutorial video with
        // ACTION_VIEW.
        help.findViewById(R.id.LyClickTubeVideo).performClick();
        assertFalse(help.isShowing());
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tutorial.getAction());
        assertEquals("https://youtu.be/t1To7D47OhU", tutorial.getDataString());

        // Offline, the same row only shows the check_internet toast and starts nothing.
        offline();
        activity.findViewById(R.id.imgHint).performClick();
        shownDialog().findViewById(R.id.LyClickTubeVideo).performClick();
        assertEquals(app.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
