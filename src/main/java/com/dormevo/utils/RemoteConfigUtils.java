/*
 * Fetches Firebase Remote Config and keeps two flags derived from it in a lazily created shared
 * instance: whether to show the campaign, and whether the installed version is below the remote
 * minimum and must be updated. Callers run getRemoteConfig and then read the flags from
 * getInstance.
 */
package com.dormevo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigUtils {

    private static final String KEY_CAMPAIGN = "show_merdeka_campaign";
    private static final String KEY_VER_FORCE_UPDATE_APP = "force_update_version_android";
    private static final String KEY_VER_FORCE_UPDATE_APP_STG = "force_update_version_android_stg";
    private static final int REMOTE_CONFIG_FETCH_TIME_OUT = 10;
    /**
     * Lazily created by getInstance; the completion handler writes its flags here, not into the
     * instance getRemoteConfig was called on.
     */
    private static RemoteConfigUtils sInstance;

    private FirebaseRemoteConfig firebaseRemoteConfig;
    private boolean isShowCampaign;
    private boolean isForceUpdateApp;

    public RemoteConfigUtils() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        isShowCampaign = false;
        isForceUpdateApp = false;
    }

    public static RemoteConfigUtils getInstance() {
        if (sInstance == null) {
            sInstance = new RemoteConfigUtils();
        }
        return sInstance;
    }

    /**
     * Both listeners are tied to the activity, so they are dropped once it stops. Flags come from
     * whatever values are active when the task ends; a missing boolean key reads false.
     */
    public void getRemoteConfig(Activity activity, RemoteConfigUtils.OnGetRemoteConfigListener listener) {
        FirebaseRemoteConfigSettings.Builder firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        firebaseRemoteConfigSettings.setFetchTimeoutInSeconds(REMOTE_CONFIG_FETCH_TIME_OUT);
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings.build());
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    getInstance().setShowCampaign(firebaseRemoteConfig.getBoolean(KEY_CAMPAIGN));
                    // A missing key reads as an empty string.
                    String FFMiniVersion = firebaseRemoteConfig.getString(KEY_VER_FORCE_UPDATE_APP);
                    String appVersion = getAppVersion(activity);
                    getInstance().setForceUpdateApp(VersionHelper.compare(FFMiniVersion, appVersion) > 0);
                    listener.onSuccess(task);

                })
                .addOnFailureListener(activity, listener::onFailure);
    }

    /**
     * Strips every letter and hyphen from the version name, so "1.4.2-beta" becomes "1.4.2"; an
     * unknown package leaves it empty.
     */
    private String getAppVersion(Context context) {
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            appVersion = appVersion.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            // version stays empty when the package info is unavailable
        }
        return appVersion;
    }

    public boolean isShowCampaign() {
        return isShowCampaign;
    }

    public void setShowCampaign(boolean showCampaign) {
        isShowCampaign = showCampaign;
    }

    public boolean isForceUpdateApp() {
        return isForceUpdateApp;
    }

    public void setForceUpdateApp(boolean forceUpdateApp) {
        isForceUpdateApp = forceUpdateApp;
    }

    public interface OnGetRemoteConfigListener {

        void onSuccess(Task<Boolean> task);

        void onFailure(Exception e);

    }
}
