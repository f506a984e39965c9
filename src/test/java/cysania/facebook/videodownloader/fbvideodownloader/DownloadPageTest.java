package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import app.browser.DownloadFragment;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class DownloadPageTest extends AppTest {

    public String page(boolean withHd) {
        String sd = server.serve("/sd.mp4", new byte[2_000_000]);
        String hd = server.serve("/hd.mp4", new byte[3 * 1024 * 1024]);
        String audio = server.serve("/a.mp4", new byte[500 * 1024]);
        String body = "{\"sd_src\":\"" + sd.replace("/", "\\/") + "\","
                + (withHd ? "\"hd_src\":\"" + hd.replace("/", "\\/") + "\"," : "\"hd_src\":null,")
                + (withHd ? "\"dash\":\"\\u003CRepresentation mimeType=\\\"audio\\/mp4\\\">\\u003CBaseURL>"
                + audio.replace("/", "\\/") + "?a=1&amp;b=2\\u003C\\/BaseURL>\"" : "\"x\":1") + "}";
        return server.serve("/video", body) + "?u=https://www.facebook.com/watch/?v=1";
    }

    public Dialog pasteAndCheck(String link) {
        DashboardActivity activity = startDashboard();
        DownloadFragment fragment = fragment(activity, DownloadFragment.class);
        DownloadFragment.linkInput.setText(link);
        fragment.downloaderLayout.performClick();
        waitUntil(() -> shownDialog() != null && shownDialog().findViewById(R.id.lySdVideo) != null);
        return shownDialog();
    }

    @Test
    public void validLinkShowsOptionsWithSizes() {
        Dialog dialog = pasteAndCheck(page(true));
        assertEquals("(1.91 MB)", ((TextView) dialog.findViewById(R.id.lblSdSize)).getText().toString());
        assertEquals("(3 MB)", ((TextView) dialog.findViewById(R.id.lblHdSize)).getText().toString());
        assertEquals("(500 KB)", ((TextView) dialog.findViewById(R.id.lblAudioSize)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyMp3Download).getVisibility());
    }
}
