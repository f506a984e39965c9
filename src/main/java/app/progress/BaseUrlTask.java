package app.progress;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The link check. The constructor starts it: in the background it reads the page at the link and
 * finds its SD, HD and audio links ("" for each one not found, and for all three when the page
 * can't be read), then hands them to onLinksFound on the main thread.
 */
public abstract class BaseUrlTask extends AsyncTask<Void, Void, String[]> {
    public static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
    public final Context context;
    public final String link;
    public final boolean flag;

    public BaseUrlTask(Context context, String link, boolean flag) {
        this.context = context;
        this.link = link;
        this.flag = flag;
        execute();
    }

    /**
     * Runs on the main thread with the links the page gave, in the order SD, HD, audio.
     */
    protected abstract void onLinksFound(String sdUrl, String hdUrl, String audioUrl);

    @Override
    protected String[] doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setRequestProperty("User-Agent", "Mozilla/5.0");
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    page.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            return findLinks(page.toString(StandardCharsets.UTF_8.name()));
        } catch (Exception e) {
            return new String[]{"", "", ""};
        }
    }

    @Override
    protected void onPostExecute(String[] links) {
        onLinksFound(links[0], links[1], links[2]);
    }

    /**
     * SD is sd_src or else playable_url, HD is hd_src or else playable_url_quality_hd, and audio
     * is the BaseURL of the audio/mp4 representation, all read after the page's escapes are undone.
     */
    public static String[] findLinks(String page) {
        String text = unescape(page);
        String sd = findValue(text, "sd_src");
        if (sd.isEmpty()) {
            sd = findValue(text, "playable_url");
        }
        String hd = findValue(text, "hd_src");
        if (hd.isEmpty()) {
            hd = findValue(text, "playable_url_quality_hd");
        }
        String audio = "";
        int audioAt = text.indexOf("audio/mp4");
        int start = audioAt < 0 ? -1 : text.indexOf("<BaseURL>", audioAt);
        int end = start < 0 ? -1 : text.indexOf("</BaseURL>", start);
        if (end > 0) {
            audio = text.substring(start + "<BaseURL>".length(), end).trim();
        }
        return new String[]{sd, hd, audio};
    }

    static String findValue(String text, String key) {
        Matcher m = Pattern.compile("(?<![A-Za-z0-9_])" + key + "\"?\\s*:\\s*\"([^\"]+)\"").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    static String unescape(String page) {
        Matcher m = UNICODE_ESCAPE.matcher(page);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(out);
        return out.toString().replace("\\/", "/").replace("\\\"", "\"").replace("&amp;", "&");
    }
}
