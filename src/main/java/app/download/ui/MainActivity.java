package app.download.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b.k.a.s;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.browser.DownloadFragment;

import java.util.ArrayList;
import java.util.List;

import cysania.facebook.videodownloader.fbvideodownloader.R;

/**
 * Hosts the bottom navigation and one fragment container. downloadItems is a static list shared by
 * the adapter and the click listeners, which index into it by row position.
 */
public class MainActivity extends b.b.k.h {

    public BottomNavigationView bottomNavigation;
    public static List<DownloadItem> downloadItems = new ArrayList<>();

    public BottomNavigationView.b_2 navigationListener = new BottomNavigationView.b_2() {
    };

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the activity instead of popping the fragment back
        // stack.
        PauseClickListener.a();
        finish();
    }

    public void replaceFragment(Fragment fragment) {
        b.k.a.k fragmentManager = (b.k.a.k) this.n();
        if (fragmentManager == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        } else{
            s ft = new b.k.a.a_2(fragmentManager);
            ft.e(R.id.container, fragment, null, 2);
            // add to the back stack, then commit
            if (!ft.i) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            ft.h = true;
            ft.j = null;
            ft.c();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // This runs on every onCreate, including recreation, so the download fragment is put in
        // again each time.
        replaceFragment(DownloadFragment.newInstance("",""));
        bottomNavigation.getMenu().findItem(R.id.navigation_sms);
    }
}
