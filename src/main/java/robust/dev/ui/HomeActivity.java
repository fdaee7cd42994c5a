/*
 * Hosts a navigation drawer whose entries are the categories from AppHelper.appInitModel, followed
 * by the items of R.menu.left. onCreate builds the menu, then selects either the first entry or
 * the index saved by onSaveInstanceState. onNavigationItemSelected opens an external link, the
 * about dialog, or swaps the content fragment by category type, tracking the chosen position in
 * currentMenuIndex. A one-time message dialog, back handling that closes the drawer or asks for a
 * second press, and a menu key that toggles the drawer complete the flow.
 */
package robust.dev.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import ground.series.R;

import robust.dev.BaseActivity;
import robust.shared.StringUtil;
import robust.shared.model.QPair;

import unnamed.AboutDialogFragment;
import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.CategoryListFragment;
import unnamed.PagedCategoryFragment;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Bundle key under which currentMenuIndex survives recreation.
     */
    private static final String LAST_MENU = "lastMenu";

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * never exits.
     */
    public long lastBackPressTime;
    /**
     * Index into appInitModel.categories and also into the menu, since categories occupy the first
     * menu positions; -1 means nothing is selected yet.
     */
    public int currentMenuIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState != null) {
            // A bundle without the key gives 0, the first category.
            currentMenuIndex = savedInstanceState.getInt(LAST_MENU, 0);
        }
        initViews();

        // Categories are added before inflating R.menu.left, so menu positions 0 to n-1 match the
        // indexes in the categories list.
        for (QPair category : AppHelper.appInitModel.categories) {
            navigationView.getMenu().add(category.name).setIcon(R.drawable.news);
        }
        navigationView.inflateMenu(R.menu.left);

        // After recreation the restored index equals currentMenuIndex, so onNavigationItemSelected
        // returns early without replacing the fragment restored by the fragment manager.
        if (currentMenuIndex == -1)
            onNavigationItemSelected(navigationView.getMenu().getItem(0));
        else
            onNavigationItemSelected(navigationView.getMenu().getItem(currentMenuIndex));

        showMessageDialog();
    }

    public final void showMessageDialog() {
        // No message text means no dialog at all.
        if (StringUtil.isNullOrEmpty(AppHelper.appInitModel.msgContent)) return;
        SharedPreferences prefs = AppHelper.getDefaultPrefs();
        // Keying the flag on the message's hash limits "don't show" to this text; a different
        // message gets a different key and shows again.
        String key = AppHelper.appInitModel.msgContent.hashCode() + "";
        if (prefs.getBoolean(key, false)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(AppHelper.appInitModel.msgContent);
        builder.setTitle(AppHelper.appInitModel.msgTitle);
        // OK opens msgUrl, close only dismisses, and the neutral button stores the flag with a
        // synchronous commit.
        builder.setPositiveButton(R.string.ok, (d, b) ->
                AppHelper.startActivitySafely(this, AppHelper.createViewIntent(AppHelper.appInitModel.msgUrl)));
        builder.setNegativeButton(R.string.close, null);
        builder.setNeutralButton(R.string.dontShow, (d, b) -> prefs.edit().putBoolean(key, true).commit());
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // The drawer is closed first, and popping the fragment back stack takes priority over the
        // exit check.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
            // exits, since 12000 > 11500, while a press at 12500 shows the toast again and
            // restarts the window.
            if ((lastBackPressTime + 2000) > now) {
                super.onBackPressed();
            } else {
                AppHelper.showToast(getString(R.string.appExit));
                lastBackPressTime = now;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key toggles the drawer, and the back key goes through the same rules as
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initViews() {
        drawerLayout = findViewById(R.id.root);
        navigationView = findViewById(R.id.navigation);
        toolbar = findViewById(R.id.toolbar);
        TextView version = navigationView.getHeaderView(0).findViewById(R.id.version);
        version.setText("1.8");
        // Hides the vertical scrollbar on the navigation view's first child.
        navigationView.getChildAt(0).setVerticalScrollBarEnabled(false);
        navigationView.setNavigationItemSelectedListener(this);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon is handled by onOptionsItemSelected, which opens the
        // drawer.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, not only the navigation icon, opens the drawer.
        drawerLayout.openDrawer(GravityCompat.START);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes and the title is logged for every kind of item, including links and
        // the about entry.
        drawerLayout.closeDrawer(GravityCompat.START);
        Analytics.logEvent("leftMenu", item.getTitle().toString());

        if (item.getItemId() == R.id.mnOtherApps) {
            startActivity(AppHelper.createViewIntent(AppHelper.appInitModel.otherApps));
        } else if (item.getItemId() == R.id.mnAbout) {
            new AboutDialogFragment().show(getSupportFragmentManager(), "about");
        } else {

            // The lookup uses a QPair built from the item's title with an empty value, so it
            // depends on how QPair defines equality.
            int seletedIndex = AppHelper.appInitModel.categories.indexOf(new QPair(item.getTitle().toString(), ""));
            QPair category = AppHelper.appInitModel.categories.get(seletedIndex);
            // Link categories open externally and leave the current selection and content
            // unchanged.
            if(category.isLink()){
                startActivity(AppHelper.createViewIntent(category.value));
                return true;
            }
            // Selecting the current category again does nothing, so its fragment is not rebuilt.
            if (seletedIndex == currentMenuIndex)
                return true;
            // Works because category indexes equal menu positions, as set up in onCreate.
            if (currentMenuIndex != -1)
                navigationView.getMenu().getItem(currentMenuIndex).setChecked(false);
            currentMenuIndex = seletedIndex;
            item.setChecked(true);

            AppHelper.hideKeyboard(drawerLayout);
            // Value "1" shows CategoryListFragment and "2" shows PagedCategoryFragment; any other
            // value only updates the selection and hides the keyboard.
            if (category.value.equals("1")) {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.replace(R.id.content, CategoryListFragment.newInstance(category));
                t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                t.commit();
            } else if (category.value.equals("2")) {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.replace(R.id.content, PagedCategoryFragment.newInstance(category));
                t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                t.commit();
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the selected category.
        outState.putInt(LAST_MENU, currentMenuIndex);
    }
}
