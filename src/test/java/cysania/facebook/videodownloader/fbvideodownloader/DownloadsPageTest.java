/*
 * Exercises the dashboard's downloads list by writing three sized files into the download folder
 * and acting on their rows. open starts the dashboard and resolves the folder. showFiles creates
 * the files and flips the pager away and back so the list reloads, and openWithFiles chains both
 * and returns one view from a row. clickedIntent taps a view and returns the activity it started,
 * or null when none started, so each test can check both the intent and the cases that show a
 * toast or a dialog instead.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import app.browser.DownloadListFragment;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.FullscreenVideoActivity;

public class DownloadsPageTest extends AppTest {
    /**
     * The names hold timestamps one second apart across a year change, and showFiles writes them
     * in this order, so newest-first is NEW, MID, OLD; MID is the one audio file.
     */
    static final String OLD = "fb_20231231_235959.mp4", MID = "fb_20240101_000000.mp3", NEW = "fb_20240101_000001.mp4";
    DashboardActivity activity;
    String folder;

    /**
     * Media provider registered under MediaStore.AUTHORITY in the delete test: delete returns 1
     * and keeps the first selection argument, which the test compares with the file's canonical
     * path.
     */
    static class MediaStoreFiles extends ContentProvider {
        String deleted;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        public int delete(Uri u, String s, String[] a) { deleted = a[0]; return 1; }
    }

    void open() {
        activity = startDashboard();
        folder = AdHelper.getDownloadFolderPath(activity);
    }

    void showFiles() throws Exception {
        String[] names = {OLD, MID, NEW};
        // Sizes in KiB: setLength makes files of 512000, 1048576 and 1263616 bytes without writing
        // content, which the rows show as 500 Kb, 1 Mb and 1.21 Mb (1234 / 1024 is about 1.205).
        long[] kb = {500, 1024, 1234};
        for (int i = 0; i < names.length; i++) {
            try (RandomAccessFile f = new RandomAccessFile(new File(folder, names[i]), "rw")) {
                f.setLength(kb[i] * 1024);
            }
        }
        // leaving the tab and coming back resumes the page again
        DashboardActivity.viewPager.setCurrentItem(3, false);
        idle(0);
        DashboardActivity.viewPager.setCurrentItem(1, false);
        // Waits for one row per file, so callers can index rows 0 to 2 at once.
        waitUntil(() -> DownloadListFragment.recyclerView.getChildCount() == names.length);
    }

    View openWithFiles(int position, int id) throws Exception {
        open();
        showFiles();
        return DownloadListFragment.recyclerView.getChildAt(position).findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    Intent clickedIntent(View view) {
        view.performClick();
        idle(0);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // what the latest click started; null means the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsNewestFirstWithSizesOrEmptyView() throws Exception {
        open();
        // Before any file exists, the empty layout shows and the list and progress bar are hidden.
        assertEquals(View.VISIBLE, DownloadListFragment.emptyLayout.getVisibility());
        assertEquals(View.GONE, DownloadListFragment.recyclerView.getVisibility());
        assertEquals(View.GONE, DownloadListFragment.progressBar.getVisibility());

        showFiles();
        assertEquals(View.GONE, DownloadListFragment.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, DownloadListFragment.recyclerView.getVisibility());
        String[] names = {NEW, MID, OLD};
        String[] sizes = {"1.21 Mb", "1 Mb", "500 Kb"};
        for (int i = 0; i < 3; i++) {
            View row = DownloadListFragment.recyclerView.getChildAt(i);
            // Rows show the full path, not just the file name.
            assertEquals(folder + "/" + names[i], text(row, R.id.txtFileName));
            assertEquals(sizes[i], text(row, R.id.txtVideoSize));
        }
    }

    @Test
    public void thumbnailAndPlayStartPlayerWithPath() throws Exception {
        // Row 0 is NEW and row 2 is OLD, so the thumbnail and the play button are checked on
        // different files.
        View thumbnail = openWithFiles(0, R.id.iv_image);
        View play = DownloadListFragment.recyclerView.getChildAt(2).findViewById(R.id.LyPlay);
        Intent first = clickedIntent(thumbnail);
        assertEquals(FullscreenVideoActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(folder + "/" + NEW, first.getStringExtra("videoUrl"));
        assertEquals(folder + "/" + OLD, clickedIntent(play).getStringExtra("videoUrl"));
    }

    @Test
    public void shareSendsContentUriTypedByPathOrAsksForInternet() throws Exception {
        View shareMp4 = openWithFiles(0, R.id.LyShare);
        View shareMp3 = DownloadListFragment.recyclerView.getChildAt(1).findViewById(R.id.LyShare);
        // Expected URI: the share provider's authority, a fixed folder path, then the file name.
        String content = "content://" + app.getString(R.string.share_provider) + "/external/DCIM/FacebookVideos/";
        Intent video = clickedIntent(shareMp4);
        assertEquals(Intent.ACTION_SEND, video.getAction());
        assertEquals("video/*", video.getType());
        assertEquals(Uri.parse(content + NEW), video.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(app.getString(R.string.shretext), video.getStringExtra(Intent.EXTRA_TEXT));
        Intent audio = clickedIntent(shareMp3);
        assertEquals("audio/*", audio.getType());
        assertEquals(Uri.parse(content + MID), audio.getParcelableExtra(Intent.EXTRA_STREAM));

        // Without a connection, the share button starts nothing and only shows a toast.
        offline();
        assertNull(clickedIntent(shareMp4));
        assertEquals(app.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
    }

    void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void whatsappShareGoesToWhatIsInstalled() throws Exception {
        View whatsapp = openWithFiles(0, R.id.LyWApp);
        String regular = app.getString(R.string.wa_re_package), business = app.getString(R.string.wa_bu_package);
        // With neither package installed, the button starts nothing and shows a toast.
        assertNull(clickedIntent(whatsapp));
        assertEquals(app.getString(R.string.whasntInstall), ShadowToast.getTextOfLatestToast());

        install(regular);
        // With only the regular package installed, the share goes straight to it.
        Intent direct = clickedIntent(whatsapp);
        assertEquals(regular, direct.getPackage());
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals("video/*", direct.getType());

        install(business);
        // With both packages installed, the tap shows a choice dialog instead. Picking an entry
        // starts the share to that package and closes the dialog, and a later tap asks again.
        assertNull(clickedIntent(whatsapp));
        Dialog choice = shownDialog();
        assertEquals(business, clickedIntent(choice.findViewById(R.id.lyWhatsappBusiness)).getPackage());
        assertFalse(choice.isShowing());
        assertNull(clickedIntent(whatsapp));
        assertEquals(regular, clickedIntent(shownDialog().findViewById(R.id.lyWhatsapp)).getPackage());

        shadowOf(app.getPackageManager()).deletePackage(regular);
        // Left with only the business package, the share goes straight to it.
        assertEquals(business, clickedIntent(whatsapp).getPackage());
    }

    @Test
    public void infoSheetShowsNamePathAndSize() throws Exception {
        openWithFiles(0, R.id.LyInfo).performClick();
        View sheet = shownDialog().getWindow().getDecorView();
        // name and path change only under /storage/emulated/0, so here both are the whole path
        assertEquals(folder + "/" + NEW, text(sheet, R.id.txtInfoName));
        assertEquals(folder + "/" + NEW, text(sheet, R.id.txtPath));
        assertEquals("1.21 Mb", text(sheet, R.id.txtSize));
    }

    @Test
    public void deleteAsksFirstThenDeletes() throws Exception {
        // Row 2 is OLD, the oldest file.
        View delete = openWithFiles(2, R.id.LyDelete);
        File file = new File(folder, OLD);
        MediaStoreFiles media = new MediaStoreFiles();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);

        delete.performClick();
        Dialog confirm = shownDialog();
        // Cancel closes the dialog and leaves the file in place.
        confirm.findViewById(R.id.lblDel_Cancel).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(file.exists());

        delete.performClick();
        confirm = shownDialog();
        confirm.findViewById(R.id.lblDel_Ok).performClick();
        idle(100);
        assertFalse(file.exists());
        // The provider received the file's canonical path as its selection argument.
        assertEquals(file.getCanonicalPath(), media.deleted);
        assertFalse(confirm.isShowing());
        assertEquals(app.getString(R.string.lbl_del_success), ShadowToast.getTextOfLatestToast());
        // The list reloads to the two remaining files, still newest first.
        waitUntil(() -> DownloadListFragment.recyclerView.getChildCount() == 2);
        assertEquals(folder + "/" + NEW, text(DownloadListFragment.recyclerView.getChildAt(0), R.id.txtFileName));
        assertEquals(folder + "/" + MID, text(DownloadListFragment.recyclerView.getChildAt(1), R.id.txtFileName));

        // Deletes the last row each time. The final delete skips the wait, and the folder and
        // empty-view checks that follow confirm the result.
        for (int left = 1; left >= 0; left--) {
            DownloadListFragment.recyclerView.getChildAt(left).findViewById(R.id.LyDelete).performClick();
            shownDialog().findViewById(R.id.lblDel_Ok).performClick();
            int rows = left;
            waitUntil(() -> rows == 0 || DownloadListFragment.recyclerView.getChildCount() == rows);
        }
        assertEquals(0, new File(folder).list().length);
        assertEquals(View.VISIBLE, DownloadListFragment.emptyLayout.getVisibility());
        assertEquals(View.GONE, DownloadListFragment.recyclerView.getVisibility());
        assertEquals(View.GONE, DownloadListFragment.progressBar.getVisibility());
    }
}
