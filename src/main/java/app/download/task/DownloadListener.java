/*
 * Callbacks for a download's lifecycle events, its errors as DownloadException, and its progress
 * counts.
 */
package app.download.task;

public interface DownloadListener {
    void onStart();
    void onPause();
    void onProgress(long fileSize, boolean isChunked);
    void onResume();
    void onError(DownloadException e);
    void onCancel();
    void onComplete();
    void onProgressUpdate(long read,long contentSize,int per);



}
