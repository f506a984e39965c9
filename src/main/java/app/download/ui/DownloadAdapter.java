/*
 * Binds each entry of MainActivity.downloadItems to a row and, while binding, makes sure a
 * download request exists for it. A bind either adopts the request already queued under the same
 * key by moving its four callbacks onto this adapter and position, or registers a new one and
 * submits it to an executor. The callbacks later find their row through isPositionVisible and
 * getViewHolder, so only on-screen rows change, and formatSize renders their byte counts.
 */
package app.download.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AdHelper;

import b.u.z;

import java.io.File;
import java.util.Locale;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public String folderPath;
    public RecyclerView recyclerView;

    public DownloadAdapter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        // The folder is looked up once here and reused for every row's request.
        this.folderPath = AdHelper.getDownloadFolderPath(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createProgressView(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item clicks do nothing
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder() always builds a ViewHolder.
        ViewHolder holderCast = ((ViewHolder) holder);
        // The name is both the row label and, below, the file name inside the download folder.
        holderCast.nameText.setText(MainActivity.downloadItems.get(position).name);
        String url = MainActivity.downloadItems.get(position).url;
        String dirPath = folderPath;
        String fileName = MainActivity.downloadItems.get(position).name;
        // Every bind builds a request for this position; it is submitted only when its file is not
        // queued yet or its download failed. The item name is also used as the file name.
        c.c.n.d_2 builder = new c.c.n.d_2(url, dirPath, fileName);
        c.c.n.a_2 request = new c.c.n.a_2(builder);
        // Each listener captures this adapter and position, which is how it later locates the row.
        request.m = new ItemListener(this, position);
        request.n = new ResumeListener(this, position);
        request.k = new CancelClickListener(this, position);
        request.l = new ProgressClickListener(this, position);
        // register the request in the queue and submit it for execution
        request.o = z.i0(request.b, request.c_4, request.d_4);
        c.c.m.b_2 queue = c.c.m.b_2.a();
        // request.o is the lookup key, so a match means a request for the same key was queued
        // earlier, by this or an earlier adapter.
        final c.c.n.a_2 queued = queue.a.get(request.o);
        if (queued != null && queued.q != c.c.h.FAILED) {
            // A row bound again, on scrolling or a new list, takes over the listeners of the request
            // already queued for its file and shows its state; the file is not downloaded twice.
            queued.m = request.m;
            queued.n = request.n;
            queued.k = request.k;
            queued.l = request.l;
            final File file = new File(dirPath, fileName);
            // Posting defers the callbacks until after this bind returns, so their row lookup runs
            // once the bind is done.
            holderCast.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // A paused request gets the play button through n; any other state gets the
                    // pause button through m.
                    if (queued.q == c.c.h.PAUSED) queued.n.a(); else queued.m.a();
                    // A completed file reports its length as both values, so the bar shows 100 and
                    // the text shows two equal sizes.
                    if (queued.q == c.c.h.COMPLETED) queued.l.a(file.length(), file.length());
                }
            });
            return;
        }
        // New requests, and failed ones being retried, replace any entry under this key.
        queue.a.put(request.o, request);
        request.q = c.c.h.QUEUED;
        request.e = queue.b.incrementAndGet();
        ((c.c.i.b_2) c.c.i.a_2.a().a).a.submit(new c.c.m.c_2(request));
    }

    @Override
    public int getItemCount() {
        return MainActivity.downloadItems.size();
    }

    public static ViewHolder getViewHolder(DownloadAdapter adapter, int position) {
        return ((ViewHolder) adapter.recyclerView.findViewHolderForLayoutPosition(position));
    }

    /**
     * Both ends are inclusive: with rows 3 to 7 visible, 7 counts and 8 does not. With nothing
     * laid out both ends are -1, so no valid position matches.
     */
    public static boolean isPositionVisible(DownloadAdapter adapter, int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        return firstItem <= position && position <= lastItem;
    }
    public static String formatSize(long size) {
        // Divides by 1048576 as a double, so 1572864 bytes gives "1.50 Mb"; the English locale
        // keeps the decimal separator a period.
        return String.format(Locale.ENGLISH, "%.2f Mb", size / (1024 * 1024.0));
    }


    /**
     * Holds the row widgets the request callbacks change: name, button, size text and progress
     * bar.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView reloadButton;
        public TextView sizeText;
        public ProgressBar progressBar;



        public ViewHolder(View itemView) {
            super(itemView);
            ImageView icon = itemView.findViewById(R.id.ivIcon);
            this.nameText = itemView.findViewById(R.id.tvName);
            this.reloadButton = itemView.findViewById(R.id.imgReload);
            sizeText = itemView.findViewById(R.id.tvDownloadPerSize);
            ImageView share = itemView.findViewById(R.id.imgShare);
            this.progressBar = itemView.findViewById(R.id.progressBar);

        }
    }

    private ViewHolder createProgressView(ViewGroup view) {
        View progressView = LayoutInflater.from(this.activity)
                .inflate(R.layout.item_app, view, false);
        return new ViewHolder(progressView);
    }

}
