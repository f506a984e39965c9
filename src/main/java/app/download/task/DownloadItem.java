/*
 * Holds a download's title, target file and description, each set from the constructor and public
 * for later change.
 */
package app.download.task;

import java.io.File;

public class DownloadItem {
    public String title;
    public File file;
    public CharSequence description;

    public DownloadItem(String title, File file, CharSequence description, CharSequence contentFileName, boolean needsMediaScanner, DownloadItemOptions options) {
        this.title = title;
        this.file = file;
        this.description = description;
    }
}
