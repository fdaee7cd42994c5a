/*
 * Checks what the app has done by the time the test starts. The messaging service must be
 * subscribed to both topics, and the log must hold the token line and the initialization line. The
 * build info must also carry the expected hash. The ad-id line is the only one checked through
 * await rather than at once.
 */
package robust.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Helpers.await;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.BuildInfo;

@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {

    @Test
    public void startLogsTokenSubscribesTopicsAndGetsAdId() throws Exception {
        assertTrue(FirebaseMessaging.getInstance().getTopics()
                .containsAll(Arrays.asList("ground.series", "ground.series-8")));
        // The expected line is "fcmToken:" followed by the value returned by the instance's c
        // method.
        assertTrue(logged("fcmToken:" + FirebaseInstanceId.getInstance().c()));
        assertTrue(logged("onInitializationComplete:"));
        assertEquals("4c7b7d8", BuildInfo.values.get("gitHash"));
        String aaid = "aaid:" + AdvertisingIdClient.getAdvertisingIdInfo(null).getId();
        // The expected text is built first, so await only repeats the log search.
        await(() -> logged(aaid));
    }

    /**
     * Matches on the start of a message in the "series" tag, since the logged lines continue past
     * these prefixes.
     */
    private static boolean logged(String start) {
        return ShadowLog.getLogsForTag("series").stream().anyMatch(l -> l.msg.startsWith(start));
    }
}
