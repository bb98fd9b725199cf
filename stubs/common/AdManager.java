package common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service, which is not part of this project: no ad ever loads or shows.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public static int categoryHidden = 0;

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showNative(FrameLayout frame, FrameLayout placeholder, int kind) {
        frame.setVisibility(View.GONE);
    }

    public void showInterstitial(Activity activity, boolean show, Runnable callback) {
        callback.run();
    }
}
