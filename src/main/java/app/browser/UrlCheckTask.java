package app.browser;

import android.content.Context;

import app.progress.BaseUrlTask;

/**
 * Adds only a reference to the fragment. The context, link and flag go to the base class
 * unchanged.
 */
public class UrlCheckTask extends BaseUrlTask {
    public final DownloadFragment owner;

    public UrlCheckTask(DownloadFragment owner, Context context, String str, boolean z) {
        super(context, str, z);
        this.owner = owner;
    }
}
