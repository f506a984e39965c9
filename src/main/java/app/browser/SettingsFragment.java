/*
 * Settings screen whose rows open other app pages, a disclaimer, a feedback mail, the tutorial
 * video, a help sheet, logout, more apps, the policy, rating and sharing. onCreateView inflates
 * the layout, binds each row, sends all their clicks to this fragment's onClick and opens the
 * preferences file. onClick switches on the clicked view id; most rows that go online first check
 * AdHelper.isNetworkConnected and otherwise show the check_internet toast. Logout also drives
 * BrowseFragment's static views, so that fragment must have created them before.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.R;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DisclaimerActivity;
import cysania.facebook.videodownloader.fbvideodownloader.activity.PolicyActivity;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    public RelativeLayout appOneLayout;
    public RelativeLayout appTwoLayout;
    /**
     * Also read by HelpTubeClickListener to open the tutorial video.
     */
    public Activity activity;
    public RelativeLayout logoutLayout;
    public RelativeLayout helpUsLayout;
    public RelativeLayout helpTubeLayout;
    public RelativeLayout rateLayout;
    public RelativeLayout disclaimerLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout moreAppsLayout;
    public RelativeLayout policyLayout;
    public RelativeLayout sharesLayout;

    public SharedPreferences preferences;
    /**
     * Created here and replaced with a fresh editor on logout before writing.
     */
    public SharedPreferences.Editor preferencesEditor;
    public TextView versionLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_settings, container, false);

        activity = getActivity();
        appOneLayout = rootView.findViewById(R.id.lyApp1);
        appTwoLayout = rootView.findViewById(R.id.lyApp2);
        helpUsLayout = rootView.findViewById(R.id.lyHelpus);
        helpTubeLayout = rootView.findViewById(R.id.lyHelpTube);
        rateLayout = rootView.findViewById(R.id.lyRateMain);
        feedbackLayout = rootView.findViewById(R.id.lyFeedbackMain);
        logoutLayout = rootView.findViewById(R.id.lyLogout);
        sharesLayout = rootView.findViewById(R.id.lyShares);
        moreAppsLayout = rootView.findViewById(R.id.lyMoreApps);
        policyLayout = rootView.findViewById(R.id.lyPolicyMain);
        disclaimerLayout = rootView.findViewById(R.id.lyDiscalmi);
        // Only found; no listener is attached to it.
        RelativeLayout versionLayout = rootView.findViewById(R.id.lyVersions);
        versionLabel = rootView.findViewById(R.id.lblVersion);

        // All eleven rows share this fragment as listener, and onClick has one case per row id.
        appOneLayout.setOnClickListener(this);
        appTwoLayout.setOnClickListener(this);
        helpUsLayout.setOnClickListener(this);
        helpTubeLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        sharesLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        disclaimerLayout.setOnClickListener(this);

        // Private preferences file that the logout case writes to.
        preferences = activity.getSharedPreferences(
                "FbDwonloaderPrefs", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // Fixed text; the feedback mail body repeats the same version.
        versionLabel.setText("Version 1.0.9");

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first app page is opened only while a network is available.
            case R.id.lyApp1:
                if (AdHelper.isNetworkConnected(activity)) {
                    AdHelper.openUrl(activity, activity.getResources().getString(R.string.appurl1));
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.check_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.lyApp2:
                if (AdHelper.isNetworkConnected(activity)) {
                    AdHelper.openUrl(activity, activity.getResources().getString(R.string.appurl2));
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.check_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.lyDiscalmi:
                // Opens without a network check, unlike the policy row.
                Intent license = new Intent(activity, DisclaimerActivity.class);
                startActivity(license);
                break;

            case R.id.lyFeedbackMain:
                if (AdHelper.isNetworkConnected(activity)) {
                    // Device details appended to the feedback mail
                    String model = Build.MODEL;
                    String manufacturer = Build.MANUFACTURER;
                    // Build.VERSION.SDK holds the API level as a string.
                    String sdkVersion = Build.VERSION.SDK;
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getMetrics(metrics);
                    // Width and height in pixels joined by "*", e.g. "1080*2340".
                    String screenSize = metrics.widthPixels + "*" + metrics.heightPixels;
                    StringBuilder buffer = new StringBuilder()
                            .append("\n-------------------------------------------\n")
                            .append("This Information to get more idea about your problem/suggestion\n")
                            .append("-------------------------------------------\n")
                            .append("App Name:- " + activity.getResources().getString(R.string.app_name) + "\n")
                            .append("Package:- " + activity.getPackageName() + "\n")
                            .append("Version:- 1.0.9\n")
                            .append("Model:- " + model + "\n")
                            .append("Comapny:- " + manufacturer + "\n")
                            .append("Android Version:- " + sdkVersion + "\n")
                            .append("Screen Size:- " + screenSize + "\n")
                            .append("-------------------------------------------");
                    // Any exception while building or starting the mail is only logged.
                    try {
                        if (AdHelper.isNetworkConnected(activity)) {
                            // SENDTO with a mailto URI addressed to developer_email, so only mail
                            // apps should offer to handle it; the subject names the app and the
                            // body is the device block above.
                            Intent email = new Intent(
                                    "android.intent.action.SENDTO",
                                    Uri.fromParts(
                                            "mailto",
                                            activity.getResources().getString(R.string.developer_email), null));
                            // The two flags are distinct single bits, so adding them equals OR-ing
                            // them.
                            email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            email.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    "Feedback : " + activity.getResources().getString(R.string.app_name));
                            email.putExtra(Intent.EXTRA_TEXT, buffer.toString());
                            activity.startActivity(Intent.createChooser(email, "Send email..."));
                        } else {
                            Toast.makeText(activity,
                                    activity.getResources().getString(R.string.check_internet),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.check_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // Opens the tutorial directly, while the help row shows a sheet whose button leads to
            // the same video.
            case R.id.lyHelpTube:
                AdHelper.openTutorialVideo(activity);
                break;

            case R.id.lyHelpus:
                // Inflated without a parent because the dialog supplies its own container.
                View view = LayoutInflater.from(activity).inflate(
                        R.layout.dialog_help, null);
                Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheet);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                // A full-width sheet sized to its content, at the bottom.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                // The dialog's findViewById searches the content view set above, so the button is
                // found after show.
                dialog.findViewById(R.id.LyClickTubeVideo)
                        .setOnClickListener(new HelpTubeClickListener(this, dialog));
                break;

            case R.id.lyLogout:
                // createInstance must run before the getInstance call further down, which
                // otherwise throws.
                CookieSyncManager.createInstance(activity);
                CookieManager cookieManager = CookieManager.getInstance();
                // Removes every WebView cookie, ending the signed-in web session.
                cookieManager.removeAllCookie();
                AdHelper.loggedOut = true;
                preferencesEditor = preferences.edit();
                // commit writes synchronously, so the value is stored before the browse views
                // change.
                preferencesEditor.putInt("FBDownloadDialogShow", 99);
                preferencesEditor.commit();
                // Reloads the start page in BrowseFragment's shared web view and swaps it and the
                // hint for the button and ads layouts.
                BrowseFragment.webView.loadUrl("https://m.facebook.com/");
                BrowseFragment.webView.setVisibility(View.GONE);
                BrowseFragment.hintLayout.setVisibility(View.GONE);
                BrowseFragment.buttonLayout.setVisibility(View.VISIBLE);
                BrowseFragment.adsLayout.setVisibility(View.VISIBLE);
                CookieSyncManager.getInstance().resetSync();
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.lbl_fb_logout_success),
                        Toast.LENGTH_SHORT).show();
                break;

            case R.id.lyMoreApps:
                if (AdHelper.isNetworkConnected(activity)) {
                    try {
                        if (AdHelper.isNetworkConnected(activity)) {
                            try {
                                // Opens appMoreurl in a new document task; if no app handles it,
                                // the catch tries the same intent again, and a second failure
                                // reaches the outer catch, which only logs it.
                                Intent moreApps = new Intent("android.intent.action.VIEW",
                                        Uri.parse(activity.getResources().getString(R.string.appMoreurl)));
                                moreApps.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                activity.startActivity(moreApps);
                            } catch (ActivityNotFoundException e) {
                                Intent moreApps = new Intent("android.intent.action.VIEW",
                                        Uri.parse(activity.getResources().getString(R.string.appMoreurl)));
                                moreApps.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                activity.startActivity(moreApps);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.check_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.lyPolicyMain:
                if (AdHelper.isNetworkConnected(activity)) {
                    Intent startWeb = new Intent(activity, PolicyActivity.class);
                    startActivity(startWeb);
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.check_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.lyRateMain:
                if (AdHelper.isNetworkConnected(activity)) {
                    // The rating dialog is shown only while connected.
                    AdHelper.showRatingDialog(activity);
                } else {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.check_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.lyShares:
                // Sharing needs no network check.
                AdHelper.shareApp(activity);
                break;
        }

    }
}
