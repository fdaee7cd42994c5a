// Stands in for Firebase's FirebaseInstanceId (shrunk names b/c): a locally made token, kept for the process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

import unnamed.PushToken;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** getInstanceId(): no server is reachable, so the task is complete with the local token. */
    public Task<PushToken> b() {
        return new Task<>(new PushToken(token), null);
    }

    /** getToken(). */
    public String c() {
        return token;
    }
}
