// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package h3;

public class InitializationStatus {
}
