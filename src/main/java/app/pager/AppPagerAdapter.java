package app.pager;

import android.content.Context;

import b.k.a.j;
import b.k.a.q;

public class AppPagerAdapter extends q {
    /**
     * Overwritten by every constructor call, so it holds the latest context.
     */
    public static Context context;

    public AppPagerAdapter(j fm, Context ctx) {
        super(fm);
        context = ctx;
    }
}
