/*
 * Routes every add overload of MenuBuilder into one method. Titles given as resource ids are first
 * resolved to strings with getContext().getString, and the single-argument forms pass 0 for group,
 * id and order.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

/**
 * MenuBuilder whose adds all go through addInternal, which subclasses may override.
 */
public class BaseMenu extends MenuBuilder {

  public BaseMenu(Context context) {
    super(context);
  }

  /**
   * Calls MenuBuilder's own add directly, because calling this.add here would loop back into
   * addInternal.
   */
  public MenuItem addInternal(int group, int id, int order, CharSequence title) {
    return super.add(group, id, order, title);
  }

  @Override
  public MenuItem add(CharSequence title) {
    return addInternal(0, 0, 0, title);
  }

  @Override
  public MenuItem add(int titleRes) {
    return addInternal(0, 0, 0, getContext().getString(titleRes));
  }

  @Override
  public MenuItem add(int group, int id, int order, CharSequence title) {
    return addInternal(group, id, order, title);
  }

  @Override
  public MenuItem add(int group, int id, int order, int titleRes) {
    return addInternal(group, id, order, getContext().getString(titleRes));
  }
}
