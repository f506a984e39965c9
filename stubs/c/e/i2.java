// Stand-in for the push SDK (shrunk name): the two callback interfaces the app implements.
package c.e;

public class i2 {

    public interface q {
    }

    public interface r {
    }
}
