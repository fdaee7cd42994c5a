package unnamed;

/**
 * The app's interstitial. No ad service is reachable, so it never loads and show has nothing to
 * show.
 */
public class InterstitialAd {

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Logger.log("ads", "interstitial not loaded");
    }
}
