/* Stand-in for Play's in-app update info (see AppUpdateManagerFactory). */
package com.google.android.play.core.appupdate;

/**
 * Carries only availability and version code, unlike Play's fuller AppUpdateInfo.
 */
public class AppUpdateInfo {
    private final int updateAvailability;
    private final int availableVersionCode;

    AppUpdateInfo(int updateAvailability, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}
