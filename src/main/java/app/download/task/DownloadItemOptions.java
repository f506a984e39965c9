package app.download.task;

/**
 * Options of a DownloadItem; it holds none yet.
 */
public class DownloadItemOptions {
}
