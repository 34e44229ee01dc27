/*
 * Stand-in for Firebase Crashlytics, which can only reach Google's hosts: it takes the app's setting and sends
 * nothing. Only the members the app calls.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
