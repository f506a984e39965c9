package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cysania.facebook.videodownloader.fbvideodownloader.R;

/**
 * Shows the fragment_completed layout and keeps no state of its own.
 */
public class CompletedFragment extends Fragment {

    public CompletedFragment() {

    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        // the argument values are read but not used
        if (this.g_3 != null) {
            this.g_3.getString("param1");
            this.g_3.getString("param2");
        }

    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_completed, container, false);
        return view;
    }

}
