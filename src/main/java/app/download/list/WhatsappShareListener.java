/*
 * Sends one downloaded file to one of two apps whose package names come from
 * R.string.wa_re_package and R.string.wa_bu_package. With a network connection it checks which are
 * installed. If both are, it opens a chooser dialog; if one is, it goes straight to the matching
 * adapter method; if neither is, it shows a toast. The sending itself is done by
 * adapter.shareViaWhatsApp or adapter.shareViaWaBusiness.
 */
package app.download.list;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class WhatsappShareListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public WhatsappShareListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The network check comes first, so with no connection only the check-internet toast
        // shows, whatever is installed.
        if (AdHelper.isNetworkConnected(DownloadAdapter.activity)) {
            boolean isWbInstalled = AdHelper.isPackageInstalled(DownloadAdapter.activity, DownloadAdapter.activity.getResources().getString(R.string.wa_bu_package));
            boolean isWaInstalled = AdHelper.isPackageInstalled(DownloadAdapter.activity, DownloadAdapter.activity.getResources().getString(R.string.wa_re_package));
            // With both installed, each row of dialog_wh_share dismisses the dialog before calling
            // the adapter. Tapping outside cancels it with no share.
            if (isWbInstalled && isWaInstalled) {
                final Dialog dialog = new Dialog(DownloadAdapter.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_wh_share);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.findViewById(R.id.lyWhatsapp).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        adapter.shareViaWhatsApp(position);
                    }
                });
                dialog.findViewById(R.id.lyWhatsappBusiness).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        adapter.shareViaWaBusiness(position);
                    }
                });
            } else if (isWbInstalled) {
                // With only one package present, no dialog is shown and the share starts at once.
                adapter.shareViaWaBusiness(position);
            } else if (isWaInstalled) {
                adapter.shareViaWhatsApp(position);
            } else {
                Toast.makeText(DownloadAdapter.activity, DownloadAdapter.activity.getResources().getString(R.string.whasntInstall), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(DownloadAdapter.activity, DownloadAdapter.activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
