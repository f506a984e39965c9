/*
 * Lists the files in the download folder, newest name first, with a spinner while loading and an
 * empty panel when there are none. onCreateView stores the host activity and the views in static
 * fields. onResume checks the folder and, if it has entries, gives filePaths a fresh list and
 * starts LoadFilesTask. The task fills that list on a worker thread, then on the main thread sorts
 * it and installs a new DownloadAdapter. Because the views are static, the task and showEmptyState
 * act on whichever fragment instance last ran onCreateView.
 */
package app.browser;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.download.list.DownloadAdapter;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.R;

public class DownloadListFragment extends Fragment {

    /**
     * Static so the static task and showEmptyState can reach the activity and views without a
     * fragment reference; all are assigned in onCreateView.
     */
    public static Activity activity;
    public static RecyclerView recyclerView;
    public static RelativeLayout emptyLayout;
    public static ProgressBar progressBar;
    public static ArrayList<String> filePaths;
    public static int adapterType = 0;
    /**
     * Replaced by a new adapter after every completed load.
     */
    public static DownloadAdapter adapter;

    public LinearLayoutManager layoutManager;

    public static class LoadFilesTask extends AsyncTask<Void, Void, Boolean> {
        // The list filePaths held when the task was made; a later reload's new list is not touched.
        public final ArrayList<String> paths = filePaths;

        @Override
        public void onPreExecute() {
            // Any exception here, such as progressBar not yet assigned, is ignored so the load
            // still runs.
            try {
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Runs on a worker thread and only appends to paths; views are touched in
            // onPostExecute. It returns true even when listing fails.
            String folderPath = AdHelper.getDownloadFolderPath(activity);
            try {
                File targetDirector = new File(folderPath);
                if (targetDirector.exists()) {
                    String[] files = targetDirector.list();
                    if (files != null && files.length > 0) {
                        for (String file : files) {
                            // Builds an absolute path from folder and entry name, e.g. folder
                            // "/x/Dl" and entry "a.mp4" give "/x/Dl/a.mp4"; every entry from
                            // list() is added, whatever its type.
                            File sampleVideo = new File(targetDirector.getPath()
                                    + "/" + file);
                            paths.add(sampleVideo.getPath());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean isLoaded) {
            try {
                progressBar.setVisibility(View.GONE);
                // Panel and list visibility follow whether the load found anything.
                if (paths.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                // Reverse string order on full paths, so for the fb_yyyyMMdd_HHmmss names the save
                // listeners write, a later timestamp sorts to the top.
                Collections.sort(paths, Collections.reverseOrder());
                adapter = new DownloadAdapter(activity, paths, 0);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_history, container, false);

        // Kept for doInBackground, which needs it to look up the folder path.
        activity = getActivity();

        recyclerView = rootView.findViewById(R.id.recyclerDownload);
        emptyLayout = rootView.findViewById(R.id.lyNoImage);
        progressBar = rootView.findViewById(R.id.progressBar_cyclic);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the spinner so it is not left visible if the fragment pauses while a load is
        // running.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        String folderPath = AdHelper.getDownloadFolderPath(activity);

        try {
            File targetDirector = new File(folderPath);
            if (targetDirector.exists()) {
                String[] files = targetDirector.list();
                // A load starts only when the folder exists and lists at least one entry; an
                // existing empty folder shows the empty panel, and a missing folder leaves the
                // views as they are.
                if (files != null && files.length > 0) {
                    // Reload the file list in the background
                    filePaths = new ArrayList<>();
                    if (filePaths.isEmpty()) {
                        new LoadFilesTask().execute();
                    }
                } else {
                    showEmptyState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs onCreateView to have run first, since both views are read from the static fields.
     */
    public static void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }
}
