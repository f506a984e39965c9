/*
 * Scans the download folder on a background thread and collects the full path of each entry into
 * the static filePaths list. On the UI thread, AsyncTask runs onPreExecute first, then
 * doInBackground, then onPostExecute. onPreExecute rebuilds progressItems with two labelled
 * entries, and onPostExecute sorts the collected paths. The lists and the finished flag are
 * static, so every task instance and any other code using this class share them.
 */
package app.download;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.download.model.NameValue;
import app.util.AdHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

//loads up the downloaded items
public class DownloadFragment extends Fragment {

    public static Activity activity;
    public static ArrayList<NameValue> progressItems;
    public static ArrayList<String> filePaths;
    public static boolean finished;
    private static DecimalFormat df = new DecimalFormat("0.00");

    public static class FileScanTask extends AsyncTask<Void, Boolean, Boolean> {
        @Override
        public Boolean doInBackground(final Void... params) {
            String filePath = AdHelper.getDownloadFolderPath(null);
            try {
                File fileDirectory = new File(filePath);
                if (fileDirectory.exists()) {
                    String[] files = fileDirectory.list();
                    Log.e("DownloadLink", "doInBackground: size:--" + files.length);

                    if (files.length > 0) {
                        for (String name : files) {
                            // The path is the directory path, a "/", then the entry name, so "/dl"
                            // and "a.mp4" give "/dl/a.mp4".
                            File file = new File(fileDirectory.getPath() + "/" + name);
                            // Paths are appended to whatever the shared list already holds; it is
                            // not cleared here.
                            filePaths.add(file.getPath());
                        }
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true whether or not the folder existed or the scan threw, so status carries
            // no outcome.
            return true;
        }

        @Override
        public void onPostExecute(final Boolean status) {
            try {
                if (filePaths.isEmpty()) filePaths = null;
                // Reverse natural string order puts "b.mp4" ahead of "a.mp4".
                Collections.sort(filePaths, Collections.<String>reverseOrder());
                Log.e("DownloadLink", "4444");
                // The static flag lets this branch run only while finished is false, and it is set
                // before leaving.
                if (!DownloadFragment.finished) {

                    DownloadFragment.finished = true;
                    // always fails here; the exception is caught below
                    throw null;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            try {
                // A fresh list replaces the shared one on each run, so entries from an earlier run
                // do not carry over.
                progressItems = new ArrayList<>();
                progressItems.add(new NameValue("Parsing", "", "parsing"));
                progressItems.add(new NameValue("Completed", "", "completed"));
            } catch (Exception e) {
            }
        }
    }
}
