/*
 * Binds a list of downloaded file paths to RecyclerView rows, each showing a thumbnail, the file
 * name, its size in Kb or Mb, and six tappable areas. onCreateViewHolder inflates one row layout
 * and DownloadViewHolder looks its views up once; onBindViewHolder then fills them for a position
 * and attaches listeners that receive this adapter and that position. Whether a path contains
 * "mp3" or "mp4" decides both the thumbnail and the MIME type set by the two share methods. The
 * activity sits in a static field that the constructor sets and that Glide loads, resource lookups
 * and share intents all read.
 */
package app.download.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class DownloadAdapter extends RecyclerView.Adapter {

    /**
     * Static, so each new adapter replaces the activity used by every instance, including the
     * share methods of adapters made earlier.
     */
    public static Activity activity;
    public View itemView;
    public ArrayList<String> filePaths;

    /**
     * Keeps the caller's list by reference, so later changes to it show up on the next bind;
     * getItemCount reads its size directly.
     */
    public DownloadAdapter(Activity a, ArrayList<String> paths, int progressBarId) {
        this.filePaths = paths;
        activity = a;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Create a new view
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_download_item, parent, false);
        return new DownloadViewHolder(itemView);
    }

    /**
     * Runs for every row that comes into view, so each step here repeats on scrolling; a recycled
     * holder gets new text and new listeners each time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder object, final int position) {
        final DownloadViewHolder holder = (DownloadViewHolder) object;

        // Matches anywhere in the path and is tested before "mp4", so a path holding both
        // substrings gets the song icon; a path holding neither starts no load and leaves the
        // ImageView as it was.
        if (filePaths.get(position).contains("mp3")) {
            // Glide's checkNotNull throws a NullPointerException with this message if the static
            // activity is null.
            Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.with(activity);
            Integer resourceId = R.drawable.ic_song;
            RequestBuilder<Drawable> glideRequest = requestManager.load(resourceId);
            glideRequest.into(holder.thumbnail);
        } else if (filePaths.get(position).contains("mp4")) {
            Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestBuilder<Drawable> glideRequest = Glide.with(activity).asDrawable();
            // Loads from the local file path, so Glide draws a still frame taken from the video
            // itself.
            glideRequest = glideRequest.load(filePaths.get(position));
            glideRequest.into(holder.thumbnail);
        }
        // Only this fixed folder prefix is removed; a file stored anywhere else shows its full
        // path.
        holder.fileName.setText(
                filePaths
                        .get(position)
                        .replace("/storage/emulated/0/DCIM/FacebookVideos/", "")
        );



        // Divided as a double, so the fraction stays. For example, 1536 bytes gives 1.5, shown as
        // "1.5 Kb".
        double size = new File(filePaths.get(position)).length() / 1024.0;
        // size is in kilobytes, so dividing again gives megabytes. For example, 2621440 bytes
        // gives 2560.0, and 2560.0 / 1024 = 2.5 is at least 1, so the text is "2.5 Mb";
        // DecimalFormat "##.##" keeps at most two decimals.
        String out;
        if ((size / 1024) >= 1)
            out = new DecimalFormat("##.##").format(size / 1024) + " Mb";
        else
            out = new DecimalFormat("##.##").format(size) + " Kb";
        holder.fileSize.setText(out);

        // New listeners replace the old ones on every bind, and each captures the position passed
        // in at that bind.
        holder.shareLayout.setOnClickListener(new ShareVideoListener(this,position));
        holder.whatsAppLayout.setOnClickListener(new WhatsappShareListener(this,position));
        holder.infoLayout.setOnClickListener(new VideoInfoListener(this,position));
        holder.thumbnail.setOnClickListener(new FullscreenPlayListener(this,position));
        holder.playLayout.setOnClickListener(new FullscreenPlayClickListener(this,position));
        holder.deleteLayout.setOnClickListener(new DeleteDialogListener(this,position));



    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so the list must not be null when the RecyclerView asks for
        // it.
        return this.filePaths.size();
    }

    /**
     * From Android O up, the file is shared as a FileProvider content URI and failures are only
     * logged. Below O, the same URI goes through a chooser and nothing is caught.
     */
    public void shareViaWhatsApp(int position){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            File videoFileToShare = new File(filePaths.get(position));
            try {
                Intent shareViaWhatsAppIntent = new Intent(Intent.ACTION_SEND);
                // setFlags replaces any earlier flags, leaving only the write grant on the shared
                // URI.
                shareViaWhatsAppIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareViaWhatsAppIntent.setPackage(activity.getResources().getString(R.string.wa_re_package));
                // The authority comes from R.string.share_provider and must match a FileProvider
                // declared for the app, otherwise getUriForFile throws and the catch below only
                // prints the trace.
                shareViaWhatsAppIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity, activity.getResources().getString(R.string.share_provider),videoFileToShare));
                shareViaWhatsAppIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.shretext));

                // With neither substring in the path, no MIME type is set before the intent
                // starts.
                if (filePaths.get(position).contains("mp3")) {
                    shareViaWhatsAppIntent.setType("audio/*");
                } else if (filePaths.get(position).contains("mp4")) {
                    shareViaWhatsAppIntent.setType("video/*");
                }
                activity.startActivity(shareViaWhatsAppIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);

            if (filePaths.get(position).contains("mp3")) {
                whatsappIntent.setType("audio/*");
            } else if (filePaths.get(position).contains("mp4")) {
                whatsappIntent.setType("video/*");
            }

            // Here no URI grant flag is set; the intent is wrapped in a chooser instead of being
            // started directly.
            whatsappIntent.setPackage(activity.getResources().getString(R.string.wa_re_package));
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getResources().getString(R.string.share_provider), new File(filePaths.get(position))));
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.shretext));

            activity.startActivity(Intent.createChooser(whatsappIntent, "Share msg via.."));
        }
    }

    /**
     * Same flow as shareViaWhatsApp, step for step, except that the target package comes from
     * R.string.wa_bu_package.
     */
    public void shareViaWaBusiness(int position){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                File videoFileToShare = new File(filePaths.get(position));
                try {
                    Intent shareViaWhatsAppIntent = new Intent(Intent.ACTION_SEND);
                    shareViaWhatsAppIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareViaWhatsAppIntent.setPackage(activity.getResources().getString(R.string.wa_bu_package));
                    shareViaWhatsAppIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity, activity.getResources().getString(R.string.share_provider),videoFileToShare));
                    shareViaWhatsAppIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.shretext));

                    if (filePaths.get(position).contains("mp3")) {
                        shareViaWhatsAppIntent.setType("audio/*");
                    } else if (filePaths.get(position).contains("mp4")) {
                        shareViaWhatsAppIntent.setType("video/*");
                    }
                    activity.startActivity(shareViaWhatsAppIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);

                if (filePaths.get(position).contains("mp3")) {
                    whatsappIntent.setType("audio/*");
                } else if (filePaths.get(position).contains("mp4")) {
                    whatsappIntent.setType("video/*");
                }

                whatsappIntent.setPackage(activity.getResources().getString(R.string.wa_bu_package));
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getResources().getString(R.string.share_provider), new File(filePaths.get(position))));
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.shretext));

                activity.startActivity(Intent.createChooser(whatsappIntent, "Share msg via.."));
            }

    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its view lookups run once per
     * inflated row and binds reuse the fields.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        //RecyclerView item view
        public ImageView thumbnail;
        public TextView fileName, fileSize;
        public RelativeLayout deleteLayout, infoLayout, playLayout,whatsAppLayout,shareLayout;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_image);
            fileName = itemView.findViewById(R.id.txtFileName);
            fileSize = itemView.findViewById(R.id.txtVideoSize);
            deleteLayout = itemView.findViewById(R.id.LyDelete);
            infoLayout = itemView.findViewById(R.id.LyInfo);
            playLayout = itemView.findViewById(R.id.LyPlay);
            whatsAppLayout = itemView.findViewById(R.id.LyWApp);
            shareLayout = itemView.findViewById(R.id.LyShare);

        }
    }




    }
