// Stand-in for the download library (shrunk name): listener called when a download starts or resumes.
package c.c;

public interface e {
    void a();
}
