/*
 * Shares one downloaded file through an ACTION_SEND intent, but only when AdHelper reports a
 * network connection; otherwise it shows the check-internet toast. On API 26 and later the file is
 * exposed as a FileProvider content URI under the authority from R.string.share_provider and sent
 * straight to startActivity. On older versions the raw path is parsed as a URI and wrapped in a
 * chooser.
 */
package app.download.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class ShareVideoListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    /**
     * Instantiates a new Share video listener.
     *
     * @param adapter  the adapter
     * @param position the position
     */
    public ShareVideoListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AdHelper.isNetworkConnected(DownloadAdapter.activity)) {
            // Build.VERSION_CODES.O is API level 26; devices below it take the raw-path branch
            // further down.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final File file = new File(adapter.filePaths.get(position));
                try {
                    Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                    intentShareFile.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; the catch below only logs it, so no share sheet
                    // opens.
                    Uri fileUri = FileProvider.getUriForFile(DownloadAdapter.activity, DownloadAdapter.activity.getResources().getString(R.string.share_provider), file);
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, fileUri);
                    intentShareFile.putExtra(Intent.EXTRA_TEXT, DownloadAdapter.activity.getString(R.string.shretext));
                    if (adapter.filePaths.get(position).contains("mp3")) {
                        intentShareFile.setType("audio/*");
                    } else if (adapter.filePaths.get(position).contains("mp4")) {
                        intentShareFile.setType("video/*");
                    }
                    DownloadAdapter.activity.startActivity(intentShareFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                if (adapter.filePaths.get(position).contains("mp3")) {
                    sendIntent.setType("audio/*");
                } else if (adapter.filePaths.get(position).contains("mp4")) {
                    sendIntent.setType("video/*");
                }
                // Uri.parse on a bare path such as one starting with a slash yields a URI with no
                // scheme; the receiving app gets that path as is.
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(adapter.filePaths.get(position)));
                sendIntent.putExtra(Intent.EXTRA_TEXT, DownloadAdapter.activity.getResources().getString(R.string.shretext));
                DownloadAdapter.activity.startActivity(Intent.createChooser(sendIntent, "Share msg via.."));
            }
            // Returning here keeps the no-network toast below from showing after a share was
            // started.
            return;
        }
        Toast.makeText(DownloadAdapter.activity, DownloadAdapter.activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
    }
}
