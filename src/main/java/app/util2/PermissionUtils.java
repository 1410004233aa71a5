package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Storage permission check used before touching the app's folder on external storage. */
public final class PermissionUtils {
    public static final int REQUEST_STORAGE = 8;

    private PermissionUtils() {
    }

    /** True when reading and writing external storage is allowed; otherwise asks for it (request 8). */
    public static boolean hasStoragePermission(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
                return false;
            }
        }
        return true;
    }
}
