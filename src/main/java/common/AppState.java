/*
 * Process-wide static state read and written by the home screen and its listeners: the selected
 * bottom tab, whether the rate sheet was shown this run, and a flag the next resume clears; plus
 * two helpers.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.ixrolia.blackwallpaper.R;
import com.ixrolia.blackwallpaper.activity.HomeActivity;

public class AppState {
    public static int currentTab = HomeActivity.DEFAULT_TAB;
    public static boolean rateDialogShown;
    public static boolean needsRefresh;

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo gives null when no network is active, so null counts as offline.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void onPermissionDenied(Activity activity) {
        Toast.makeText(activity, R.string.permission_needed, Toast.LENGTH_LONG).show();
    }
}
