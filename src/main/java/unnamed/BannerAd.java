/*
 * Holds one banner ad and swaps networks in the shared ad container when a load fails. create
 * wraps a given AdMob or Audience view and attaches a listener that logs and reports load, click
 * and error events. On the first network's error it destroys that view, builds the other network's
 * banner from AppHelper.appInitModel and puts it in AdManager's container, and that second
 * banner's error calls showStartAppBanner. adNetwork records the current network, and pause,
 * resume and getView branch on it; a null container from AdManager stops any swap.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerBase;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerAd {

    /**
     * Evaluates to "adsBannerAd", the tag for every log call in this class except the two
     * single-argument calls in the fallback AdMob listener.
     */
    public static final String TAG = "ads" + BannerAd.class.getSimpleName();

    /**
     * Current network: set in create, changed by the failure handlers to the other network, and
     * set to START_APP by showStartAppBanner.
     */
    public AdNetwork adNetwork;
    public AdView admobView;
    public com.facebook.ads.AdView audienceView;

    /**
     * Only ADMOB counts; FACE and START_APP both give false, so pause and resume do nothing for
     * them.
     */
    public final boolean isAdMob() {
        return adNetwork == AdNetwork.ADMOB;
    }

    public void pause() {
        if (isAdMob()) admobView.pause();
    }

    public void resume() {
        if (isAdMob()) admobView.resume();
    }

    /**
     * Destroys whichever views are still held; the failure handlers null a destroyed view, so it
     * is skipped here. The StartApp banner is not held by this object and is left alone.
     */
    public void destroy() {
        if (admobView != null) admobView.destroy();
        if (audienceView != null) audienceView.destroy();
    }

    /**
     * For FACE and START_APP this returns audienceView, which is null when the Audience view was
     * the one that failed and was destroyed.
     */
    public View getView() {
        if (isAdMob()) return admobView;
        return audienceView;
    }

    /**
     * Wraps an AdMob or Audience banner view. When it fails to load, the banner in the
     * container is replaced by the other network's, and then by a StartApp banner.
     */
    public static BannerAd create(Object ad) {
        BannerAd bannerAd = new BannerAd();

        // Anything that is not an AdMob AdView takes the Audience branch and is cast there, so any
        // other type throws ClassCastException.
        bannerAd.adNetwork = ad instanceof AdView ? AdNetwork.ADMOB : AdNetwork.FACE;

        if (bannerAd.isAdMob()) {
            bannerAd.admobView = (AdView) ad;
            bannerAd.admobView.setAdListener(new AdListener() {

                @Override
                public void onAdOpened() {
                    Logger.log(TAG, "admobBan onAdOpened");
                }

                @Override
                public void onAdLeftApplication() {
                    Logger.log(TAG, "admobBan onAdLeftApplication");
                    Analytics.logEvent("banClick", "ban1");
                }

                @Override
                public void onAdClosed() {
                    Logger.log(TAG, "admobBan onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Logger.log(TAG, "admobBan onAdFailedToLoad" + ": " + i);
                    Analytics.logEvent("banError", "ban1");

                    // With no container there is nowhere to show a replacement, so the failed view
                    // is kept and no fallback runs.
                    if (AdManager.getContainer() == null) return;

                    // The listener is detached before destroy, and the field is nulled so
                    // destroy() and this check skip it later.
                    if (bannerAd.admobView != null) {
                        bannerAd.admobView.setAdListener(null);
                        bannerAd.admobView.destroy();
                        bannerAd.admobView = null;
                    }

                    // Switched before the new view is made, so isAdMob is false and pause/resume
                    // no longer touch the nulled admobView.
                    bannerAd.adNetwork = AdNetwork.FACE;
                    bannerAd.audienceView = FacebookBannerFactory.create(AppHelper.appInitModel.audiBan1);
                    // This second listener only logs; its error leads to StartApp, the last
                    // network, and it sends no analytics for load or error.
                    bannerAd.audienceView.setAdListener(new AbstractAdListener() {

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Logger.log(TAG, "audienceBan onError:" + adError.getErrorCode() + " " + adError.getErrorMessage());
                            bannerAd.showStartAppBanner();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Logger.log(TAG, "audienceBan onAdLoaded");
                        }
                    });

                    // Clears the failed view from the container so only the new banner shows.
                    AdManager.getContainer().removeAllViews();
                    AdManager.getContainer().addView(bannerAd.audienceView);
                }

                @Override
                public void onAdLoaded() {
                    Logger.log(TAG, "admobBan onAdLoaded");
                    Analytics.logEvent("banLoad", "ban1");
                }
            });
        }
        else {
            bannerAd.audienceView = (com.facebook.ads.AdView) ad;
            bannerAd.audienceView.setAdListener(new AbstractAdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    Logger.log(TAG, "audienceBan onError:" + adError.getErrorCode() + " " + adError.getErrorMessage());
                    Analytics.logEvent("banError", "ban2");

                    // Mirrors the AdMob branch: with no container the failed Audience view stays
                    // and nothing else is tried.
                    if (AdManager.getContainer() == null) return;

                    if (bannerAd.audienceView != null) {
                        bannerAd.audienceView.setAdListener(null);
                        bannerAd.audienceView.destroy();
                        bannerAd.audienceView = null;
                    }

                    // Example: a first Audience error sets ADMOB here; if this AdMob banner then
                    // fails, showStartAppBanner sets START_APP.
                    bannerAd.adNetwork = AdNetwork.ADMOB;
                    bannerAd.admobView = AdmobBannerFactory.create(AppHelper.appInitModel.admobBan1);
                    bannerAd.admobView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Logger.log("admobBan onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            Logger.log("admobBan onAdFailedToLoad" + ": " + i);
                            bannerAd.showStartAppBanner();
                        }
                    });

                    AdManager.getContainer().removeAllViews();
                    AdManager.getContainer().addView(bannerAd.admobView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Logger.log(TAG, "audienceBan onAdLoaded");
                    Analytics.logEvent("banLoad", "ban2");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    super.onAdClicked(ad);
                    Logger.log(TAG, "audienceBan onAdClicked");
                    Analytics.logEvent("banClick", "ban2");
                }
            });
        }

        return bannerAd;
    }

    /**
     * Final fallback: places a StartApp banner in the shared container and starts its load.
     */
    public final void showStartAppBanner() {
        // Set before the container check, so even with no container the state reads START_APP.
        adNetwork = AdNetwork.START_APP;

        ViewGroup container = AdManager.getContainer();
        if (container == null) return;

        // The container's context is cast to Activity, so the container must live in an Activity.
        BannerBase banner = new Banner((Activity) container.getContext(), new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Logger.log(TAG, "onLoad3");
                // Load and error are reported as trap events labelled "ads" plus
                // appInitModel.trapType, not under ban1/ban2.
                Analytics.logEvent("trapLoad", "ads" + AppHelper.appInitModel.trapType);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Logger.log(TAG, "onError3");
                Analytics.logEvent("trapError", "ads" + AppHelper.appInitModel.trapType);
            }

            @Override
            public void onClick(View view) {
                Logger.log(TAG, "onClick3");
            }
        });

        // Removes the previous network's view, attaches the banner, and only then loads it.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd();
    }
}
