package app.download.list;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.browser.DownloadListFragment;
import app.download.DownloadFragment;
import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class DeleteConfirmListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;
    public final Dialog dialog;

    /**
     * Instantiates a new Delete confirm listener.
     *
     * @param adapter  the adapter
     * @param position the position
     * @param dialog   the dialog
     */
    public DeleteConfirmListener(DownloadAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        File file = new File(adapter.filePaths.get(position));
        // If the file is already gone, nothing is deleted, but the success toast and the rescan
        // below still run.
        if (file.exists()) {
            file.delete();
            // Remove the entry from the media store, trying the absolute path if the canonical one matched nothing
            ContentResolver contentResolver = DownloadAdapter.activity.getContentResolver();
            String canonicalPath;
            // The canonical path resolves symbolic links; if resolving fails, the absolute path is
            // used instead.
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            Uri contentUri = MediaStore.Files.getContentUri("external");
            if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
                String absolutePath = file.getAbsolutePath();
                // The second delete runs only when the paths differ, since the same path already
                // matched no row.
                if (!absolutePath.equals(canonicalPath)) {
                    contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
                }
            }
            new Intent().putExtra("position", position);
        }
        // Shown whenever OK is pressed, whether or not a file was removed.
        Toast.makeText(DownloadAdapter.activity, DownloadAdapter.activity.getResources().getString(R.string.lbl_del_success), Toast.LENGTH_SHORT).show();
        final String filepath = AdHelper.getDownloadFolderPath(DownloadAdapter.activity);
        try {
            File f = new File(filepath);
            if (f.exists()) {
                // Resets the finished flag and reloads the Downloads list as its onResume does:
                // LoadFilesTask while the folder still lists an entry, else the empty view.
                DownloadFragment.finished = false;
                String[] s = f.list();
                if (s != null && s.length > 0) {
                    DownloadListFragment.filePaths = new ArrayList<>();
                    if (DownloadListFragment.filePaths.isEmpty()) {
                        new DownloadListFragment.LoadFilesTask().execute();
                    }
                } else {
                    DownloadListFragment.showEmptyState();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Dismissed last; exceptions from the rescan are caught above, so this line always runs.
        dialog.dismiss();
    }
}
