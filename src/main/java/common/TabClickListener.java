/*
 * Handles the toolbar's settings card and the bottom-bar items, told apart by the kind given at
 * construction.
 */
package common;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.ixrolia.blackwallpaper.activity.HomeActivity;

/**
 * Kind 0 opens this app's page in the system settings; kinds 1 to 4 open bottom tab kind - 1.
 */
public class TabClickListener implements View.OnClickListener {
    private final HomeActivity activity;
    private final int kind;

    public TabClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Uri.fromParts yields package:<name>, the data ACTION_APPLICATION_DETAILS_SETTINGS
            // expects for picking the app.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } else {
            // Kind 2 stores 1; the index is set before showSelectedTab runs so the activity
            // redraws for the new tab.
            AppState.currentTab = kind - 1;
            activity.showSelectedTab();
        }
    }
}
