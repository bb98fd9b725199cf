/*
 * Pairs the activity with a Play Core AppUpdateManager so UpdateListener can start update flows;
 * checkForUpdate requests the update info and hands the answer to a CHECK listener.
 */
package common;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class HomeController {
    public final Activity activity;
    /**
     * Not final, so the test can swap in a fake after construction.
     */
    public AppUpdateManager updateClient;

    public HomeController(Activity activity) {
        this.activity = activity;
        updateClient = AppUpdateManagerFactory.create(activity);
    }

    public void checkForUpdate() {
        updateClient.getAppUpdateInfo().addOnSuccessListener(new UpdateListener(UpdateListener.CHECK, this));
    }
}
