package app.browser;

import android.content.Context;

import app.progress.BaseUrlTask;

/**
 * The context, link and flag go to the base class unchanged. The links it finds are stored in the
 * fragment, whose SizeFetchTask then closes the "Checking URL..." dialog and shows the options.
 */
public class UrlCheckTask extends BaseUrlTask {
    public final DownloadFragment owner;

    public UrlCheckTask(DownloadFragment owner, Context context, String link, boolean flag) {
        super(context, link, flag);
        this.owner = owner;
    }

    @Override
    protected void onLinksFound(String sdUrl, String hdUrl, String audioUrl) {
        owner.videoUrl = sdUrl;
        owner.hdVideoUrl = hdUrl;
        owner.audioUrl = audioUrl;
        owner.new SizeFetchTask().execute(sdUrl, hdUrl, audioUrl);
    }
}
