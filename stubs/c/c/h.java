// Stand-in for the download library (shrunk name): the status of a download request.
package c.c;

public enum h {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
