package app.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every page inside the fragment's WebView. When a page finishes, it joins the page's videos
 * to the FBDownloader interface: a video that starts playing is reported through getData1, a
 * tapped one through getData.
 */
public class BrowserWebViewClient extends WebViewClient {
    public static final String VIDEO_SCRIPT = "javascript:(function(){"
            + "var videos=document.getElementsByTagName('video');"
            + "for(var i=0;i<videos.length;i++){var v=videos[i];if(v.fbd){continue;}v.fbd=true;"
            + "v.addEventListener('play',function(){FBDownloader.getData1(this.currentSrc||this.src);});"
            + "v.addEventListener('click',function(){FBDownloader.getData(this.currentSrc||this.src);});}"
            + "})()";
    public final BrowseFragment fragment;

    public BrowserWebViewClient(BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(VIDEO_SCRIPT);
    }
}
