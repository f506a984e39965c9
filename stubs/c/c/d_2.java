// Stand-in for the download library (shrunk name): listener for a cancelled download (never called).
package c.c;

public interface d_2 {
}
