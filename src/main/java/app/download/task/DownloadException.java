/*
 * Checked exception carrying an integer errorCode with a message, a cause, or both; each
 * constructor passes those to Exception and then stores the code.
 */
package app.download.task;

public class DownloadException extends Exception {
    public int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);

        this.errorCode = errorCode;
    }

    public DownloadException(int errorCode, Throwable throwable) {
        super(throwable);

        this.errorCode = errorCode;
    }

    public DownloadException(int errorCode, String message, Throwable throwable) {
        super(message, throwable);

        this.errorCode = errorCode;
    }
}
