// Stand-in for the download library (shrunk name): listener called when a download pauses.
package c.c;

public interface c_2 {
    void a();
}
