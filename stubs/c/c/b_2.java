// Stand-in for the download library (shrunk name): listener for download progress.
package c.c;

public interface b_2 {
    /**
     * totalBytes is -1 when the server does not say the length.
     */
    void a(long bytesSoFar, long totalBytes);
}
