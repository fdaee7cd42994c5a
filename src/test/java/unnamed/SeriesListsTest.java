/*
 * Robolectric tests of HomeActivity's series lists against the local BackendServer, started before
 * each test and stopped after. They cover the all-series grid with its detail launch and image
 * headers, search filtering, and the paged latest list, including a failed page asked for again.
 * They also cover leaving while requests hang, cache expiry with callbacks on the main thread, and
 * error states with retry. SeriesRepository.cache, AppHelper.baseUrl and BackendServer's maps are
 * static and outlive each test. Tests therefore clear a cache entry with put(key, null, 0)
 * wherever an earlier answer would be reused.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Helpers.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import backend.BackendServer;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import ground.series.R;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import robust.dev.ui.HomeActivity;
import robust.shared.MovieModel;
import robust.shared.model.MoviesResponse;

@RunWith(RobolectricTestRunner.class)
public class SeriesListsTest {
    /**
     * Replaced whenever start() runs, including mid-test restarts, so stop() closes the latest
     * server.
     */
    HttpServer server;

    @Before
    public void start() throws Exception {
        server = startBackend();
    }

    @After
    public void stop() {
        server.stop(0);
        // Resets the expiry that cachedAnswerServesUntilExpiryOnMainThread shortens, so later
        // tests get the default.
        BackendServer.cacheExpiration = 3_600_000;
    }

    /**
     * Gives an empty list before the adapter exists, so awaits can poll before the first load.
     */
    static List<MovieModel> rows(GridView g) {
        return g.getAdapter() == null ? new ArrayList<>() : ((MovieAdapter) g.getAdapter()).getItems();
    }

    @Test
    public void allSeriesRowsOpenDetailAndImagesCarryHeaders() throws Exception {
        // A cached list names covers on an earlier server's port.
        SeriesRepository.cache.put("all", null, 0);
        // Cleared so that the await below sees only this test's image request.
        BackendServer.imageHeaders.clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView g = home.findViewById(R.id.rvItems);
        await(() -> rows(g).size() == 6);
        View row = g.getChildAt(1);
        assertEquals("Iron Valley", ((TextView) row.findViewById(R.id.tvTitle)).getText());
        assertEquals("IMDb 7.4", ((TextView) row.findViewById(R.id.tvImdb)).getText());
        // Built through the adapter directly; item 4 has no cover, so its logo is ic_launcher.
        ImageView noCover = g.getAdapter().getView(4, null, g).findViewById(R.id.ivLogo);
        assertEquals(R.drawable.ic_launcher, shadowOf(noCover.getDrawable()).getCreatedFromResId());
        row.performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals("robust.dev.ui.SeriesDetailActivity", i.getComponent().getClassName());
        // The detail intent carries the clicked row's model under KEY_ITEM.
        assertEquals("series/2", ((MovieModel) i.getSerializableExtra("KEY_ITEM")).id);

        await(() -> BackendServer.imageHeaders.containsKey("/img/cover.png"));
        Headers h = BackendServer.imageHeaders.get("/img/cover.png");
        // Image loads send a Google Referer and the app's user agent.
        assertEquals("https://www.google.com/", h.getFirst("Referer"));
        assertEquals(AppHelper.buildUserAgent(), h.getFirst("User-Agent"));
    }

    @Test
    public void searchFiltersFromThreeCharactersAndClearsOnLeave() throws Exception {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        GridView g = c.get().findViewById(R.id.rvItems);
        await(() -> rows(g).size() == 6);
        SearchView sv = (SearchView) shadowOf(c.get()).getOptionsMenu().findItem(R.id.mnSearch).getActionView();
        // Opens the search box by clicking the framework's search_button, found by name in the
        // android package.
        sv.findViewById(c.get().getResources().getIdentifier("search_button", "id", "android")).performClick();
        // " ORB" matches "Quiet Orbit" despite the space and capitals, while two-letter "Or"
        // leaves all six rows.
        sv.setQuery(" ORB", false);
        assertEquals("Quiet Orbit", rows(g).get(0).title);
        assertEquals(1, rows(g).size());
        sv.setQuery("Or", false);
        assertEquals(6, rows(g).size());
        sv.setQuery("orb", false);
        // Leaving with "orb" typed clears the query, collapses the view and brings back all six
        // rows.
        c.pause().stop();
        assertEquals("", sv.getQuery().toString());
        assertTrue(sv.isIconified());
        assertEquals(6, rows(g).size());
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After returning, the toolbar title and navigation icon are restored and search is
        // visible again.
        assertEquals("All series", c.get().toolbar.getTitle());
        assertNotNull(c.get().toolbar.getNavigationIcon());
        assertTrue(sv.isShown());
    }

    @Test
    public void latestListAppendsNextPageAndOpensPlayerAtRow() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Item 1 puts a PagedCategoryFragment in the content area, so the grid is looked up again
        // from its new view.
        home.onNavigationItemSelected(home.navigationView.getMenu().getItem(1));
        await(() -> home.findViewById(R.id.rvItems) != null
                && rows(home.findViewById(R.id.rvItems)).size() == 5);
        GridView g = home.findViewById(R.id.rvItems);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.content) instanceof PagedCategoryFragment);
        // Scrolling to the end loads page 2, which appends five rows (5 to 10).
        g.scrollListBy(300);
        await(() -> rows(g).size() == 10);
        assertEquals("/page/4-1-2", rows(g).get(5).id.replaceAll(".*:\\d+", ""));
        String genErr = home.getString(R.string.msgGenErr);
        // With the server down, the next page fails and the general error is shown as a toast.
        server.stop(0);
        g.scrollListBy(300);
        await(() -> genErr.equals(ShadowToast.getTextOfLatestToast()));
        start();
        // Moves away from the end so that the next scroll reaches it again.
        g.scrollListBy(-50);
        g.scrollListBy(300); // the page that failed is asked for again
        await(() -> BackendServer.requests.containsKey("/series/last?page=3"));
        assertEquals(10, rows(g).size());

        // The last visible child sits at position first-visible + child index, and the intent
        // carries the whole loaded list.
        int last = g.getChildCount() - 1;
        g.getChildAt(last).performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals("robust.dev.ui.WebPlayerActivity", i.getComponent().getClassName());
        assertEquals(g.getFirstVisiblePosition() + last, i.getIntExtra("KEY_POSITION", -1));
        assertEquals(rows(g), i.getSerializableExtra("KEY_ITEMS"));
    }

    @Test
    public void searchAndLeavingWhileLoadingOrBeforeTheMenuIsMade() throws Exception {
        // Both lists are cleared from the cache, so each one goes to the silent socket.
        SeriesRepository.cache.put("all", null, 0);
        SeriesRepository.cache.put("last1", null, 0);
        ServerSocket silent = new ServerSocket(0); // takes connections and never answers
        AppHelper.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).create().start();
        // The activity goes through stop and restart while its first fetch hangs, before the
        // options menu is used.
        c.stop().restart().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = c.get();
        ((SearchView) shadowOf(home).getOptionsMenu().findItem(R.id.mnSearch).getActionView()).setQuery("orb", false);
        // Switches to the latest list and back to all series while requests still hang.
        for (int i : new int[]{1, 0}) {
            home.onNavigationItemSelected(home.navigationView.getMenu().getItem(i));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Closing the socket makes the hanging requests fail, and the failure must show as the
        // general error.
        silent.close();
        ViewGroup st = home.findViewById(R.id.stateful);
        await(() -> home.getString(R.string.msgGenErr).equals(error(st)));
    }

    @Test
    public void cachedAnswerServesUntilExpiryOnMainThread() throws Exception {
        BackendServer.cacheExpiration = 600;
        SeriesRepository.cache.put("last9", null, 0);
        String path = "/series/last?page=9";
        BackendServer.requests.remove(path);
        List<Boolean> onMain = new ArrayList<>();
        // Records, for each callback, whether it got a response and ran on the main looper.
        ApiCallback<MoviesResponse> cb = (e, r) -> onMain.add(r != null && Looper.myLooper() == Looper.getMainLooper());
        SeriesRepository.instance.fetchLastMovies(9, cb);
        await(() -> onMain.size() == 1);
        SeriesRepository.instance.fetchLastMovies(9, cb);
        await(() -> onMain.size() == 2);
        // The second call, within the 600 ms expiry, is served from the cache, so the server
        // counts one request.
        assertEquals(1, (int) BackendServer.requests.get(path));
        // Waits past the expiry, so the third call fetches again, making two requests.
        Thread.sleep(600);
        SeriesRepository.instance.fetchLastMovies(9, cb);
        await(() -> onMain.size() == 3);
        assertEquals(2, (int) BackendServer.requests.get(path));
        assertEquals(List.of(true, true, true), onMain);
    }

    @Test
    public void errorStatesRetryUntilServerAnswers() throws Exception {
        SeriesRepository.cache.put("all", null, 0);
        String url = AppHelper.baseUrl;
        // A .invalid host never resolves, which gives the network-connection message.
        AppHelper.baseUrl = "http://unknown.invalid/";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup st = home.findViewById(R.id.stateful);
        String conn = home.getString(R.string.msgNetConnErr), gen = home.getString(R.string.msgGenErr);
        await(() -> conn.equals(error(st)));
        AppHelper.baseUrl = url;
        // baseUrl now points at a stopped server, and the retry there ends in the general message
        // instead.
        server.stop(0);
        // The stateful layout's third child is the error view, and its second child is the retry
        // button.
        View retry = ((ViewGroup) st.getChildAt(2)).getChildAt(1);
        retry.performClick();
        await(() -> gen.equals(error(st)));
        // start() opens a new server and updates baseUrl; a retry then loads six rows and hides
        // the error.
        start();
        retry.performClick();
        await(() -> rows(home.findViewById(R.id.rvItems)).size() == 6);
        assertNull(error(st));
    }
}
