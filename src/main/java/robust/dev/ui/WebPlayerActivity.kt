/*
 * Plays one chosen item in a WebView. createIntent packs the whole list and a position into the
 * intent, and onCreate reads them back, shows the item's title and loads its id as the page URL.
 * Each time a page finishes loading, every script in AppHelper.appInitModel.postScripts is run in
 * it as a javascript: URL.
 */
package robust.dev.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import ground.series.R
import robust.dev.BaseActivity
import robust.shared.MovieModel
import unnamed.AppHelper

/**
 * Plays an episode: opens the chosen item's page (its id is the page URL) in a WebView.
 */
class WebPlayerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_player)
        @Suppress("UNCHECKED_CAST")
        val items = intent.getSerializableExtra(itemsKey) as ArrayList<MovieModel>
        // The position defaults to 0 when absent, and a position outside the list throws
        // IndexOutOfBoundsException.
        val item = items[intent.getIntExtra(positionKey, 0)]
        title = item.title

        val player = findViewById<WebView>(R.id.player)
        player.settings.javaScriptEnabled = true
        player.settings.userAgentString = AppHelper.buildUserAgent()
        player.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                AppHelper.appInitModel.postScripts.forEach { view.loadUrl("javascript:" + it) }
            }
        }
        player.loadUrl(item.id)
        maybeShowInterstitial()
    }

    companion object {
        private const val positionKey = "KEY_POSITION"
        private const val itemsKey = "KEY_ITEMS"

        /**
         * The list is copied into an ArrayList so it travels as a Serializable extra, matching the
         * cast in onCreate.
         */
        fun createIntent(context: Context?, position: Int, items: List<MovieModel>): Intent {
            return Intent(context, WebPlayerActivity::class.java)
                .putExtra(positionKey, position)
                .putExtra(itemsKey, ArrayList(items))
        }
    }
}
