/*
 * Opens a confirmation dialog for deleting one row of the download list and wires its two buttons.
 * The OK button gets a DeleteConfirmListener holding the same adapter, position and dialog, which
 * removes the file and closes the dialog. The cancel button gets a DialogCancelListener that only
 * dismisses it.
 */
package app.download.list;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class DeleteDialogListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    /**
     * Instantiates a new Delete dialog listener.
     *
     * @param adapter  the adapter
     * @param position the position
     */
    public DeleteDialogListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(DownloadAdapter.activity, R.style.Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Each tap builds a new dialog with its own confirm listener, so the position it acts on
        // and the dialog it closes are fixed when the delete control is tapped.
        dialog.findViewById(R.id.lblDel_Ok).setOnClickListener(new DeleteConfirmListener(adapter, position, dialog));
        dialog.findViewById(R.id.lblDel_Cancel).setOnClickListener(new DialogCancelListener(adapter, dialog));
    }
}
