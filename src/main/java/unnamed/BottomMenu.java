/*
 * A menu for a bottom navigation view that caps items at five and rejects submenus; each added
 * item is marked exclusively checkable.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import com.android.internal.view.menu.MenuItemImpl;

public final class BottomMenu extends BaseMenu {

  public BottomMenu(Context context) {
    super(context);
  }

  @Override
  public MenuItem addInternal(int group, int itemId, int order, CharSequence title) {
    // A sixth item throws before anything is added, because a size() of 5 gives 6 > 5.
    if (size() + 1 > 5) {
      throw new IllegalArgumentException(
          "Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }
    // Change dispatch is paused around the add and the checkable change, so listeners see one
    // update after both steps.
    stopDispatchingItemsChanged();
    MenuItem item = super.addInternal(group, itemId, order, title);
    if (item instanceof MenuItemImpl) {
      ((MenuItemImpl) item).setExclusiveCheckable(true);
    }
    startDispatchingItemsChanged();
    return item;
  }

  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    throw new UnsupportedOperationException(
        "BottomNavigationView does not support submenus");
  }
}
