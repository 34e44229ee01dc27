/*
 * Stand-in for Play's in-app update, an app-store service that can't be had here. It answers "no update" unless a
 * run names a newer version code in the system property "dormevo.play.update.versionCode"; a code above the
 * installed app's is then offered as UPDATE_AVAILABLE.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManagerFactory {
    public static final String VERSION_CODE_PROPERTY = "dormevo.play.update.versionCode";

    public static AppUpdateManager create(Context context) {
        return () -> {
            int offered = Integer.getInteger(VERSION_CODE_PROPERTY, 0);
            int installed;
            try {
                installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return Tasks.forException(e);
            }
            return Tasks.forResult(offered > installed
                    ? new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, offered)
                    : new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, installed));
        };
    }
}
