/*
 * Gson model for the getBotVideo answer: an int status and the raw list of video entries.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.pojo.login.video;

import java.util.List;

/**
 * The server's answer to getBotVideo: status 1 when data holds the videos.
 */
public class MainBoatVideos {
    private int status;
    private List<Object> data;

    public int getStatus() {
        return status;
    }

    public List<Object> getData() {
        return data;
    }
}
