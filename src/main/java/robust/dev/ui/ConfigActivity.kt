/*
 * A settings and diagnostics screen whose toggle buttons mirror three global flags from
 * `AppHelper`, `AdTrap` and `RaterHelper`. Each flag is read in `onCreate` and written back on
 * click. `buildInfo` gathers device, build and init-model details into one text, which is shown on
 * screen and reused by `share`. `onResponse` is an Otto subscriber that replaces that text with a
 * numbered list of received items.
 */
package robust.dev.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.firebase.iid.FirebaseInstanceId

import ground.series.R

import robust.shared.GeneralUtil

import unnamed.ActivityTracker
import unnamed.AdTrap
import unnamed.AppHelper
import unnamed.RaterHelper
import com.squareup.otto.Subscribe

class ConfigActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setTitle("configs")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val tvInfo = findViewById<TextView>(R.id.info)
        tvInfo.text = buildInfo()

        findViewById<ToggleButton>(R.id.debug).isChecked = AppHelper.isDebug()
        findViewById<ToggleButton>(R.id.ads).isChecked   = AdTrap.isForced()
        findViewById<ToggleButton>(R.id.rater).isChecked = RaterHelper.isEnabled()
    }

    fun buildInfo(): String {
        var str = ""

        // Entries are separated by a blank line; only the final init-model JSON ends with a single
        // newline.
        str += "regId: " + FirebaseInstanceId.getInstance().c() + "\n\n"
        str += "version: 1.8 - 8\n\n"
        str += "packageName: " + packageName + "\n\n"
        str += "deviceId: " + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) + "\n\n"
        str += "model: " + Build.PRODUCT + "-" + Build.BRAND + "-" + Build.MANUFACTURER + "-" + Build.DEVICE + "-" + Build.MODEL + "\n\n"
        str += "os: " + Build.VERSION.RELEASE + " - " + Build.VERSION.SDK_INT + "\n\n"
        str += "init: " + AppHelper.prettyJson(GeneralUtil.toJson(AppHelper.appInitModel)) + "\n"

        return str
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home closes the screen, but the item is still passed to `super`, so the result comes
        // from there.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun share(v: View) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "app info")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, buildInfo())
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)))
    }

    fun clearData(v: View) {
        AppHelper.clearAppData(application)
    }

    fun register(v: View) {
    }

    /**
     * Integer division by zero throws `ArithmeticException`, crashing the app on purpose.
     */
    fun crash(view: View) {
        var i = 5 / 0
    }

    fun appSettings(view: View) { //This will take you to the app’s settings page
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }

    fun location(v: View) {
    }

    fun init(v: View) {
    }

    /**
     * Only shows a placeholder; the list arrives later through `onResponse`.
     */
    fun pushes(v: View) {
        (findViewById<TextView>(R.id.info)).text = "loading.."
    }

    @Subscribe
    fun onResponse(items: ArrayList<Any>) {
        var str = ""
        // Prints newest index first: for items [a, b, c] the text is "2. c", "1. b", "0. a".
        for (i in items.indices.reversed()) {
            str += i.toString() + ". " + items[i] + "\n"
        }

        findViewById<TextView>(R.id.info).text = str
    }

    override fun onPause() {
        // The tracker is paused before `super.onPause` and resumed after `super.onResume`, so it
        // only counts the screen while it is fully active.
        ActivityTracker.pause(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.resume(this)
    }

    fun toggleDebug(v: View) {
        // A ToggleButton flips its state before the click handler runs, so `isChecked` here is the
        // new value.
        AppHelper.setDebugFlag((findViewById<ToggleButton>(R.id.debug)).isChecked)
    }

    fun toggleAds(v: View) {
        AdTrap.setForced((findViewById<ToggleButton>(R.id.ads)).isChecked)
    }

    fun toggleRater(v: View) {
        RaterHelper.setEnabled((findViewById<ToggleButton>(R.id.rater)).isChecked)
    }
}
