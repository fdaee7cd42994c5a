/*
 * Runs both browser activities under Robolectric and reads the web view's shadow. The first must
 * trim and lowercase the whole typed URL before loading it. The second must load its search page
 * with the app's user agent and answer media requests with an empty response. It must pass pages
 * through, load the pages its two buttons name, and run the added post scripts after a page
 * finishes.
 */
package robust.dev.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import ground.series.R;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivitiesTest {

    /**
     * Every method call on the proxy returns the parsed Uri, so only calls expecting a Uri, such
     * as getUrl, work on it.
     */
    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
    }

    @Test
    public void browserLoadsTrimmedLowerCasedUrlAtStartAndOnGo() {
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView web = a.findViewById(R.id.browser);
        assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());
        ((EditText) a.findViewById(R.id.url)).setText("  HTTPS://Example.org/A?B=1 ");
        a.findViewById(R.id.go).performClick();
        // Lowercasing covers the path and query too: "/A?B=1" becomes "/a?b=1".
        assertEquals("https://example.org/a?b=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void browserTestLoadsPagesBlocksMediaAndRunsPostScripts() {
        BrowserTestActivity a = Robolectric.buildActivity(BrowserTestActivity.class).setup().get();
        WebView web = a.findViewById(R.id.browser);
        assertEquals(a.getSearchUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals(AppHelper.buildUserAgent(), web.getSettings().getUserAgentString());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The extension check ignores case and a trailing query: ".MP4?t=1" is blocked like
        // ".gif".
        for (String url : new String[]{"https://v.org/clip.MP4?t=1", "https://v.org/a.gif"}) {
            WebResourceResponse r = client.shouldInterceptRequest(web, request(url));
            assertNotNull(r);
            // Blocked requests get a response object with no data, rather than null, which would
            // let the WebView load the resource.
            assertNull(r.getData());
        }
        // A null response lets the page load normally.
        assertNull(client.shouldInterceptRequest(web, request("https://v.org/page.html")));
        a.btn1(web);
        assertEquals(a.getDizilabUrl(), shadowOf(web).getLastLoadedUrl());
        a.btn2(web);
        assertEquals(a.getDiziboxUrl(), shadowOf(web).getLastLoadedUrl());
        // The script list is read when a page finishes, so a script added now applies to the next
        // onPageFinished.
        AppHelper.appInitModel.postScripts.add("clean()");
        client.onPageFinished(web, a.getDiziboxUrl());
        // Each script is loaded as a "javascript:" URL.
        assertEquals("javascript:clean()", shadowOf(web).getLastLoadedUrl());
    }
}
