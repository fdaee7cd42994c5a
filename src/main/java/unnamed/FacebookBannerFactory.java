package unnamed;

import com.facebook.ads.AdView;

/**
 * Makes an Audience banner for a placement id and starts its load; the result arrives later on
 * the main thread, so the caller sets the listener first.
 */
public class FacebookBannerFactory {

    public static AdView create(String placementId) {
        // The placement id is fixed at construction, and the view holds the application context,
        // not an activity.
        AdView adView = new AdView(AppHelper.appContext, placementId);
        adView.loadAd();
        return adView;
    }
}
