/*
 * Follows in-app downloads from the Download page's option dialog to finished files, rows in the
 * progress panel and the tab pages around it. save offers three served links, picks one option and
 * returns the newest DownloadItem; row, file and saved read back the panel's first row and the
 * bytes on disk. showPage and touch move between tabs and tap by screen position, so overlapping
 * layout is exercised as a user would meet it. nextSecond spaces saves so their time-based names
 * differ.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import app.browser.DownloadFragment;
import app.browser.DownloadListFragment;
import app.browser.SettingsFragment;
import app.download.model.LinkTable;
import app.download.ui.DownloadAdapter;
import app.download.ui.DownloadItem;
import app.download.ui.MainActivity;
import app.download.ui.PauseClickListener;
import app.download.ui.ProgressFragment;
import app.download.ui.StartResumeClickListener;
import app.util.AdHelper;
import b.u.z;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

/** Drawn as on a 360 dp wide phone, so that tab titles wrap as they would there. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class InAppDownloadTest extends AppTest {
    /**
     * Distinct seeded contents and sizes (1,000,000 bytes for SD, 2,000 for HD) let a byte
     * comparison tell which link a file came from.
     */
    private final byte[] sd = bytes(1, 1_000_000);
    private final byte[] hd = bytes(2, 2000);
    private DashboardActivity activity;

    private static byte[] bytes(long seed, int size) {
        byte[] data = new byte[size];
        new Random(seed).nextBytes(data);
        return data;
    }

    /** Offers the served links on the Download page and picks an option: returns the item it queued. */
    private DownloadItem save(int option) {
        // Starts the dashboard only on first use, so later saves queue into the same activity and
        // panel.
        if (activity == null) {
            activity = startDashboard();
        }
        DownloadFragment fragment = fragment(activity, DownloadFragment.class);
        fragment.videoUrl = server.serve("/sd.mp4", sd);
        fragment.hdVideoUrl = server.serve("/hd.mp4", hd);
        fragment.audioUrl = server.serve("/a.mp4", bytes(3, 500));
        DownloadFragment.showDownloadDialog(fragment);
        shownDialog().findViewById(option).performClick();
        idle(0);
        // The chosen option closes the dialog.
        assertNull(shownDialog());
        // The queued item is the last entry of the shared list.
        return MainActivity.downloadItems.get(MainActivity.downloadItems.size() - 1);
    }

    private DownloadAdapter.ViewHolder row() {
        ProgressFragment progress = fragment(activity, ProgressFragment.class);
        // Waits for the first holder to be bound before returning it.
        waitUntil(() -> DownloadAdapter.getViewHolder(progress.adapter, 0) != null);
        return DownloadAdapter.getViewHolder(progress.adapter, 0);
    }

    private File file(DownloadItem item) {
        return new File(AdHelper.getDownloadFolderPath(activity), item.name);
    }

    private byte[] saved(DownloadItem item) throws Exception {
        return Files.readAllBytes(file(item).toPath());
    }

    private static int image(ImageView view) {
        // Returns the resource id the drawable was built from, so icons are compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps a tab; the pager scrolls to its page as frames are drawn. */
    private void showPage(int position) {
        activity.tabLayout.getTabAt(position).view.performClick();
        View screen = activity.getWindow().getDecorView();
        // Each poll draws the window into an offscreen bitmap. The wait ends when the pager has
        // scrolled exactly one page width per position, for example three widths for page 3.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            screen.draw(canvas);
            return DashboardActivity.viewPager.getScrollX() == position * DashboardActivity.viewPager.getWidth();
        });
    }

    /** A finger's tap on the middle of the view: whatever lies over that point gets it. */
    private Intent touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the same coordinates and down time, so they form one gesture.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next save's name: names have one-second resolution, and a user's next save comes in a later second. */
    private static void nextSecond(DownloadItem last) {
        // Formats the current time in the name pattern until it differs from the last save's name.
        waitUntil(() -> !last.name.equals(new SimpleDateFormat("'fb_'yyyyMMdd_HHmmss'.mp4'", Locale.getDefault()).format(new Date())));
    }

    private static int[] bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Top and bottom edges, in window coordinates.
        return new int[] {at[1], at[1] + view.getHeight()};
    }

    @Test
    public void savesListBesideThePagerAndDownloadTheFiles() throws Exception {
        activity = startDashboard();
        View panel = activity.findViewById(R.id.container);
        // The panel takes no height until something is queued.
        assertEquals(0, panel.getHeight());
        DownloadItem item = save(R.id.lySdVideo);
        assertEquals(1, MainActivity.downloadItems.size());
        assertEquals(server.url("/sd.mp4"), item.url);
        // The name follows the fb_ date_time pattern, and LinkTable's arrays hold exactly this one
        // save.
        assertTrue(item.name, item.name.matches("fb_\\d{8}_\\d{6}\\.mp4"));
        assertArrayEquals(new String[] {item.name}, LinkTable.names);
        assertArrayEquals(new String[] {item.url}, LinkTable.videoLinks);
        assertEquals(1, LinkTable.thumbnailUrls.length);

        BadgeDrawable badge = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getBadge(R.id.navigation_sms);
        assertEquals(1, badge.getNumber());
        assertTrue(badge.isVisible());
        assertSame(fragment(activity, ProgressFragment.class),
                activity.getSupportFragmentManager().findFragmentById(R.id.container));
        // The first save puts ProgressFragment into the container with one back-stack entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        DownloadAdapter.ViewHolder row = row();
        assertEquals(item.name, row.nameText.getText().toString());
        // Waits until the state looked up by the item's id reads COMPLETED and the bar is at 100.
        waitUntil(() -> z.b0(item.id) == c.c.h.COMPLETED && row.progressBar.getProgress() == 100);
        assertArrayEquals(sd, saved(item));
        String size = DownloadAdapter.formatSize(sd.length);
        // Once the download is done, both sides of the size text show the full length.
        assertEquals(size + " / " + size, row.sizeText.getText().toString());

        // Each tab's title fits on one line, and the panel leaves the pager free: its pages take taps.
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            ViewGroup tab = activity.tabLayout.getTabAt(i).view;
            for (int j = 0; j < tab.getChildCount(); j++) {
                if (tab.getChildAt(j) instanceof TextView) {
                    assertEquals(1, ((TextView) tab.getChildAt(j)).getLineCount());
                }
            }
        }
        showPage(3);
        // The touch goes by screen position, so it proves the panel does not cover the settings
        // page.
        Intent appPage = touch(fragment(activity, SettingsFragment.class).getView().findViewById(R.id.lyApp1));
        assertEquals(app.getString(R.string.appurl1), appPage.getDataString());
        showPage(1);
        waitUntil(() -> DownloadListFragment.recyclerView.getChildCount() == 1);
        // The same check for the downloads list: the play button starts the player with the saved
        // file's path.
        Intent play = touch(DownloadListFragment.recyclerView.getChildAt(0).findViewById(R.id.LyPlay));
        assertEquals(file(item).getPath(), play.getStringExtra("videoUrl"));
        showPage(0);

        // Without this wait, a second save within the same second would get the same name.
        nextSecond(item);
        DownloadItem second = save(R.id.lyHdVideo);
        assertEquals(2, MainActivity.downloadItems.size());
        assertEquals(server.url("/hd.mp4"), second.url);
        // LinkTable's arrays grow in save order.
        assertArrayEquals(new String[] {item.name, second.name}, LinkTable.names);
        assertArrayEquals(new String[] {item.url, second.url}, LinkTable.videoLinks);
        assertEquals(2, badge.getNumber());
        RecyclerView list = fragment(activity, ProgressFragment.class).recyclerView;
        waitUntil(() -> list.getChildCount() == 2 && z.b0(second.id) == c.c.h.COMPLETED);
        assertArrayEquals(hd, saved(second));
        // The first file is still intact, so the second save wrote to its own name.
        assertArrayEquals(sd, saved(item));

        // With more rows than the panel shows, it scrolls and the pager keeps the Download button and the rest.
        nextSecond(second);
        save(R.id.lySdVideo);
        RecyclerView rows = fragment(activity, ProgressFragment.class).recyclerView;
        waitUntil(() -> rows.getChildCount() > 0 && rows.canScrollVertically(1));
        int[] pager = bounds(DashboardActivity.viewPager), button = bounds(fragment(activity, DownloadFragment.class).getView().findViewById(R.id.lyDownloader));
        // The Download button must sit fully inside the pager's bounds.
        assertTrue(pager[0] <= button[0] && button[1] <= pager[1]);
        assertTrue(pager[1] - pager[0] >= panel.getHeight());
        TextView name = row().nameText;
        // The row's name text fits its width, measured with the view's own paint.
        assertTrue(name.getPaint().measureText(name.getText().toString()) <= name.getWidth());
    }

    @Test
    public void rowPausesAndResumesTheDownload() throws Exception {
        // The slow path keeps the transfer underway, so the pause lands mid-download.
        server.slowPath = "/sd.mp4";
        DownloadItem item = save(R.id.lySdVideo);
        DownloadAdapter.ViewHolder row = row();
        ImageView reload = row.reloadButton;
        // While the download runs, the row's button carries StartResumeClickListener and the
        // ringpause icon.
        waitUntil(() -> shadowOf(reload).getOnClickListener() instanceof StartResumeClickListener);
        assertEquals(R.drawable.ringpause, image(reload));
        // pauses only once bytes are on disk, which a busy machine may take a while to write
        waitUntil(() -> file(item).length() > 0);

        reload.performClick();
        waitUntil(() -> shadowOf(reload).getOnClickListener() instanceof PauseClickListener);
        // After the tap, the listener switches to PauseClickListener, the state looked up by id
        // reads PAUSED, and the file holds only part of the data.
        assertEquals(c.c.h.PAUSED, z.b0(item.id));
        assertEquals(R.drawable.ringplay, image(reload));
        int partial = saved(item).length;
        assertTrue(partial > 0 && partial < sd.length);

        // bound again, as on scrolling or a later save, the row keeps its download paused
        fragment(activity, ProgressFragment.class).adapter.notifyDataSetChanged();
        idle(0);
        assertEquals(c.c.h.PAUSED, z.b0(item.id));
        ImageView again = row().reloadButton;
        waitUntil(() -> shadowOf(again).getOnClickListener() instanceof PauseClickListener);
        assertEquals(R.drawable.ringplay, image(again));
        // No bytes were added while the download was paused and its row rebound.
        assertEquals(partial, saved(item).length);

        server.slowPath = "";
        // The icon changes at once on the tap, before the download has finished.
        again.performClick();
        assertEquals(R.drawable.ringpause, image(again));
        waitUntil(() -> z.b0(item.id) == c.c.h.COMPLETED);
        // The resumed download ends with the full SD bytes.
        assertArrayEquals(sd, saved(item));
    }
}
