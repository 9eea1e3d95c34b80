// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
