/*
 * Stand-in for Google Play services' availability check (play-services-base), an app-store service that can't be
 * had here: it answers SERVICE_MISSING unless a run sets the system property "dormevo.play.services.available" to
 * true.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    public static final String AVAILABLE_PROPERTY = "dormevo.play.services.available";

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return Boolean.getBoolean(AVAILABLE_PROPERTY) ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
