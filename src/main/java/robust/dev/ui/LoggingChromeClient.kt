/*
 * Logs JavaScript console output as source, line and message, and ignores progress.
 */
package robust.dev.ui

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import unnamed.Logger

class LoggingChromeClient : WebChromeClient() {
    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        Logger.log("js", cm.sourceId() + "|" + cm.lineNumber() + "|" + cm.message())
        // Returning true marks the message handled, so the WebView does not log it again.
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
    }
}
