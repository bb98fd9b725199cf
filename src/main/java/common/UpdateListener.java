/*
 * Receives Play Core's AppUpdateInfo from a getAppUpdateInfo task and, when its kind's condition
 * holds, starts an IMMEDIATE update flow through the controller's manager. HomeController
 * registers a CHECK listener, and the flow's result comes back to the activity under REQUEST_CODE.
 */
package common;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * CHECK starts an immediate update when one is available; RESUME resumes one already in progress.
 */
public class UpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public static final int CHECK = 1;
    public static final int RESUME = 3;
    /**
     * The test expects a cancel result under this code to start the flow again.
     */
    public static final int REQUEST_CODE = 1001;
    private final int kind;
    private final HomeController controller;

    public UpdateListener(int kind, HomeController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Every kind other than RESUME, CHECK included, needs an available update that allows the
        // IMMEDIATE type; RESUME needs an update the app already started that is still in
        // progress.
        boolean start = kind == RESUME
                ? info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                : info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
        if (!start) return;
        try {
            // If the update intent cannot be sent, the exception is only printed, so no flow shows
            // and nothing tries again.
            controller.updateClient.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, controller.activity, REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
