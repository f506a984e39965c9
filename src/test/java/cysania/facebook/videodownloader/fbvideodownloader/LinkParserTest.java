/*
 * Checks that BaseUrlTask.findLinks pulls the SD video, HD video and audio links out of a page's
 * text and returns them as a three-element array in that order, with "" for any link it does not
 * find. The cases cover which marker wins when several are present, and how JSON and HTML escapes
 * are undone.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import app.progress.BaseUrlTask;

public class LinkParserTest extends AppTest {

    /**
     * The page text is the failure message, so a failing case shows its input.
     */
    public static void assertLinks(String page, String sd, String hd, String audio) {
        assertArrayEquals(page, new String[]{sd, hd, audio}, BaseUrlTask.findLinks(page));
    }

    @Test
    public void markersChooseEachLink() {
        // Both src and playable_url markers are present, and S and H are expected, so the src pair
        // wins over playable_url.
        assertLinks("{\"playable_url\":\"P\",\"playable_url_quality_hd\":\"Q\",\"sd_src\":\"S\",\"hd_src\":\"H\"}",
                "S", "H", "");
        // With sd_src null, the playable_url pair is expected rather than the _no_ratelimit
        // markers.
        assertLinks("{\"sd_src\":null,\"sd_src_no_ratelimit\":\"N\",\"hd_src_no_ratelimit\":\"M\","
                        + "\"playable_url_quality_hd\":\"Q\",\"playable_url\":\"P\"}",
                "P", "Q", "");
        // Only the BaseURL inside the audio/mp4 Representation counts, trimmed of its spaces; the
        // video Representation yields nothing.
        assertLinks("<Representation mimeType=\"video/mp4\"><BaseURL>V</BaseURL></Representation>"
                        + "<Representation mimeType=\"audio/mp4\"><BaseURL> A </BaseURL></Representation>",
                "", "", "A");
        assertLinks("{\"video\":\"x\"}", "", "", "");
        assertLinks("", "", "", "");
    }

    @Test
    public void escapesAreUndone() {
        assertLinks("{\"sd_src\":\"https:\\/\\/v.example\\/s.mp4?a=1&amp;b=2\",\"hd_src\":\"https:\\/\\/v.example\\/h.mp4?a=1\\u0026b=\\u00e9\"}",
                "https://v.example/s.mp4?a=1&b=2", "https://v.example/h.mp4?a=1&b=\u00e9", "");
        assertLinks("{\\\"hd_src\\\":\\\"https:\\/\\/v.example\\/h.mp4\\\",\\\"dash\\\":\\\"\\u003CRepresentation"
                        + " mimeType=\\\"audio\\/mp4\\\">\\u003CBaseURL>https:\\/\\/a.example\\/a.mp4?x=1&amp;y=2\\u003C\\/BaseURL>\\\"}",
                "", "https://v.example/h.mp4", "https://a.example/a.mp4?x=1&y=2");
    }
}
