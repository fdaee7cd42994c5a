/*
 * Logs each page's URL when the WebView starts and finishes loading it, keeping the default
 * handling.
 */
package robust.dev.ui

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.Logger

class LoggingWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Logger.log("pageFinished1:$url")
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.log("pageStarted1:$url")
    }
}
