package app.download.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

/**
 * Lists MainActivity.downloadItems. Each view creation builds a new adapter, so rows are bound and
 * their requests submitted again.
 */
public class ProgressFragment extends Fragment {
    public String tag = "ProgressFragment";
    public RecyclerView recyclerView;
    public DownloadAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ProgressFragment() {
        super();
    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        if (this.g_3 != null) {
            String mParam1 = this.g_3.getString("param1");
            String mParam2 = this.g_3.getString("param2");
        }

    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        recyclerView = view.findViewById(R.id.recyclerParsing);
        Log.e(tag,"assignKeyGen: " );
        Log.e(tag,"assignKeyGen: size:--" + MainActivity.downloadItems.size());

        Log.e(tag, "initRecyclerViewItems: ");
        // The value of g() becomes the adapter's activity, which it uses to inflate rows and read
        // the folder path.
        adapter = new DownloadAdapter(g(), this.recyclerView);
        this.layoutManager = new LinearLayoutManager(g());
        this.recyclerView.setHasFixedSize(true);
        // The layout manager must be a LinearLayoutManager, because the adapter's
        // isPositionVisible casts it to one.
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(adapter);
        // Both branches run after the adapter is already attached above. When
        // storagePermissionAsked is false, the same adapter is set a second time.
        if (!AdHelper.storagePermissionAsked) {
            recyclerView.setAdapter(adapter);
        } else {
            // refresh the whole list
            adapter.a.b();
        }
        Log.e(tag, "onCreateView: ");
        return view;
    }

    @Override
    public void a0() {
        // Each lifecycle override sets E to true instead of calling the superclass method, then
        // logs.
        E = true;
        Log.e(tag, "onStart: ");
    }

    @Override
    public void Y() {
        E = true;
        Log.e(tag, "onResume: ");
    }

    @Override
    public void U() {
        E = true;
        Log.e(tag, "onPause: ");
    }

    @Override
    public void b0() {
        E = true;
        Log.e(tag, "onStop: ");
    }

    @Override
    public void M() {
        E = true;
        Log.e(tag, "onDestroy: ");
    }
}
