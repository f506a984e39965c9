/*
 * Inflates the fragment_completed layout as a fragment's view, with no added views, listeners or
 * state; MainActivity creates a new one each time its navigation item is selected.
 */
package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class CompletedFragment extends Fragment {

    /**
     * The empty public no-argument constructor lets the framework recreate the fragment.
     */
    public CompletedFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the argument values are read but not used
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the framework.
        View view = inflater.inflate(R.layout.fragment_completed, container, false);
        return view;
    }

}
