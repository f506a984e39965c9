// Stand-in for the download library (shrunk name): a download request and its state.
package c.c.n;

public class a_2 {
    /** The URL. */
    public String b;
    /** The target directory. */
    public String c_4;
    /** The target file name. */
    public String d_4;
    /** The sequence number from the queue counter. */
    public int e;
    public c.c.d_2 k;
    public c.c.b_2 l;
    public c.c.e m;
    public c.c.c_2 n;
    /** The request id (see b.u.z.i0). */
    public int o;
    public volatile c.c.h q = c.c.h.UNKNOWN;

    public a_2(d_2 builder) {
        this.b = builder.url;
        this.c_4 = builder.dirPath;
        this.d_4 = builder.fileName;
    }
}
