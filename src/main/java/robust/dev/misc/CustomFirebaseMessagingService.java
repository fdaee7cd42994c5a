/*
 * Handles incoming Firebase push messages. onMessageReceived logs the message, reads its data map
 * and records an analytics event with the numeric type. It then either clears app data or builds a
 * PendingIntent and hands it to showNotification. showNotification posts a big-text notification
 * on the "com.general" channel, creating that channel first on Android O and later. onNewToken
 * only logs the new registration token and reports it to analytics.
 */
package robust.dev.misc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ground.series.R;

import robust.dev.ui.HomeActivity;
import robust.shared.GeneralUtil;
import robust.shared.model.CategoryModel;
import robust.shared.model.ChannelModel;

import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.Logger;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage msg) {
        Logger.log("onMessageReceived" +
                "\nnotif:" + msg.getNotification() +
                "\nto:" + msg.getTo() +
                "\nmessageId:" + msg.getMessageId() +
                "\ndata:" + msg.getData()
        );

        // Every value is read from the data map, not from the notification part, and a key missing
        // from the map gives null.
        String title = msg.getData().get("title");
        String message = msg.getData().get("message");
        String url = msg.getData().get("url");
        int actionType = AppHelper.parseIntOr(msg.getData().get("type"), 0);
        // The JSON under keys "2" and "3" is used only by types 2 and 3, which pass the parsed
        // model to HomeActivity under the same key.
        String categoryJson = msg.getData().get("2");
        String channelJson = msg.getData().get("3");
        // Logged before branching, so types that show nothing are still counted.
        Analytics.logEvent("pushNotif", actionType + "");
        // Type -1 clears the app's data and shows nothing; types other than -1 to 3 only log the
        // analytics event. A request code from the clock keeps each notification's intent and extras
        // apart from a later one's.
        if (actionType == -1) {
            AppHelper.clearAppData(getApplication());
        } else if (actionType == 0) {
            Intent it = new Intent(getApplication(), HomeActivity.class);
            PendingIntent pit = PendingIntent.getActivity(getApplication(), (int) System.currentTimeMillis(), it, PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(title, message, pit);
        } else if (actionType == 1) {
            // Type 1 opens the pushed url in whatever app handles ACTION_VIEW for it, not in
            // HomeActivity.
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Request code 0 with no flags means a matching earlier PendingIntent for the same url
            // is reused as it is.
            PendingIntent pit = PendingIntent.getActivity(getApplication(), 0, it, 0);
            showNotification(title, message, pit);
        } else if (actionType == 2) {
            Intent it = new Intent(getApplication(), HomeActivity.class)
                    .putExtra("2", GeneralUtil.fromJson(categoryJson, CategoryModel.class))
                    ;
            PendingIntent pit = PendingIntent.getActivity(getApplication(), (int) System.currentTimeMillis(), it, PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(title, message, pit);
        } else if (actionType == 3) {
            Intent it = new Intent(getApplication(), HomeActivity.class)
                    .putExtra("3", GeneralUtil.fromJson(channelJson, ChannelModel.class))
                    ;
            PendingIntent pit = PendingIntent.getActivity(getApplication(), (int) System.currentTimeMillis(), it, PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(title, message, pit);
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.log("onNewToken:" + token);
        Analytics.logEvent("onNewToken", token);
    }

    public void showNotification(String title, String text, PendingIntent contentIntent) {
        // The channel id must match the one created below, or the notification is not shown on
        // Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplication(), "com.general");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        builder.setStyle(bigTextStyle);
        builder.setColor(Color.WHITE);
        // Tapping the notification fires contentIntent and also removes the notification.
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        NotificationManager mgr = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        if (AppHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
            // Creating a channel whose id already exists does not make a second one, so calling
            // this for every message is harmless.
            mgr.createNotificationChannel(new NotificationChannel("com.general", "general", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A clock-based id gives each message its own notification instead of replacing the
        // previous one; the cast keeps only the low 32 bits of the millisecond time.
        mgr.notify((int) System.currentTimeMillis(), builder.build());
    }
}
