package common;

/**
 * One theme video of the grid, by its address.
 */
public class VideoItem {
    public String url;

    public VideoItem(String url) {
        this.url = url;
    }
}
