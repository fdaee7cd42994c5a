// Stands in for Firebase's RemoteMessage: a data message made from a data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** A data message carries no notification part. */
    public Notification getNotification() {
        return null;
    }

    /** A locally made message has no recipient address and no server-given id. */
    public String getTo() {
        return null;
    }

    public String getMessageId() {
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
