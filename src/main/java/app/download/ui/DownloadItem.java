/*
 * Holds a listed download's id, URL and name, which also serves as its file name.
 */
package app.download.ui;

public class DownloadItem {
    public int id;
    public String name;
    public String url;

    public DownloadItem(int id, String name, String size, String url, int status) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

}
