package com.dormevo.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Class check google play services available
 */
public final class PlayServiceUtil {
    /**
     * Created lazily without locking. The class holds no state, so a duplicate instance behaves
     * the same.
     */
    private static PlayServiceUtil sPlayService;

    private PlayServiceUtil() {
    }

    public static PlayServiceUtil getInstance() {
        if (sPlayService == null) {
            sPlayService = new PlayServiceUtil();
        }
        return sPlayService;
    }

    /**
     * Check if Google Play Service Package installed
     *
     * @param context Context
     * @return boolean
     */
    public boolean isPackageInstalled(Context context) {
        int acceptable = ConnectionResult.SUCCESS;
        // Only SUCCESS counts. Missing, outdated or disabled services all give false.
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        return result == acceptable;
    }
}
