// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    /** The stand-in's ads carry no video. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
