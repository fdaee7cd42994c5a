package robust.dev.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import ground.series.R

import robust.dev.BaseActivity
import robust.shared.model.AppInitModel

import unnamed.AppHelper

/**
 * Debug screen around the WebView R.id.browser. It loads fixed pages, logs request URLs, and
 * strips page elements by injecting script.
 */
class BrowserTestActivity : BaseActivity() {

    val searchUrl = "https://www.google.com/search?q=yabanci+dizi+izle"
    val dizilabUrl  = "https://m.dizilab.pw/harley-quinn/sezon-1/bolum-11"
    val diziboxUrl  = "https://www.dizibox.pw//sezon-8/bolum-13"

    private var ignoredExtensions = arrayOf(".js", ".css", ".png", ".gif", ".jpg", ".ico", ".mp4")
    private var ignoredHosts      = arrayOf("google", "gstatic")

    private var popupSelectors = arrayOf(".popup", ".popup", ".popup"
        , ".popup", ".reklam", ".reklam"
        , ".reklam", ".header", ".mini-info"
        , "#textvideo", "#textvideo", ".mobilembeds"
        , ".video-alt", ".comments", ".footer"
        , "#sabit_foot")

    var layoutSelectors = arrayOf("#site-header", ".title", "h1.full-width"
        , "#site-footer", ".container", ".container"
        , ".container", ".mobile-tabs", ".video-toolbar"
        , "#other-episodes", "#comments-wrapper")

    init {
        // URL fragments that are built here but not used anywhere
        val blockedUrlParts = arrayOf(".mp4", ".gif", "cloudinary.com", "jwpltx.com", "facebook", "googlevideo",
            "googleads", "doubleclick", "adservice")
    }

    fun showMessage(str: String) {
        Log.i("qq", str)
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
    }

    fun logUrl(str: String) {
        if (ignoredExtensions.any { str.contains(it, ignoreCase = true) }) return
        if (ignoredHosts.any { str.contains(it, ignoreCase = true) }) return

        Log.i("qq", str)
    }

    fun btn1(view: View) {
        findViewById<WebView>(R.id.browser).loadUrl(dizilabUrl)
    }

    fun btn2(view: View) {
        findViewById<WebView>(R.id.browser).loadUrl(diziboxUrl)
    }

    fun btn3(view: View) {
        findViewById<WebView>(R.id.browser).loadUrl(diziboxUrl)
    }

    /**
     * The first two loops and the body rule call jQuery's $, so they do nothing unless the page
     * defines it. Each selector is spliced into a single-quoted JS string, so a selector
     * containing a quote breaks its script.
     */
    fun exc1(view: View) {
        popupSelectors.forEach {
            findViewById<WebView>(R.id.browser).loadUrl("javascript:\$('" + it + "').remove();")
        }

        layoutSelectors.forEach {
            findViewById<WebView>(R.id.browser).loadUrl("javascript:\$('" + it + "').remove();")
        }

        AppHelper.appInitModel.postScripts.forEach {
            findViewById<WebView>(R.id.browser).loadUrl("javascript:" + it)
        }

        findViewById<WebView>(R.id.browser).loadUrl("javascript:\$('body').css('background', '#f00');")

        // The height is set to the screen width (x), the same value passed to the iframe width
        // below.
        findViewById<WebView>(R.id.browser).layoutParams.height = AppHelper.getScreenSize().x

        val width = AppHelper.getScreenSize().x

        findViewById<WebView>(R.id.browser).loadUrl("javascript:\$('.video-area iframe').width(" + width + ");")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_test)

        // This replaces the shared AppHelper.appInitModel, so postScripts here are those of a
        // default AppInitModel, and other screens reading AppHelper.appInitModel see this
        // instance.
        AppHelper.appInitModel = AppInitModel()

        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookie acceptance is set per WebView, so it takes the view instance.
        // setAcceptCookie above applies process-wide.
        CookieManager.getInstance().setAcceptThirdPartyCookies(findViewById<WebView>(R.id.browser), true)

        findViewById<WebView>(R.id.browser).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                showMessage("finished: " + url)

                // This runs asynchronously. The callback receives the result JSON-encoded as a
                // string, e.g. "3" for three matches.
                findViewById<WebView>(R.id.browser).evaluateJavascript("(function() { return document.querySelectorAll('.part-btn').length; })();",
                    ValueCallback<String> {
                        logUrl("html: " + it)
                    })

                // This uses document.querySelector, so only the first match of each selector is
                // removed, and jQuery is not needed.
                layoutSelectors.forEach {
                    findViewById<WebView>(R.id.browser).loadUrl("javascript:document.querySelector('" + it + "').remove();")
                }

                AppHelper.appInitModel.postScripts.forEach {
                    findViewById<WebView>(R.id.browser).loadUrl("javascript:" + it)
                }
            }

            // WebView calls this off the UI thread, so it only logs here. Toasts or view access
            // would need posting to the main thread.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                logUrl("shouldInterceptRequest: " + request.url)

                // An empty response blocks the request
                val webResponse = WebResourceResponse("text/plain", "utf-8", null)

                // This is a case-insensitive substring match, so "clip.MP4?token=1" is also
                // answered with the empty response.
                if (request.url.toString().contains(".mp4", true)) return webResponse
                if (request.url.toString().contains(".gif", true)) return webResponse

                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                logUrl("shouldOverrideUrlLoading2: " + (request?.url ?: ""))

                // Returning the default (false) lets the WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        findViewById<WebView>(R.id.browser).webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // newProgress runs from 0 to 100.
                findViewById<TextView>(R.id.tvUrl).text = newProgress.toString() + " " + findViewById<WebView>(R.id.browser).url
            }
        }

        // User agent and JavaScript are configured before loadUrl below, so the first request and
        // the scripts in onPageFinished use them.
        findViewById<WebView>(R.id.browser).settings.userAgentString = AppHelper.buildUserAgent()

        findViewById<WebView>(R.id.browser).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.browser).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.browser).loadUrl(searchUrl)
    }

    override fun onDestroy() {
        super.onDestroy()

        findViewById<WebView>(R.id.browser).stopLoading()
        // After destroy() the WebView must not be used again, so it comes last, after stopLoading.
        findViewById<WebView>(R.id.browser).destroy()
    }
}
