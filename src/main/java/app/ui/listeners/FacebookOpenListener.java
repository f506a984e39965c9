/*
 * Opens one of two apps whose package names come from R.string.fb_regular and R.string.fb_lite.
 * When both are installed, it reuses the dialog_wh_share layout, relabels its texts, and makes
 * each row start an ACTION_VIEW intent limited to that package. When only one is installed, it
 * fetches that package's launch intent and finishes the dashboard. With neither installed it shows
 * a toast. Any exception from the outer flow is caught and dropped, so a failure there leaves the
 * screen unchanged with no message.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class FacebookOpenListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public FacebookOpenListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Both lookups run before any branch, so every tap checks afresh which packages are
            // installed.
            boolean isFbInstalled = AdHelper.isPackageInstalled(activity.context, activity.getResources().getString(R.string.fb_regular));
            boolean isFbLiteInstalled = AdHelper.isPackageInstalled(activity.context, activity.getResources().getString(R.string.fb_lite));
            // In this branch the dashboard stays open, unlike the single-app branches below, which
            // call finish after launching.
            if (isFbInstalled && isFbLiteInstalled) {
                final Dialog dialog = new Dialog(activity.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The shared layout is used as is, and the texts set below relabel it. Its
                // lyWhatsapp row maps to fb_regular and its lyWhatsappBusiness row to fb_lite.
                dialog.setContentView(R.layout.dialog_wh_share);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                ((TextView) dialog.findViewById(R.id.txtDialogVds)).setText("Choose Facebook");
                ((TextView) dialog.findViewById(R.id.txtWhatsappRegular)).setText("Facebook");
                ((TextView) dialog.findViewById(R.id.txtWhatsappBusiness)).setText("Facebook Lite");
                // Each row dismisses the dialog before launching, so the dialog is closed whether
                // or not the launch succeeds.
                dialog.findViewById(R.id.lyWhatsapp).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            // An ACTION_VIEW intent with only a package set and no data depends on
                            // that package having a matching activity; if none does, startActivity
                            // throws ActivityNotFoundException.
                            Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                            launchIntent.setPackage(activity.context.getResources().getString(R.string.fb_regular));
                            activity.startActivity(launchIntent);
                        } catch (ActivityNotFoundException e) {
                            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                            fallbackIntent.setPackage(activity.context.getResources().getString(R.string.fb_regular));
                            activity.startActivity(fallbackIntent);
                        }
                    }
                });
                dialog.findViewById(R.id.lyWhatsappBusiness).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                            launchIntent.setPackage(activity.context.getResources().getString(R.string.fb_lite));
                            activity.startActivity(launchIntent);
                        } catch (ActivityNotFoundException e2) {
                            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                            fallbackIntent.setPackage(activity.context.getResources().getString(R.string.fb_lite));
                            activity.startActivity(fallbackIntent);
                        }
                    }
                });
            } else if (isFbInstalled) {
                // getLaunchIntentForPackage returns the package's main launcher intent. It is
                // fetched by the package name read from resources, the same string used for the
                // installed check above.
                Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getResources().getString(R.string.fb_regular));
                activity.startActivity(launchIntent);
                // The dashboard finishes right after the launch, so it is removed from the back
                // stack.
                activity.finish();
            } else if (isFbLiteInstalled) {
                Intent launchIntent2 = activity.getPackageManager().getLaunchIntentForPackage(activity.getResources().getString(R.string.fb_lite));
                activity.startActivity(launchIntent2);
                activity.finish();
            } else {
                Toast.makeText(activity.context, activity.context.getResources().getString(R.string.fb_app_n_in_device), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e3) {
        }
    }
}
