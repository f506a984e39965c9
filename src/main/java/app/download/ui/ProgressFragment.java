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
 * Lists MainActivity.downloadItems. Each view creation builds a new adapter, so rows are bound
 * again and take over their queued requests.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            String mParam1 = this.getArguments().getString("param1");
            String mParam2 = this.getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        recyclerView = view.findViewById(R.id.recyclerParsing);
        Log.e(tag,"assignKeyGen: " );
        Log.e(tag,"assignKeyGen: size:--" + MainActivity.downloadItems.size());

        Log.e(tag, "initRecyclerViewItems: ");
        // The value of getActivity() becomes the adapter's activity, which it uses to inflate rows and read
        // the folder path.
        adapter = new DownloadAdapter(getActivity(), this.recyclerView);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setHasFixedSize(true);
        // The layout manager must be a LinearLayoutManager, because the adapter's
        // isPositionVisible casts it to one.
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(adapter);
        // Both branches run after the adapter is already attached above. When
        // hadDownloads is false, the same adapter is set a second time.
        if (!AdHelper.hadDownloads) {
            recyclerView.setAdapter(adapter);
        } else {
            // refresh the whole list
            adapter.notifyDataSetChanged();
        }
        Log.e(tag, "onCreateView: ");
        return view;
    }

    @Override
    public void onStart() {
        // Each lifecycle override calls the superclass method, then logs.
        super.onStart();
        Log.e(tag, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(tag, "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(tag, "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(tag, "onDestroy: ");
    }
}
