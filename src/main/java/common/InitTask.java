/*
 * All the work runs in the constructor, so building the object is the whole call; any kind other
 * than 1 does nothing.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * A start-up step that runs when it is built. Kind 1 asks for the storage permission (request 101).
 */
public class InitTask {
    public InitTask(Activity activity, int kind) {
        if (kind == 1 && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Nothing is asked when the permission is already granted; otherwise the answer
            // arrives later, asynchronously, in the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        }
    }
}
