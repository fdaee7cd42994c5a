// Stands in for Facebook Audience Network's banner AdView; no ad service is reachable, so every load fails.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AbstractAdListener adListener;
    private boolean destroyed;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AbstractAdListener adListener) {
        this.adListener = adListener;
    }

    /** The failure is reported later on the main thread to the listener set by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) adListener.onError(this, AdError.NETWORK_ERROR);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
