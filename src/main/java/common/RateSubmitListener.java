/*
 * Rate button handler: it records that rating was done, closes the sheet, then opens the app's
 * store page.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateSubmitListener implements View.OnClickListener {
    private final Dialog dialog;
    private final PreferenceHelper prefs;
    private final Activity activity;

    public RateSubmitListener(Dialog dialog, PreferenceHelper prefs, Activity activity) {
        this.dialog = dialog;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored before anything else, and read back through the static
        // PreferenceHelper.getBoolean("RateDone").
        prefs.putBoolean("RateDone", true);
        dialog.dismiss();
        // The market: link carries this app's package name, so the store shows this app's own
        // page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
