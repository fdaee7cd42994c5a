// Stands in for the ad service's interstitial; no ad service is reachable, so it never loads and show only logs.
package unnamed;

public class InterstitialAd {

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Logger.log("ads", "interstitial not loaded");
    }
}
