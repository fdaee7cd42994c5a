// Stands in for StartApp's BannerBase (the banner view type).
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BannerBase extends FrameLayout {

    public BannerBase(Context context) {
        super(context);
    }

    public abstract void loadAd();
}
