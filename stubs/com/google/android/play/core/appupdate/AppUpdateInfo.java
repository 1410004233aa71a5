// Stand-in for Play Core's in-app update (not served by the registry): there is no Play
// Store here, so the answer is always "no update available" (UpdateAvailability 1).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
