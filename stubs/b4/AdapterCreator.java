// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

/** Would create mediation adapters; the stand-in has none. */
public class AdapterCreator {
}
