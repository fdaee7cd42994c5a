package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps shared by the tests. */
public class Helpers {

    /** Starts the backend stand-in on a free port and points AppHelper.baseUrl at it. */
    public static HttpServer startBackend() throws Exception {
        HttpServer s = BackendServer.start(0);
        // Port 0 lets the system choose, and the real port is read back. The base URL keeps its
        // trailing slash.
        AppHelper.baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        return s;
    }

    /** Runs background fetches and the main looper until done, 10 s at most. */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Sleeping gives real background threads time, then idleFor advances the paused main
            // looper by the same 50 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The error text a StatefulLayout shows, else null. */
    public static String error(ViewGroup s) {
        // The error view is the layout's last child, and its message is that view's first child.
        ViewGroup e = (ViewGroup) s.getChildAt(s.getChildCount() - 1);
        return e.isShown() ? ((TextView) e.getChildAt(0)).getText().toString() : null;
    }
}
