/*
 * Starts the backend, then checks that the application object is a RobustApp and that the loaded
 * category list is not empty. It then builds HomeActivity and checks the drawer menu layout: one
 * item per category, titled and ordered like the list, followed by exactly two fixed items. With
 * three categories, for example, the menu holds five items, with Other Apps at index 3 and About
 * at 4.
 */
package robust.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import ground.series.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import robust.dev.ui.HomeActivity;
import robust.shared.model.QPair;
import unnamed.AppHelper;
import unnamed.Helpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndHomeListsCategoriesThenLeftMenu() throws Exception {
        Helpers.startBackend();
        assertTrue(RuntimeEnvironment.getApplication() instanceof RobustApp);
        List<QPair> categories = AppHelper.appInitModel.categories;
        assertFalse(categories.isEmpty());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Menu menu = home.navigationView.getMenu();
        // The two extra items are the fixed entries checked after the loop.
        assertEquals(categories.size() + 2, menu.size());
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i).name, menu.getItem(i).getTitle().toString());
        }
        assertEquals(R.id.mnOtherApps, menu.getItem(categories.size()).getItemId());
        assertEquals(R.id.mnAbout, menu.getItem(categories.size() + 1).getItemId());
    }
}
