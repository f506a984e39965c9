/*
 * Hosts a bottom navigation bar that swaps the fragment in the container, starting with the
 * download screen. It also owns the static download list that the adapter and click listeners
 * index by row position. Pressing back marks every running queued request paused and then finishes
 * the activity.
 */
package app.download.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.browser.DownloadFragment;

import java.util.ArrayList;
import java.util.List;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class MainActivity extends AppCompatActivity {

    public BottomNavigationView bottomNavigation;
    /**
     * Listeners store row positions and read this list at event time, so inserting or removing
     * entries changes which item a stored position names.
     */
    public static List<DownloadItem> downloadItems = new ArrayList<>();

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Returning true marks the tapped item selected; an unknown id returns false and
            // leaves the selection as it was.
            switch (item.getItemId()) {
                case R.id.navigation_download:
                    replaceFragment(DownloadFragment.newInstance("", ""));
                    return true;
                case R.id.navigation_sms:
                    replaceFragment(new ProgressFragment());
                    return true;
                case R.id.navigation_completed:
                    replaceFragment(new CompletedFragment());
                    return true;
            }
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        // Running requests are marked paused before the activity finishes.
        PauseClickListener.pauseAll();
        finish();
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager == null) {
            // throw null raises a NullPointerException.
            throw null;
        } else{
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, fragment, null);
            // add to the back stack, then commit
            ft.addToBackStack(null);
            ft.commit();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // The first screen goes through the same path, so it is also on the back stack.
        replaceFragment(DownloadFragment.newInstance("",""));
        bottomNavigation.getMenu().findItem(R.id.navigation_sms);
    }
}
