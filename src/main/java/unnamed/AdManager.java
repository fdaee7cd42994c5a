package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import ground.series.R;

/**
 * Makes the app's ads. The banner's holder is the adsHolder of the activity ActivityTracker keeps.
 */
public class AdManager {

    /** AdMob first; BannerAd falls back to Audience, then StartApp. */
    public static BannerAd createBanner() {
        // admobBan1 is read on each call, so a new appInitModel applies to the next banner.
        return BannerAd.create(AdmobBannerFactory.create(AppHelper.appInitModel.admobBan1));
    }

    /** The flag changes nothing here: no interstitial ever loads. */
    public static InterstitialAd createInterstitial(boolean forced) {
        return new InterstitialAd();
    }

    /** Null when no activity is tracked or its layout has no adsHolder. */
    public static ViewGroup getContainer() {
        // This may be a paused activity, since the tracker keeps it past pause.
        Activity activity = ActivityTracker.getCurrent();
        return activity == null ? null : activity.findViewById(R.id.adsHolder);
    }
}
