/*
 * Hosts a WebView with JavaScript turned on and page and console events logged, loading what is
 * typed into the url field.
 */
package robust.dev.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import ground.series.R
import kotlinx.android.synthetic.main.activity_browser.*

class BrowserActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        browser.settings.javaScriptEnabled = true
        browser.settings.useWideViewPort = true
        browser.webViewClient = LoggingWebViewClient()
        browser.webChromeClient = LoggingChromeClient()
        // Simulates a press on the go view as soon as the screen is created.
        go.performClick()
    }

    fun load(view: View) {
        // Strips leading and trailing control and space characters and lowercases the whole
        // address, path included.
        browser.loadUrl(url.text.toString().trim { it <= ' ' }.toLowerCase())
    }
}
