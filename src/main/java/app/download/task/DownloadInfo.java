/*
 * Describes one download by URL, target file and byte counts, which start at zero.
 */
package app.download.task;

import java.io.File;

public class DownloadInfo {
    public String url;
    public long downloadedBytes;
    public long totalBytes;
    public File file;

    public DownloadInfo(String url, String fileName, File file) {
        this.url = url;
        this.file = file;
    }
}
