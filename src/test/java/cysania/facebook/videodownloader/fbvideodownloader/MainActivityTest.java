/*
 * Drives MainActivity under Robolectric against the shared test server. start launches it through
 * its launcher entry. select taps a bottom navigation item and returns whatever fragment then sits
 * in R.id.container. queue serves a zero-filled file and appends a DownloadItem for it to the
 * static MainActivity.downloadItems list. The tests then read each download's status by item id
 * through z.b0, using idle and waitUntil from AppTest.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import app.browser.DownloadFragment;
import app.download.ui.CompletedFragment;
import app.download.ui.DownloadItem;
import app.download.ui.MainActivity;
import app.download.ui.PauseClickListener;
import app.download.ui.ProgressFragment;
import app.util.AdHelper;
import b.u.z;

public class MainActivityTest extends AppTest {
    private MainActivity activity;

    /**
     * Walks the item views under bottomNavigation's first child and clicks every one whose menu id
     * matches; if no id matches, no click happens.
     */
    private Fragment select(int itemId) {
        ViewGroup menu = (ViewGroup) activity.bottomNavigation.getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menu.getChildAt(i);
            if (item.getItemData().getItemId() == itemId) {
                item.performClick();
            }
        }
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The item id comes from z.i0 on the url, download folder and name, and that id is what z.b0
     * is later asked about. The served body is size zero bytes.
     */
    private DownloadItem queue(String name, int size) {
        String url = server.serve("/" + name, new byte[size]);
        String dir = AdHelper.getDownloadFolderPath(activity);
        DownloadItem item = new DownloadItem(z.i0(url, dir, name), name, "", url, 0);
        MainActivity.downloadItems.add(item);
        return item;
    }

    /** Starts MainActivity as the launcher does, through its MAIN / LAUNCHER entry. */
    private void start() {
        // Before launching, the manifest's launcher entry must name MainActivity and carry the
        // title_download label.
        ActivityInfo entry = launcherEntry("MainActivity");
        assertEquals(MainActivity.class.getName(), entry.name);
        assertEquals(app.getString(R.string.title_download), entry.loadLabel(app.getPackageManager()).toString());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(MainActivity.class, launcher.setClassName(entry.packageName, entry.name)).setup().get();
        idle(0);
    }

    @Test
    public void bottomMenuShowsItsFragments() {
        start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DownloadFragment);
        // The navigation_sms item is the one that shows ProgressFragment.
        assertTrue(select(R.id.navigation_sms) instanceof ProgressFragment);
        assertTrue(select(R.id.navigation_completed) instanceof CompletedFragment);
        assertTrue(select(R.id.navigation_download) instanceof DownloadFragment);
    }

    @Test
    public void progressListShowsOneRowPerItem() {
        start();
        DownloadItem first = queue("a.mp4", 1000);
        DownloadItem second = queue("b.mp4", 2000);
        RecyclerView list = select(R.id.navigation_sms).getView().findViewById(R.id.recyclerParsing);
        idle(20);
        // One row per queued item, in queue order.
        assertEquals(2, list.getChildCount());
        assertEquals("a.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("b.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        // Both downloads must reach COMPLETED before the test ends.
        waitUntil(() -> z.b0(first.id) == c.c.h.COMPLETED && z.b0(second.id) == c.c.h.COMPLETED);
    }

    @Test
    public void backPausesRunningDownloadsAndFinishes() {
        start();
        DownloadItem done = queue("done.mp4", 1000);
        // At 16 KiB per chunk, 1,000,000 bytes take 62 chunks, and with 50 ms after each that is
        // about 3 seconds. This leaves time to press back while the download is still RUNNING.
        DownloadItem slow = queue("slow.mp4", 1_000_000);
        server.slowPath = "/slow.mp4";
        File file = new File(AdHelper.getDownloadFolderPath(activity), "slow.mp4");
        RecyclerView list = select(R.id.navigation_sms).getView().findViewById(R.id.recyclerParsing);
        // The file must already hold bytes, so the pause below is caught mid-transfer.
        waitUntil(() -> z.b0(done.id) == c.c.h.COMPLETED && z.b0(slow.id) == c.c.h.RUNNING && file.length() > 0);

        // Back must pause the running download, leave the finished one COMPLETED and finish the
        // activity.
        activity.onBackPressed();
        assertEquals(c.c.h.PAUSED, z.b0(slow.id));
        assertEquals(c.c.h.COMPLETED, z.b0(done.id));
        assertTrue(activity.isFinishing());
        // Row 1 is slow.mp4 because it was queued second.
        View reload = list.getChildAt(1).findViewById(R.id.imgReload);
        waitUntil(() -> shadowOf(reload).getOnClickListener() instanceof PauseClickListener);
        assertEquals(c.c.h.PAUSED, z.b0(slow.id));
        // The partial file is kept on disk, shorter than the full 1,000,000 bytes.
        assertTrue(file.length() > 0 && file.length() < 1_000_000);
    }
}
