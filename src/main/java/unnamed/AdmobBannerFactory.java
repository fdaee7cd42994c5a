package unnamed;

import com.google.android.gms.ads.AdView;

/**
 * Makes an AdMob banner for a unit id and starts its load; the result arrives later on the main
 * thread, so the caller sets the listener first.
 */
public class AdmobBannerFactory {

    public static AdView create(String unitId) {
        AdView adView = new AdView(AppHelper.appContext);
        // The unit id goes in before loadAd, which fails when no id is set.
        adView.setAdUnitId(unitId);
        adView.loadAd();
        return adView;
    }
}
