/*
 * Robolectric test of SeriesDetailActivity against the local backend from startBackend. It opens a
 * series and waits for its description, season list and episode list to load. It then switches
 * season, clicks an episode and checks the WebPlayerActivity intent, and checks that the home item
 * finishes the activity. Last, it checks that a second series, "series/6", ends in the general
 * error message. The server is stopped in finally so that later tests can start their own.
 */
package robust.dev.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Helpers.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import ground.series.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import robust.shared.MovieModel;

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailTest {

    /**
     * Builds a MovieModel with only id and title, wraps it with createIntent, and runs setup
     * (create, start, resume) before returning the activity.
     */
    static SeriesDetailActivity open(String id, String title) {
        MovieModel m = new MovieModel();
        m.id = id;
        m.title = title;
        return Robolectric.buildActivity(SeriesDetailActivity.class,
                SeriesDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), m)).setup().get();
    }

    @Test
    public void detailShowsHtmlSeasonsAndEpisodesThatOpenPlayer() throws Exception {
        HttpServer s = startBackend();
        try {
            SeriesDetailActivity a = open("series/1", "Harbor Lights");
            assertEquals("Harbor Lights", a.getTitle());
            TextView text = a.findViewById(R.id.ftv);
            // Checked right after setup, before any await lets the looper run, so the fetch has
            // not been applied yet.
            assertEquals(a.getString(R.string.loading), text.getText().toString());
            Spinner seasons = a.findViewById(R.id.seasons);
            ListView episodes = a.findViewById(R.id.episodes);
            // Two rows for season 1 show that the fetch has finished and the adapter is bound.
            await(() -> episodes.getCount() == 2);
            assertEquals("Harbor Lights: the night watch of a small port.", text.getText().toString().trim());
            assertEquals("Season 2", seasons.getItemAtPosition(1).toString());
            assertEquals("S1 E1", episodes.getItemAtPosition(0).toString());
            seasons.setSelection(1);
            await(() -> "S2 E1".equals(episodes.getItemAtPosition(0).toString()));
            // Position 1 and id 1 pick the second episode of season 2, so the intent must carry
            // position 1 and that season's list.
            episodes.performItemClick(null, 1, 1);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(WebPlayerActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(1, i.getIntExtra("KEY_POSITION", -1));
            MovieModel e = ((List<MovieModel>) i.getSerializableExtra("KEY_ITEMS")).get(1);
            // Traced: e.title "Harbor Lights" plus a space plus e.imdb "S2 E2".
            assertEquals("Harbor Lights S2 E2", e.title + " " + e.imdb);
            assertTrue(e.id.endsWith("/page/1-2-2"));
            // Simulates the toolbar's up/home item.
            a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(a.isFinishing());

            SeriesDetailActivity blank = open("series/6", "Blank Page");
            // Read from the first activity; both activities share the app resources, so the text
            // is the same.
            String gen = a.getString(R.string.msgGenErr);
            await(() -> gen.equals(error(blank.findViewById(R.id.stateful))));
        } finally {
            s.stop(0);
        }
    }
}
