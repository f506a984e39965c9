// Stand-in for the download library (shrunk name): holder of the download thread pool.
package c.c.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public final ExecutorService a = Executors.newFixedThreadPool(3);
}
