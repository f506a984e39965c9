// Stand-in for the download library's entry points (shrunk name): request id, status and resume.
package b.u;

import java.io.File;

public class z {

    /** The same url, directory and file name always give the same id. */
    public static int i0(String url, String dirPath, String fileName) {
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    /** The status of the request under id, or UNKNOWN if the queue holds none. */
    public static c.c.h b0(int id) {
        c.c.n.a_2 request = c.c.m.b_2.a().a.get(id);
        if (request == null || request.q == null) {
            return c.c.h.UNKNOWN;
        }
        return request.q;
    }

    /** Resumes the request under id if it is paused; otherwise does nothing. */
    public static void T0(int id) {
        c.c.n.a_2 request = c.c.m.b_2.a().a.get(id);
        if (request != null && request.q == c.c.h.PAUSED) {
            request.q = c.c.h.QUEUED;
            c.c.i.a_2.a().a.a.submit(new c.c.m.c_2(request));
        }
    }
}
