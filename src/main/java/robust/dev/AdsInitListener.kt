/*
 * Writes the ad SDK's initialization status to the log once setup completes.
 */
package robust.dev

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import unnamed.Logger

object AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Logger.log("onInitializationComplete:$status")
    }
}
