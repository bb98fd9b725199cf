/*
 * Robolectric tests that drive HomeActivity through its lifecycle and clicks, then check the
 * views, dialogs, intents, toasts and permission requests that result. Each test builds the
 * activity with start() after resetState has cleared the static AppState and AdManager fields,
 * which would otherwise carry over between tests in the same process. Visibility is checked with
 * assertShown: its first view must be VISIBLE and the rest GONE. Dialogs are reached through
 * ShadowDialog.getLatestDialog, and the update tests put a recording FakeAppUpdateManager in place
 * of the real manager.
 */
package com.ixrolia.blackwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.ixrolia.blackwallpaper.activity.HomeActivity;

import common.AdManager;
import common.AppState;
import common.CategoryFragment;
import common.HomeLayoutBinding;
import common.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private HomeLayoutBinding b;

    @Before
    public void resetState() {
        // Every test starts on tab 0, with no rate sheet shown, no refresh pending and the
        // category tab kept, whatever the previous test left behind.
        AppState.currentTab = 0;
        AppState.rateDialogShown = false;
        AppState.needsRefresh = false;
        AdManager.categoryHidden = 0;
    }

    private void start() {
        // setup runs create, start, postCreate, resume and visible, so the activity is fully shown
        // before any assertion.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        b = activity.binding;
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted work, fragment transactions and task
        // listeners until it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(View shown, View... hidden) {
        // Hidden views must be exactly GONE; INVISIBLE fails.
        assertEquals(View.VISIBLE, shown.getVisibility());
        for (View view : hidden) assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void startShowsHomePagerWithRandomAndRecent() {
        start();
        assertShown(b.tabView, b.containerCat, b.containerDownload, b.containerFav, b.toolbar.dividerView, b.toolbar.startCard);
        assertEquals(activity.getString(R.string.app_name), b.toolbar.titleText.getText().toString());
        // Exactly two pages, titled Random then Recent in that order.
        assertEquals(2, b.tabLayout.getTabCount());
        assertEquals("Random", b.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Recent", b.tabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void tabsSwitchAndHomeComesBackAfterRecreate() {
        start();
        b.lytCategory.performClick();
        // The click switches the views synchronously; idle lets the fragment transaction that
        // fills the category container run.
        idle();
        // Split across calls because only the first view passed is required to be VISIBLE.
        assertShown(b.containerCat, b.tabView, b.containerDownload, b.containerFav, b.tvHome);
        assertShown(b.tvCategory);
        assertShown(b.toolbar.dividerView);
        // The selected item is told apart by its background: set on the selected one, null on the
        // others.
        assertNotNull(b.lytCategorySelected.getBackground());
        assertNull(b.lytHomeSelected.getBackground());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerCat) instanceof CategoryFragment);
        // No idle is needed here, because the visibilities change directly.
        b.lytHome.performClick();
        assertShown(b.tabView, b.containerCat, b.containerDownload, b.containerFav, b.toolbar.dividerView, b.tvCategory);
        assertShown(b.tvHome);
        assertEquals(2, b.tabLayout.getTabCount());
        b.lytFavorite.performClick();
        // The rebuilt activity must come back on the favorite tab; the binding is read again
        // because the old one belongs to the destroyed instance.
        controller.recreate();
        b = controller.get().binding;
        assertShown(b.containerFav, b.tabView, b.containerCat, b.tvHome);
        assertShown(b.tvFavorite);
    }

    @Test
    public void categoryHiddenRemovesCategoryTab() {
        // Set before start so creation sees it; with 1, the home item shows and the category item
        // is GONE.
        AdManager.categoryHidden = 1;
        start();
        assertShown(b.lytHome, b.lytCategory);
    }

    @Test
    public void offlineShowsNoInternetState() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes AppState.isOnline report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertShown(b.lytEmpty.rootLayout);
        assertEquals(activity.getString(R.string.no_internet), b.lytEmpty.titleText.getText().toString());
        assertEquals(activity.getString(R.string.no_internet_message), b.lytEmpty.messageText.getText().toString());
        assertEquals(activity.getString(R.string.no_internet_btn_title), b.lytEmpty.actionButton.getText().toString());
        assertShown(b.tvHome, b.tvCategory);
        // Offline, the pager gets no tabs and no fragment is added at all.
        assertEquals(0, b.tabLayout.getTabCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        // Parses the animation asset synchronously; getValue is null when loading fails.
        assertNotNull(LottieCompositionFactory.fromAssetSync(activity, "nointernet.json").getValue());
    }

    @Test
    public void backFromOtherTabReturnsHome() {
        start();
        b.lytDownload.performClick();
        // Back from a non-home tab returns to tab 0 and must not open any dialog.
        activity.onBackPressed();
        assertEquals(0, AppState.currentTab);
        assertShown(b.tabView, b.containerDownload);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateSheetFillsStarsAndOpensStore() {
        start();
        // On Recent, one back must both return the pager to Random and open the rate sheet.
        b.viewPager.setCurrentItem(1);
        activity.onBackPressed();
        assertEquals(0, b.viewPager.getCurrentItem());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && AppState.rateDialogShown);
        ImageView star3 = sheet.findViewById(R.id.ivstar3);
        // The third star is index 2, so stars one to three fill.
        star3.performClick();
        assertNotNull(star3.getAnimation());
        int[] stars = {R.id.ivstar1, R.id.ivstar2, R.id.ivstar3, R.id.ivstar4, R.id.ivstar5};
        for (int i = 0; i < 5; i++) {
            ImageView star = sheet.findViewById(stars[i]);
            // getCreatedFromResId gives the drawable resource each star was last set from.
            assertEquals(i < 3 ? R.drawable.star_filled : R.drawable.star_empty, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        // The rate button must close the sheet, store RateDone and launch the store intent.
        sheet.findViewById(R.id.btnRate).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(PreferenceHelper.getBoolean("RateDone"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void secondBackOpensExitSheetThatEndsApp() {
        start();
        // The first back on home opens the rate sheet, because rateDialogShown was reset;
        // cancelling it lets the second back reach the exit sheet.
        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btnCancel).performClick();
        assertFalse(rate.isShowing());
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertShown(sheet.findViewById(R.id.btnExit), sheet.findViewById(R.id.fl_native));
        sheet.findViewById(R.id.btnExit).performClick();
        assertFalse(sheet.isShowing());
        // isFinishing turns true once the exit button has finished the activity.
        assertTrue(activity.isFinishing());
    }

    /** Play Core's fake, recording the request code of the last immediate flow started. */
    private static class RecordingUpdates extends FakeAppUpdateManager {
        /**
         * Stays 0 until an IMMEDIATE flow starts; tests reset it to 0 to detect a later start.
         */
        int requestCode;

        RecordingUpdates(Activity activity) {
            super(activity);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            // Only IMMEDIATE flows are recorded, and the call still reaches the fake so its flow
            // state changes.
            if (type == AppUpdateType.IMMEDIATE) this.requestCode = requestCode;
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    private RecordingUpdates startWithUpdate() {
        start();
        RecordingUpdates fake = new RecordingUpdates(activity);
        // Version code 2 with IMMEDIATE allowed, so a CHECK listener sees an available update and
        // starts the flow.
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // Swapped in after start, so the explicit checkForUpdate below is the one that uses the
        // fake.
        activity.controller.updateClient = fake;
        activity.controller.checkForUpdate();
        // Lets the queued success listener run.
        idle();
        return fake;
    }

    @Test
    public void availableUpdateStartsImmediateFlowAndCancelRetries() {
        RecordingUpdates fake = startWithUpdate();
        assertTrue(fake.isImmediateFlowVisible());
        assertEquals(1001, fake.requestCode);
        fake.userRejectsUpdate();
        // After a rejection, a cancel under 1001 must show the immediate flow again.
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(fake.isImmediateFlowVisible());
    }

    @Test
    public void resumeWithRefreshResumesUpdateInProgress() {
        RecordingUpdates fake = startWithUpdate();
        // Accepting leaves the update in progress; requestCode is reset so that only the resume
        // below can set it back to 1001.
        fake.userAcceptsUpdate();
        fake.requestCode = 0;
        AppState.needsRefresh = true;
        // Pause then resume, with needsRefresh set, must clear the flag and resume the update
        // under 1001.
        controller.pause().resume();
        idle();
        assertFalse(AppState.needsRefresh);
        assertEquals(1001, fake.requestCode);
    }

    @Test
    public void startAsksForStoragePermission() {
        start();
        // The activity must have asked for read storage with code 101 while starting.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void permissionResultReloadsTabOrShowsToast() {
        start();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // A denial and an empty result array, which is what a cancelled request delivers, must
        // both toast.
        activity.onRequestPermissionsResult(101, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_needed), ShadowToast.getTextOfLatestToast());
        // Cleared so that the next check proves a fresh toast appeared.
        ShadowToast.reset();
        activity.onRequestPermissionsResult(101, permissions, new int[0]);
        assertEquals(activity.getString(R.string.permission_needed), ShadowToast.getTextOfLatestToast());
        // Set before the grant so the reload lands on tab 2, the download container.
        AppState.currentTab = 2;
        activity.onRequestPermissionsResult(101, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertShown(b.containerDownload, b.tabView);
    }

    @Test
    public void settingsCardOpensAppSettings() {
        start();
        b.toolbar.endCard.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Uri.fromParts("package", name, null) renders as package:<name>.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
