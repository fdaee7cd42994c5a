/*
 * Acts as a common base for screens that show a banner and occasional interstitial ads. On every
 * start it rebuilds the banner inside the adsHolder view, if the layout has one, then pauses,
 * resumes and destroys it with the activity. Interstitials are throttled by a counter kept in
 * default preferences, which persists across launches, and are shown after a random delay.
 */
package robust.dev

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ground.series.R
import java.util.Random
import unnamed.ActivityTracker
import unnamed.AdManager
import unnamed.AppHelper
import unnamed.BannerAd
import unnamed.InterstitialAd
import unnamed.Logger

open class BaseActivity : AppCompatActivity() {

    @JvmField
    val intCountKey = "KEY_INT_COUNT"
    /**
     * Set in onCreate, so reading it earlier throws.
     */
    lateinit var ctx: Activity
        private set
    var banner: BannerAd? = null
    var interstitial: InterstitialAd? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctx = this
        ActivityTracker.track(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("onDestroy")
        banner?.destroy()
    }

    override fun onPause() {
        Logger.log("onPause")
        // The banner is paused before the superclass pause runs.
        banner?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume")
        ActivityTracker.track(this)
        banner?.resume()
    }

    override fun onStart() {
        super.onStart()
        loadBanner()
    }

    fun loadBanner() {
        val holder = findViewById<ViewGroup>(R.id.adsHolder)
        if (null != holder) {
            // The banner of an earlier start is destroyed before a new one takes its place.
            banner?.destroy()
            banner = AdManager.createBanner()
            holder.removeAllViews()
            holder.addView(banner?.view)
        }
    }

    fun maybeShowInterstitial() {
        if (!AppHelper.appInitModel.showIntAds) return
        // One interstitial is created lazily and reused on later calls.
        if (interstitial == null) interstitial = AdManager.createInterstitial(false)

        showInterstitialWithDelay(interstitial, Runnable {
            // The flag is checked again when the delayed task runs, not when it is posted.
            if (!AppHelper.appInitModel.saEnabled) {
                interstitial?.show()
            }
        })

    }

    fun showInterstitialWithDelay(interstitial: InterstitialAd?, runnable: Runnable) {
        val intCount = AppHelper.appInitModel.intCount
        val prefs = AppHelper.getDefaultPrefs()
        // The first call defaults to intCount + 1. With intCount 3, calls see 4, 5 and then 6, so
        // the first show comes on the third call and every third call after that.
        val intCountValue = prefs.getInt(intCountKey, intCount + 1)
        Logger.log("intCount: $intCountValue")
        // commit writes synchronously, so the counter is stored before the check below.
        prefs.edit().putInt(intCountKey, intCountValue + 1).commit()

        if ((AppHelper.appInitModel.saEnabled || interstitial?.isLoaded() == true) && intCountValue % intCount == 0) {
            val intDelay = Random().nextInt(3) + 1
            Logger.log("intDelay: $intDelay")
            // A no-argument Handler binds to the calling thread's looper, so this must run on a
            // thread with one, such as the main thread. The delay is 1 to 3 seconds.
            Handler().postDelayed(runnable, intDelay * 1000L)
        }
    }
}
