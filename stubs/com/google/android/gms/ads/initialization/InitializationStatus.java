// Stands in for Play services' InitializationStatus (result of MobileAds.initialize).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
