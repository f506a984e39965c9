package app.model.state;

/**
 * Process-wide download state; the HD save clears the flag once its download is queued.
 */
public class DownloadState {
    public static boolean active;
}
