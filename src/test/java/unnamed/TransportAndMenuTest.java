/*
 * Robolectric tests of three pieces. The first is the AppComponent builder, which needs a context
 * and returns the same event store and runtime on every call. The second is TransportContext's
 * withPriority and toString. The third is BottomMenu's item limit and its refusal of submenus.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import com.android.internal.view.menu.MenuItemImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportAndMenuTest {

    @Test
    public void appComponentNeedsAContextAndCachesItsStoreAndRuntime() {
        // build without a context throws IllegalStateException, and a null context is rejected
        // when it is set.
        try { AppComponent.builder().build(); fail(); } catch (IllegalStateException expected) { }
        try { AppComponent.builder().setContext(null); fail(); } catch (NullPointerException expected) { }
        Context context = RuntimeEnvironment.getApplication();
        RuntimeComponent component = AppComponent.builder().setContext(context).build();
        assertSame(component.eventStore(), component.eventStore());
        assertSame(component.runtime(), component.runtime());
        // The runtime's store factory holds that very store instance.
        assertSame(component.eventStore(), component.runtime().eventStoreFactory.store);
        // Running the task on the store gives an SQLiteDatabase.
        assertTrue(ExecuteTask.create(component.eventStore()).execute() instanceof SQLiteDatabase);
    }

    @Test
    public void withPriorityKeepsNameAndExtras() {
        byte[] extras = {1, 2, 3};
        TransportContext context = TransportContext.builder().setBackendName("cct").setExtras(extras).build();
        TransportContext copy = context.withPriority(Priority.DEFAULT);
        assertEquals("cct", copy.getBackendName());
        // The extras array is shared with the original, not copied.
        assertSame(extras, copy.getExtras());
        // Extras appear as Base64 with no line wrap, and priority reads DEFAULT even though none
        // was set; without extras the part is empty.
        assertEquals("TransportContext(cct, DEFAULT, " + Base64.encodeToString(extras, Base64.NO_WRAP) + ")",
                context.toString());
        assertEquals("TransportContext(x, DEFAULT, )", TransportContext.builder().setBackendName("x").build().toString());
    }

    @Test
    public void bottomMenuTakesFiveExclusiveItemsAndNoSubmenu() {
        BottomMenu menu = new BottomMenu(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 5; i++) menu.add("item " + i);
        // Items join an exclusive checkable group.
        assertTrue(((MenuItemImpl) menu.getItem(4)).isExclusiveCheckable());
        // A sixth item throws, and the size stays 5.
        try { menu.add(0, 7, 0, "sixth"); fail(); } catch (IllegalArgumentException expected) { }
        assertEquals(5, menu.size());
        // Submenus are not supported.
        try { menu.addSubMenu("sub"); fail(); } catch (UnsupportedOperationException expected) { }
    }
}
