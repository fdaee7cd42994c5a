// Stands in for Facebook Audience Network's AudienceNetworkAds; no ad service is reachable here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** There is nothing to start. */
    public static void initialize(Context context) {
    }
}
