/*
 * Reads the link and activity system properties, resolves that activity through the package
 * manager's launcher entries and builds it with Robolectric, with storage permission already
 * granted. After the main looper has run for a while, it walks the visible view tree, any dialog
 * still showing and the latest toast, printing their texts under section headers.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

/**
 * The app's start (README): launches DashboardActivity (or -Dactivity=MainActivity) through its
 * launcher entry, or with -Dlink=TEXT as a share of TEXT from another app, runs the main looper and
 * prints the texts the screen shows.
 * Left out of the normal test run; picked with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, as on a device where storage access was already
        // allowed; DashboardTest shows that a denied permission makes the dashboard ask for it on
        // start.
        shadowOf(app).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String link = System.getProperty("link", "");
        String name = System.getProperty("activity", "DashboardActivity");
        // The launcher's entry for the activity asked for, as the manifest declares it.
        ActivityInfo entry = AppTest.launcherEntry(name);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An empty link starts the activity as the launcher would; otherwise the intent is
        // replaced by a plain-text ACTION_SEND aimed at the same component, the shape of a share
        // from another app.
        if (link.isEmpty()) {
            intent.setClassName(entry.packageName, entry.name);
        } else {
            intent = new Intent(Intent.ACTION_SEND).setClassName(entry.packageName, entry.name)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        }
        // The class is loaded by the manifest's name, so -Dactivity can pick any launcher
        // activity; setup() takes it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class), intent).setup().get();
        // Lets the link check and the other background work report back to the main thread.
        for (int i = 0; i < 50; i++) {
            // Each pass runs what is already queued, then the real 100 ms sleep lets background
            // threads post more; 50 passes give them about five seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Tabs are printed only for DashboardActivity; the bottom-menu lookup that follows expects
        // every started activity's layout to hold R.id.bottom_navigation.
        if (activity instanceof DashboardActivity) {
            System.out.println("== tabs");
            TabLayout tabs = ((DashboardActivity) activity).tabLayout;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println(tabs.getTabAt(i).getText());
            }
        }
        System.out.println("== bottom menu");
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println(menu.getItem(i).getTitle());
        }
        System.out.println("== screen");
        print(activity.getWindow().getDecorView());
        // The latest dialog is kept even after it is dismissed, so isShowing decides whether it is
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast");
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped along with its whole subtree, so only what is on
        // screen is printed; text views with empty text add no line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
