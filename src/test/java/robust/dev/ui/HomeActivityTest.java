/*
 * Checks HomeActivity's drawer, its one-time message dialog and its back and menu keys, with a
 * backend started before and stopped after each test. Drawer picks 0 and 1 swap content fragments.
 * Pick 2 opens a link, and pick 3 opens the other-apps address. The checked item survives
 * recreation. The message dialog shows once per text and never for empty text. Exit needs two back
 * presses close together.
 */
package robust.dev.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Helpers.*;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import ground.series.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    HttpServer s;

    @Before
    public void up() throws Exception {
        s = startBackend();
    }

    @After
    public void down() {
        s.stop(0);
    }

    /**
     * Row i+1 of the navigation list stands for menu index i, so the click targets that row; every
     * pick must also close the drawer.
     */
    static void pick(HomeActivity a, int i) {
        a.drawerLayout.openDrawer(Gravity.START);
        ListView l = (ListView) a.navigationView.getChildAt(0);
        l.performItemClick(l.getChildAt(i + 1), i + 1, i);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.drawerLayout.isDrawerOpen(Gravity.START));
    }

    static Object shown(HomeActivity a) {
        return a.getFragmentManager().findFragmentById(R.id.content);
    }

    // waits for the shown list's rows, so no answer reaches a fragment after it is gone
    static void settle(HomeActivity a) throws Exception {
        await(() -> {
            Adapter ad = ((AdapterView<?>) ((Fragment) shown(a)).getView().findViewById(R.id.rvItems)).getAdapter();
            return ad != null && ad.getCount() > 0;
        });
    }

    @Test
    public void drawerOpensCategoriesAndLinks() throws Exception {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity a = c.get();
        Object first = shown(a);
        assertTrue(first instanceof CategoryListFragment);
        settle(a);
        pick(a, 0);
        // Picking the item already shown keeps the same fragment instance, rather than replacing
        // it.
        assertSame(first, shown(a));
        pick(a, 1);
        assertTrue(shown(a) instanceof PagedCategoryFragment);
        settle(a);
        pick(a, 2);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Link picks start an intent but leave the checked index at 1 and the fragment unchanged.
        assertEquals("https://backend.example/", i.getDataString());
        assertEquals(1, a.currentMenuIndex);
        assertTrue(a.navigationView.getMenu().getItem(1).isChecked());
        pick(a, 3);
        assertEquals(AppHelper.appInitModel.otherApps, shadowOf(a).getNextStartedActivity().getDataString());

        // Recreation must restore index 1 and the paged fragment, not fall back to the first
        // category.
        a = c.recreate().get();
        assertEquals(1, a.currentMenuIndex);
        assertTrue(shown(a) instanceof PagedCategoryFragment);
    }

    @Test
    public void messageDialogOncePerText() {
        Robolectric.setupActivity(HomeActivity.class);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(AppHelper.appInitModel.msgContent, shadowOf(d).getMessage().toString());
        assertEquals(AppHelper.appInitModel.msgTitle, shadowOf(d).getTitle().toString());
        // Dismissing with the neutral button marks this text as seen.
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        Robolectric.setupActivity(HomeActivity.class);
        // A new launch with the same text shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Changed text counts as unseen and is shown again; empty text is never shown.
        AppHelper.appInitModel.msgContent = "changed";
        Robolectric.setupActivity(HomeActivity.class);
        d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("changed", shadowOf(d).getMessage().toString());
        ShadowAlertDialog.reset();
        AppHelper.appInitModel.msgContent = "";
        Robolectric.setupActivity(HomeActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAndMenuKeys() {
        HomeActivity a = Robolectric.setupActivity(HomeActivity.class);
        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU);
        a.onKeyUp(KeyEvent.KEYCODE_MENU, menu);
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));
        a.onBackPressed();
        assertFalse(a.drawerLayout.isDrawerOpen(Gravity.START));
        // A back press that only closes the drawer shows no exit toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.appExit), ShadowToast.getTextOfLatestToast());
        // Moving the recorded press 2001 ms into the past makes the next press count as a first
        // press again, so it does not finish.
        a.lastBackPressTime -= 2001;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // This press comes right after the last one, so the activity finishes.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
