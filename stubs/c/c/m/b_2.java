// Stand-in for the download library (shrunk name): the queue of download requests.
package c.c.m;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** Request id to request. */
    public final Map<Integer, c.c.n.a_2> a = new ConcurrentHashMap<>();
    /** Sequence counter. */
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return INSTANCE;
    }
}
