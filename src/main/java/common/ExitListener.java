/*
 * Exit button handler: it closes the sheet first, then ends the app.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class ExitListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity activity;

    public ExitListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // finishAffinity finishes this activity and every activity below it in the task with the
        // same affinity.
        activity.finishAffinity();
    }
}
