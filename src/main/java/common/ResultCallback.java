/*
 * A deferred step run through Runnable.run; only kind 11 does anything, and every other kind is a
 * no-op.
 */
package common;

import android.view.View;

import com.ixrolia.blackwallpaper.activity.HomeActivity;

/**
 * Runs when an interstitial is done. Kind 11 shows the home pager in place of the other tabs.
 */
public class ResultCallback implements Runnable {
    private final int kind;
    private final HomeActivity activity;

    public ResultCallback(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 11) {
            // Read when run rather than when built, so HomeActivity's binding must be set first.
            // This hides the other tab containers and the divider and shows tabView, but leaves
            // the bottom-bar highlights and labels as they are.
            HomeLayoutBinding binding = activity.binding;
            binding.containerCat.setVisibility(View.GONE);
            binding.containerDownload.setVisibility(View.GONE);
            binding.containerFav.setVisibility(View.GONE);
            binding.tabView.setVisibility(View.VISIBLE);
            binding.toolbar.dividerView.setVisibility(View.GONE);
        }
    }
}
