// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

public class AdsService {
    public static final AdsService instance = new AdsService();

    public final AdsProvider provider = new AdsProvider();
}
