/*
 * Sets up the application once per process. It stores the context and reads the app settings from
 * raw JSON into AppHelper before any ad SDK starts. It then registers build details and SDK
 * modules, requests the push token and the advertising ID, and hands each result to its logging
 * listener.
 */
package robust.dev

import android.app.Application
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.iid.FirebaseInstanceId
import ground.series.R
import robust.shared.GeneralUtil
import robust.shared.model.AppInitModel
import unnamed.AppHelper
import unnamed.BuildInfo
import unnamed.ServiceModule
import unnamed.Fabric

class RobustApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Fabric.a(this, BuildInfo())
        AppHelper.appContext = this
        // Later screens read appInitModel, so it must be assigned here before any activity uses
        // AppHelper.
        AppHelper.appInitModel = GeneralUtil.fromJson(resources.openRawResource(R.raw.settings).bufferedReader().readText(), AppInitModel::class.java)
        MobileAds.initialize(this, AdsInitListener)
        AudienceNetworkAds.initialize(this)
        Fabric.a(this, BuildInfo())
        Fabric.a(this, ServiceModule())
        BuildInfo.put("gitHash", "4c7b7d8")
        BuildInfo.put("buildTime", "16.02.2020 20:51:59")
        FirebaseInstanceId.getInstance().b()
                .addOnCompleteListener(FcmTokenListener)
        AppHelper.fetchAdvertisingId(AaidListener)
    }
}
