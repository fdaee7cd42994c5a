/*
 * Drives the messaging service with data-only messages and checks the notification each "type"
 * value produces. push builds the message and clears earlier notifications. It returns the single
 * notification posted, or null when none is. The tests cover the default, URL, category and
 * channel types. They also cover a type that wipes app files and preferences, and one that posts
 * nothing.
 */
package robust.dev.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import robust.dev.ui.HomeActivity;
import robust.shared.model.CategoryModel;
import robust.shared.model.ChannelModel;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {

    /**
     * Each test gets a fresh service instance, created through its create lifecycle step.
     */
    private final CustomFirebaseMessagingService service =
            Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
    private final NotificationManager mgr =
            (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager nm = shadowOf(mgr);

    /**
     * Arguments alternate key then value, so an odd count throws on the missing value; a repeated
     * key keeps its last value.
     */
    private Notification push(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        // Clearing first means a non-empty manager after the call holds only this message's
        // notification.
        mgr.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        return nm.size() == 0 ? null : nm.getAllNotifications().get(0);
    }

    /**
     * Reads back the intent saved in the notification's content PendingIntent, which is what a tap
     * would launch.
     */
    private static Intent intent(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void type0AndBadTypeOpenHome() {
        // "0" and the non-numeric "x" must behave the same: both post on the "com.general" channel
        // and open HomeActivity.
        for (String type : new String[]{"0", "x"}) {
            Notification n = push("type", type, "title", "New", "message", "Episode 5 is out");
            assertEquals("com.general", n.getChannelId());
            assertEquals("New", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Episode 5 is out", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(HomeActivity.class.getName(), intent(n).getComponent().getClassName());
        }
    }

    @Test
    public void type1OpensUrl() {
        // The "url" value becomes the data of an ACTION_VIEW intent, so the tap opens that
        // address.
        Intent it = intent(push("type", "1", "title", "t", "message", "m", "url", "https://example.org/a"));
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals("https://example.org/a", it.getDataString());
    }

    @Test
    public void types2And3CarryParsedCategoryAndChannel() throws Exception {
        String json = "{\"name\":\"Drama\",\"url\":\"cat/drama\"}";
        // For type 2 the JSON sits under key "2" and comes back as a CategoryModel extra; type 3
        // uses key "3" and a ChannelModel.
        Notification drama = push("type", "2", "2", json);
        Thread.sleep(2); // ids come from the clock
        push("type", "2", "2", json.replace("Drama", "Comedy"));
        Intent it = intent(drama); // the later push leaves this one's extras
        // Both the class and the Drama name come from the first notification, even though a second
        // was posted after it.
        assertEquals(HomeActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("Drama", ((CategoryModel) it.getSerializableExtra("2")).name);
        // Only the url field is read here; the same JSON serves both model types.
        assertEquals("cat/drama", ((ChannelModel) intent(push("type", "3", "3", json)).getSerializableExtra("3")).url);
    }

    @Test
    public void typeMinus1ClearsDataAndType7PostsNothing() throws Exception {
        // One file in the files directory and one committed preferences file give the wipe
        // something to delete.
        File file = new File(service.getFilesDir(), "f");
        assertTrue(file.createNewFile());
        service.getSharedPreferences("p", 0).edit().putInt("k", 1).commit();
        // The path assumes shared_prefs sits next to the files directory under the app's data
        // directory.
        File prefs = new File(service.getFilesDir().getParentFile(), "shared_prefs/p.xml");
        assertTrue(prefs.exists());
        // Type -1 posts nothing, hence null, and must delete both files.
        assertNull(push("type", "-1"));
        assertFalse(file.exists());
        assertFalse(prefs.exists());
        // Type 7 posts nothing, even with a title and a message present.
        assertNull(push("type", "7", "title", "t", "message", "m"));
    }
}
