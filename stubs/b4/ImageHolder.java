// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import android.graphics.drawable.Drawable;

public class ImageHolder {
    public final Drawable drawable;

    public ImageHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
