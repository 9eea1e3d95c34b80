// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

/**
 * The ad listener. a() closed, a(int) failed to load, c() left the app, d() loaded, e() opened.
 */
public abstract class b_2 {
    public void a() {}

    public void a(int errorCode) {}

    public void c() {}

    public void d() {}

    public void e() {}
}
