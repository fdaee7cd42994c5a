// Stand-in for Kotlin Android Extensions' synthetic views of layout activity_browser.
package kotlinx.android.synthetic.main.activity_browser

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import ground.series.R

/**
 * These look up the view on every access, while Kotlin Android Extensions caches each view per
 * activity.
 */
val Activity.browser: WebView get() = findViewById(R.id.browser)
val Activity.go: View get() = findViewById(R.id.go)
val Activity.url: EditText get() = findViewById(R.id.url)
