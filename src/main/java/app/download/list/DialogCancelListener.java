package app.download.list;

import android.app.Dialog;
import android.view.View;

/**
 * The adapter argument is not stored, and a click only dismisses the dialog.
 */
public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Instantiates a new Dialog cancel listener.
     *
     * @param adapter the adapter
     * @param dialog  the dialog
     */
    public DialogCancelListener(DownloadAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
