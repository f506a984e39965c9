package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import app.browser.DownloadFragment;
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

public class InAppDownloadTest extends AppTest {
    private final byte[] sd = bytes(1, 1_000_000);
    private DashboardActivity activity;

    private static byte[] bytes(long seed, int size) {
        byte[] data = new byte[size];
        new Random(seed).nextBytes(data);
        return data;
    }

    private DownloadItem save(int option) {
        activity = startDashboard();
        DownloadFragment fragment = fragment(activity, DownloadFragment.class);
        fragment.videoUrl = server.serve("/sd.mp4", sd);
        fragment.hdVideoUrl = server.serve("/hd.mp4", bytes(2, 2000));
        fragment.audioUrl = server.serve("/a.mp4", bytes(3, 500));
        DownloadFragment.showDownloadDialog(fragment);
        shownDialog().findViewById(option).performClick();
        idle(0);
        assertNull(shownDialog());
        assertEquals(1, MainActivity.downloadItems.size());
        return MainActivity.downloadItems.get(0);
    }

    private DownloadAdapter.ViewHolder row() {
        ProgressFragment progress = fragment(activity, ProgressFragment.class);
        waitUntil(() -> DownloadAdapter.getViewHolder(progress.adapter, 0) != null);
        return DownloadAdapter.getViewHolder(progress.adapter, 0);
    }

    private byte[] saved(DownloadItem item) throws Exception {
        return Files.readAllBytes(new File(AdHelper.getDownloadFolderPath(activity), item.name).toPath());
    }

    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sdSaveListsItOpensProgressAndDownloadsTheFile() throws Exception {
        DownloadItem item = save(R.id.lySdVideo);
        assertEquals(server.url("/sd.mp4"), item.url);
        assertTrue(item.name, item.name.matches("fb_\\d{8}_\\d{6}\\.mp4"));
        assertArrayEquals(new String[] {item.name}, LinkTable.names);
        assertArrayEquals(new String[] {item.url}, LinkTable.paths);
        assertEquals(1, LinkTable.urls.length);

        BadgeDrawable badge = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getBadge(R.id.navigation_sms);
        assertEquals(1, badge.getNumber());
        assertTrue(badge.isVisible());
        assertSame(fragment(activity, ProgressFragment.class),
                activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        DownloadAdapter.ViewHolder row = row();
        assertEquals(item.name, row.nameText.getText().toString());
        waitUntil(() -> z.b0(item.id) == c.c.h.COMPLETED && row.progressBar.getProgress() == 100);
        assertArrayEquals(sd, saved(item));
        String size = DownloadAdapter.formatSize(sd.length);
        assertEquals(size + " / " + size, row.sizeText.getText().toString());
    }

    @Test
    public void hdSaveQueuesTheHdLink() {
        DownloadItem item = save(R.id.lyHdVideo);
        assertEquals(server.url("/hd.mp4"), item.url);
        assertArrayEquals(new String[] {item.name}, LinkTable.names);
        assertArrayEquals(new String[] {item.url}, LinkTable.paths);
        assertSame(fragment(activity, ProgressFragment.class),
                activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void rowPausesAndResumesTheDownload() throws Exception {
        server.slowPath = "/sd.mp4";
        DownloadItem item = save(R.id.lySdVideo);
        DownloadAdapter.ViewHolder row = row();
        ImageView reload = row.reloadButton;
        waitUntil(() -> shadowOf(reload).getOnClickListener() instanceof StartResumeClickListener);
        assertEquals(R.drawable.ringpause, image(reload));

        reload.performClick();
        waitUntil(() -> shadowOf(reload).getOnClickListener() instanceof PauseClickListener);
        assertEquals(c.c.h.PAUSED, z.b0(item.id));
        assertEquals(R.drawable.ringplay, image(reload));
        int partial = saved(item).length;
        assertTrue(partial > 0 && partial < sd.length);

        server.slowPath = "";
        reload.performClick();
        assertEquals(R.drawable.ringpause, image(reload));
        waitUntil(() -> z.b0(item.id) == c.c.h.COMPLETED);
        assertArrayEquals(sd, saved(item));
    }
}
