/*
 * Hosts the app's main screen. It inflates the home layout, checks that each required child view
 * exists, and bundles them into one binding. It then drives a four-entry bottom bar whose
 * selection is kept in the shared AppState.currentTab. showSelectedTab reads that value and calls
 * highlightTab to restyle the bar. When online it fills the two-page pager or swaps a fragment
 * into one of three containers, and when offline it falls back to the no-internet panel. Resumes
 * and activity results go to the HomeController created in onCreate, and back presses off the
 * default tab re-run showSelectedTab, so onCreate must run first.
 */
package com.ixrolia.blackwallpaper.activity;

import common.AdManager;
import common.AppState;
import common.BaseActivity;
import common.CategoryFragment;
import common.DialogDismissListener;
import common.DownloadFragment;
import common.EmptyStateBinding;
import common.ExitListener;
import common.FavoriteFragment;
import common.HomeController;
import common.HomeLayoutBinding;
import common.HomePagerAdapter;
import common.InitTask;
import common.PreferenceHelper;
import common.RandomFragment;
import common.RateDialogBinding;
import common.RateStarClickListener;
import common.RateSubmitListener;
import common.RecentFragment;
import common.ResultCallback;
import common.StatusBarHelper;
import common.TabClickListener;
import common.ToolbarBinding;
import common.UpdateListener;
import common.ViewFinder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ixrolia.blackwallpaper.R;

public class HomeActivity extends BaseActivity {
    /**
     * Tab index that back presses return to. It is compared against AppState.currentTab, which
     * showSelectedTab treats as 0 for the home pager, 1 for category, 2 for download and 3 for
     * favorite.
     */
    public static final int DEFAULT_TAB = 0;
    /**
     * Holds every view from activity_home. It is null until onCreate finishes binding, and every
     * other method here dereferences it without a check.
     */
    public HomeLayoutBinding binding;
    /**
     * Created in onCreate after the controller and handed to the rate sheet's submit listener.
     */
    public PreferenceHelper prefs;
    /**
     * Created in onCreate, and again in onResume if it is still null. onActivityResult uses it
     * without a null check.
     */
    public HomeController controller;
    /**
     * Once-only flag for the home tab. It is 0 until the first online showSelectedTab call for tab
     * 0 sets it to 1; after that, the branch skips the container setup and requests an
     * interstitial instead.
     */
    public int tabsInitialized = 0;

    /**
     * Builds the screen in a fixed order. Every lookup must succeed before the binding exists. The
     * binding must exist before setContentView and before the ad, toolbar and listener setup that
     * read it. showSelectedTab runs last, so the first tab is drawn with all listeners already
     * attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the inflated root itself is passed to setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Tracks the view being looked up so a missing one can be reported
        int missingId;
        // The labeled block lets any failed lookup jump past the success path straight to the
        // throw after it. The success path leaves with return, so that throw is reached only when
        // a view is missing.
        bind:
        {
            missingId = R.id.bottom;
            LinearLayout bottom = (LinearLayout) ViewFinder.findView(view, R.id.bottom);
            if (bottom == null) break bind;
            missingId = R.id.containerCat;
            FrameLayout containerCat = (FrameLayout) ViewFinder.findView(view, R.id.containerCat);
            if (containerCat == null) break bind;
            missingId = R.id.containerDownload;
            FrameLayout containerDownload = (FrameLayout) ViewFinder.findView(view, R.id.containerDownload);
            if (containerDownload == null) break bind;
            missingId = R.id.containerFav;
            FrameLayout containerFav = (FrameLayout) ViewFinder.findView(view, R.id.containerFav);
            if (containerFav == null) break bind;
            missingId = R.id.fl_admob_native_adplaceholder;
            FrameLayout nativeAdPlaceholder = (FrameLayout) ViewFinder.findView(view, R.id.fl_admob_native_adplaceholder);
            if (nativeAdPlaceholder == null) break bind;
            missingId = R.id.fl_native;
            FrameLayout nativeFrame = (FrameLayout) ViewFinder.findView(view, R.id.fl_native);
            if (nativeFrame == null) break bind;
            missingId = R.id.ivCategory;
            ImageView ivCategory = (ImageView) ViewFinder.findView(view, R.id.ivCategory);
            if (ivCategory == null) break bind;
            missingId = R.id.ivDownload;
            ImageView ivDownload = (ImageView) ViewFinder.findView(view, R.id.ivDownload);
            if (ivDownload == null) break bind;
            missingId = R.id.ivFavorite;
            ImageView ivFavorite = (ImageView) ViewFinder.findView(view, R.id.ivFavorite);
            if (ivFavorite == null) break bind;
            missingId = R.id.ivHome;
            ImageView ivHome = (ImageView) ViewFinder.findView(view, R.id.ivHome);
            if (ivHome == null) break bind;
            missingId = R.id.lytCategory;
            LinearLayout lytCategory = (LinearLayout) ViewFinder.findView(view, R.id.lytCategory);
            if (lytCategory == null) break bind;
            missingId = R.id.lytCategorySelected;
            LinearLayout lytCategorySelected = (LinearLayout) ViewFinder.findView(view, R.id.lytCategorySelected);
            if (lytCategorySelected == null) break bind;
            missingId = R.id.lytDownload;
            LinearLayout lytDownload = (LinearLayout) ViewFinder.findView(view, R.id.lytDownload);
            if (lytDownload == null) break bind;
            missingId = R.id.lytDownloadSelected;
            LinearLayout lytDownloadSelected = (LinearLayout) ViewFinder.findView(view, R.id.lytDownloadSelected);
            if (lytDownloadSelected == null) break bind;
            missingId = R.id.lytEmpty;
            View emptyView = ViewFinder.findView(view, R.id.lytEmpty);
            if (emptyView == null) break bind;
            // The empty-state panel gets its own binding so that showNoInternet can reach its
            // animation, texts, button and root.
            EmptyStateBinding lytEmpty = EmptyStateBinding.bind(emptyView);
            missingId = R.id.lytFavorite;
            LinearLayout lytFavorite = (LinearLayout) ViewFinder.findView(view, R.id.lytFavorite);
            if (lytFavorite == null) break bind;
            missingId = R.id.lytFavoriteSelected;
            LinearLayout lytFavoriteSelected = (LinearLayout) ViewFinder.findView(view, R.id.lytFavoriteSelected);
            if (lytFavoriteSelected == null) break bind;
            missingId = R.id.lyt_home;
            LinearLayout lytHome = (LinearLayout) ViewFinder.findView(view, R.id.lyt_home);
            if (lytHome == null) break bind;
            missingId = R.id.lytHomeSelected;
            LinearLayout lytHomeSelected = (LinearLayout) ViewFinder.findView(view, R.id.lytHomeSelected);
            if (lytHomeSelected == null) break bind;
            missingId = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findView(view, R.id.tabLayout);
            if (tabLayout == null) break bind;
            missingId = R.id.tabView;
            LinearLayout tabView = (LinearLayout) ViewFinder.findView(view, R.id.tabView);
            if (tabView == null) break bind;
            missingId = R.id.toolbar;
            View toolbarView = ViewFinder.findView(view, R.id.toolbar);
            if (toolbarView == null) break bind;
            // The included toolbar gets its own binding, whose divider, title, cards and end icon
            // are configured further down.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            missingId = R.id.tvCategory;
            TextView tvCategory = (TextView) ViewFinder.findView(view, R.id.tvCategory);
            if (tvCategory == null) break bind;
            missingId = R.id.tvDownload;
            TextView tvDownload = (TextView) ViewFinder.findView(view, R.id.tvDownload);
            if (tvDownload == null) break bind;
            missingId = R.id.tvFavorite;
            TextView tvFavorite = (TextView) ViewFinder.findView(view, R.id.tvFavorite);
            if (tvFavorite == null) break bind;
            missingId = R.id.tvHome;
            TextView tvHome = (TextView) ViewFinder.findView(view, R.id.tvHome);
            if (tvHome == null) break bind;
            missingId = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewFinder.findView(view, R.id.viewPager);
            if (viewPager == null) break bind;

            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            binding = new HomeLayoutBinding(root, bottom, containerCat, containerDownload,
                    containerFav, nativeAdPlaceholder, nativeFrame, ivCategory, ivDownload,
                    ivFavorite, ivHome, lytCategory, lytCategorySelected, lytDownload,
                    lytDownloadSelected, lytEmpty, lytFavorite, lytFavoriteSelected,
                    lytHome, lytHomeSelected, tabLayout, tabView,
                    toolbar, tvCategory, tvDownload, tvFavorite, tvHome, viewPager);
            setContentView(root);
            // Status bar styling is applied only on API level 23 and above; older versions keep
            // the default window styling.
            if (Build.VERSION.SDK_INT >= 23) {
                StatusBarHelper.applyStatusBar(this, getWindow(), Boolean.FALSE);
            }
            // Loads a native ad into the home screen's frame and placeholder, which is why the
            // binding must already be complete at this point.
            AdManager.getInstance(this).showNative((FrameLayout) binding.nativeFrame, (FrameLayout) binding.nativeAdPlaceholder, 3);
            controller = new HomeController(this);
            // Starts the update check as soon as the controller exists. onActivityResult repeats
            // it when the update flow comes back without RESULT_OK.
            controller.checkForUpdate();
            prefs = new PreferenceHelper(this);
            // The InitTask is constructed but not stored, so any work it does has to start from
            // its constructor.
            new InitTask(this, 1);
            // Sets up the shared toolbar as a plain title bar: the divider and start card are
            // hidden, and only the end card is shown, with the settings icon and its own listener.
            binding.toolbar.dividerView.setVisibility(View.GONE);
            binding.toolbar.titleText.setText(getString(R.string.app_name));
            binding.toolbar.startCard.setVisibility(View.GONE);
            binding.toolbar.endIcon.setImageResource(R.drawable.ic_toolbar_setting);
            binding.toolbar.endCard.setVisibility(View.VISIBLE);
            binding.toolbar.endCard.setOnClickListener(new TabClickListener(this, 0));
            // The category entry of the bottom bar is visible only when AdManager.categoryHidden
            // is 0; any other value hides it.
            if (AdManager.categoryHidden == 0)
                ((LinearLayout) binding.lytCategory).setVisibility(View.VISIBLE);
            else ((LinearLayout) binding.lytCategory).setVisibility(View.GONE);
            ((LinearLayout) binding.lytHome).setOnClickListener(new TabClickListener(this, 1));
            ((LinearLayout) binding.lytCategory).setOnClickListener(new TabClickListener(this, 2));
            ((LinearLayout) binding.lytDownload).setOnClickListener(new TabClickListener(this, 3));
            ((LinearLayout) binding.lytFavorite).setOnClickListener(new TabClickListener(this, 4));
            // Draws the tab already held in AppState.currentTab. That value is read here, not
            // reset, so it may be nonzero on entry.
            showSelectedTab();
            return;
        }
        // Example: if R.id.tvHome is absent, missingId still holds that ID when the block breaks,
        // so the message names the tvHome resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Back first moves the pager to its first page without returning. On the default tab it then
     * shows a rate sheet until the app is rated or the sheet was already shown, and otherwise an
     * exit sheet. On any other tab it switches to the default tab instead.
     */
    @Override
    public final void onBackPressed() {
        // Example: on the home tab with the second page selected, one back press both moves to
        // page 0 and opens a sheet below, because this step does not return.
        if (((TabLayout) binding.tabLayout).getSelectedTabPosition() != 0)
            ((ViewPager) binding.viewPager).setCurrentItem(0);
        if (AppState.currentTab == DEFAULT_TAB) {
            // The rate sheet is offered only if AppState has not recorded it as shown and the
            // RateDone preference is false; otherwise the exit sheet takes its place.
            if (!AppState.rateDialogShown && !PreferenceHelper.getBoolean("RateDone")) {
                // The click animation is loaded once and shared by all five star listeners.
                final Animation btnClick = AnimationUtils.loadAnimation(this, R.anim.btnclick);
                final BottomSheetDialog dRate = new BottomSheetDialog(this);
                View view = getLayoutInflater().inflate(R.layout.dialog_ratesheet, null, false);
                RelativeLayout root = (RelativeLayout) view;
                int missingId;
                bind:
                {
                    missingId = R.id.btnCancel;
                    MaterialButton btnCancel = (MaterialButton) ViewFinder.findView(view, R.id.btnCancel);
                    if (btnCancel == null) break bind;
                    missingId = R.id.btnRate;
                    MaterialButton btnRate = (MaterialButton) ViewFinder.findView(view, R.id.btnRate);
                    if (btnRate == null) break bind;
                    missingId = R.id.ivstar1;
                    ShapeableImageView star1 = (ShapeableImageView) ViewFinder.findView(view, R.id.ivstar1);
                    if (star1 == null) break bind;
                    missingId = R.id.ivstar2;
                    ShapeableImageView star2 = (ShapeableImageView) ViewFinder.findView(view, R.id.ivstar2);
                    if (star2 == null) break bind;
                    missingId = R.id.ivstar3;
                    ShapeableImageView star3 = (ShapeableImageView) ViewFinder.findView(view, R.id.ivstar3);
                    if (star3 == null) break bind;
                    missingId = R.id.ivstar4;
                    ShapeableImageView star4 = (ShapeableImageView) ViewFinder.findView(view, R.id.ivstar4);
                    if (star4 == null) break bind;
                    missingId = R.id.ivstar5;
                    ShapeableImageView star5 = (ShapeableImageView) ViewFinder.findView(view, R.id.ivstar5);
                    if (star5 == null) break bind;

                    RateDialogBinding rate = new RateDialogBinding(root, root, btnCancel, btnRate,
                            star1, star2, star3, star4, star5, 11);
                    // Each star gets its own listener with index 0 to 4, from first to fifth. All
                    // of them share the same binding and animation.
                    dRate.setContentView((RelativeLayout) rate.root);
                    ((ShapeableImageView) rate.star1).setOnClickListener(new RateStarClickListener(rate, btnClick, 0));
                    ((ShapeableImageView) rate.star2).setOnClickListener(new RateStarClickListener(rate, btnClick, 1));
                    ((ShapeableImageView) rate.star3).setOnClickListener(new RateStarClickListener(rate, btnClick, 2));
                    ((ShapeableImageView) rate.star4).setOnClickListener(new RateStarClickListener(rate, btnClick, 3));
                    ((ShapeableImageView) rate.star5).setOnClickListener(new RateStarClickListener(rate, btnClick, 4));
                    ((MaterialButton) rate.btnRate).setOnClickListener(new RateSubmitListener(dRate, prefs, this));
                    ((MaterialButton) rate.btnCancel).setOnClickListener(new DialogDismissListener(dRate, 2));
                    // Showing a dialog on a finishing activity is skipped, since its window would
                    // attach to a closing activity. The shown flag below is set either way.
                    if (!isFinishing()) dRate.show();
                    // This flag is set even when the sheet was not shown, so the next back press
                    // on the default tab goes to the exit sheet.
                    AppState.rateDialogShown = true;
                    return;
                }
                // Reached only when one of the rate sheet's views is missing; the message reports
                // the resource name captured in missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            } else {
                // Exit sheet, bound the same way as the rate sheet, with a native ad inside it and
                // its own cancel and exit listeners.
                final BottomSheetDialog dExit = new BottomSheetDialog(this);
                View view = getLayoutInflater().inflate(R.layout.dialog_exitsheet, null, false);
                RelativeLayout root = (RelativeLayout) view;
                int missingId;
                bind:
                {
                    missingId = R.id.btnCancel;
                    // Declared as View but still cast to MaterialButton, so a button of another
                    // type throws ClassCastException here.
                    View btnCancel = (MaterialButton) ViewFinder.findView(view, R.id.btnCancel);
                    if (btnCancel == null) break bind;
                    missingId = R.id.btnExit;
                    View btnExit = (MaterialButton) ViewFinder.findView(view, R.id.btnExit);
                    if (btnExit == null) break bind;
                    missingId = R.id.fl_admob_native_adplaceholder;
                    FrameLayout nativeAdPlaceholder = (FrameLayout) ViewFinder.findView(view, R.id.fl_admob_native_adplaceholder);
                    if (nativeAdPlaceholder == null) break bind;
                    missingId = R.id.fl_native;
                    FrameLayout nativeFrame = (FrameLayout) ViewFinder.findView(view, R.id.fl_native);
                    if (nativeFrame == null) break bind;

                    dExit.setContentView(root);
                    // The ad is loaded after setContentView, into the sheet's own frame and
                    // placeholder rather than the home screen's.
                    AdManager.getInstance(this).showNative(nativeFrame, nativeAdPlaceholder, 1);
                    btnCancel.setOnClickListener(new DialogDismissListener(dExit, 1));
                    btnExit.setOnClickListener(new ExitListener(dExit, this));

                    if (!isFinishing()) dExit.show();
                    return;
                }
                // Reached only when one of the exit sheet's views is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        } else {
            // Off the default tab, back switches to it and redraws, without leaving or showing a
            // sheet.
            AppState.currentTab = DEFAULT_TAB;
            showSelectedTab();
        }
    }

    /**
     * Acts only when AppState.needsRefresh is set. The flag is cleared first, so later resumes
     * skip this until something sets it again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AppState.needsRefresh) {
            AppState.needsRefresh = false;
            // Recreates the controller if it is missing, before its update client is used.
            if (controller == null)
                controller = new HomeController(this);
            // Any exception thrown while starting the query is printed and swallowed, so a resume
            // never fails on it.
            try {
                // Queries update info and hands a successful result to an UpdateListener in its
                // resume mode. No failure listener is attached to the query.
                controller.updateClient.getAppUpdateInfo().addOnSuccessListener(new UpdateListener(UpdateListener.RESUME, controller));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches the empty-state panel to the no-internet animation and strings and makes it
     * visible. Nothing here hides it again or changes the tab containers.
     */
    public final void showNoInternet() {
        binding.lytEmpty.animationView.setAnimation("nointernet.json");
        binding.lytEmpty.animationView.playAnimation();
        binding.lytEmpty.titleText.setText(getResources().getString(R.string.no_internet));
        binding.lytEmpty.messageText.setText(getResources().getString(R.string.no_internet_message));
        binding.lytEmpty.actionButton.setText(getResources().getString(R.string.no_internet_btn_title));
        binding.lytEmpty.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Example: with currentTab 2 and a connection, highlightTab marks the download entry and a new
     * DownloadFragment replaces containerDownload. The pager view and the other two containers are
     * then hidden and the toolbar divider is shown. Without a connection, the entry is still
     * highlighted, the case breaks, and showNoInternet runs.
     */
    public final void showSelectedTab() {
        switch (AppState.currentTab) {
            case 0:
                highlightTab((LinearLayout) binding.lytHomeSelected, (ImageView) binding.ivHome, (TextView) binding.tvHome, R.drawable.icon_wallpaper1);
                // A new adapter with the random and recent pages is built on every online call,
                // and the tab strip is linked to the pager again each time.
                if (AppState.isOnline(this)) {
                    HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
                    adapter.addFragment(new RandomFragment(0), getResources().getString(R.string.random));
                    adapter.addFragment(new RecentFragment(0), getResources().getString(R.string.recent));
                    ((ViewPager) binding.viewPager).setAdapter(adapter);
                    ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
                    // Only the first online call for this tab hides the other containers and shows
                    // the tab view. Later calls skip that and request an interstitial with a
                    // ResultCallback instead.
                    if (tabsInitialized == 0) {
                        tabsInitialized = 1;
                        ((FrameLayout) binding.containerCat).setVisibility(View.GONE);
                        ((FrameLayout) binding.containerDownload).setVisibility(View.GONE);
                        ((FrameLayout) binding.containerFav).setVisibility(View.GONE);
                        ((LinearLayout) binding.tabView).setVisibility(View.VISIBLE);
                        binding.toolbar.dividerView.setVisibility(View.GONE);
                    } else
                        AdManager.getInstance(this).showInterstitial(this, true, new ResultCallback(11, this));
                    return;
                }
                // Offline cases break out of the switch, so control falls to showNoInternet below;
                // only the online branches return early.
                break;
            case 1:
                highlightTab((LinearLayout) binding.lytCategorySelected, (ImageView) binding.ivCategory, (TextView) binding.tvCategory, R.drawable.icon_category1);
                if (AppState.isOnline(this)) {
                    // Replacing rather than adding leaves just the newest fragment in the
                    // container, even after repeated selection.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerCat, new CategoryFragment());
                    transaction.commit();
                    ((LinearLayout) binding.tabView).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerDownload).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerFav).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerCat).setVisibility(View.VISIBLE);
                    binding.toolbar.dividerView.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case 2:
                highlightTab((LinearLayout) binding.lytDownloadSelected, (ImageView) binding.ivDownload, (TextView) binding.tvDownload, R.drawable.icon_download1);
                if (AppState.isOnline(this)) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerDownload, new DownloadFragment());
                    transaction.commit();
                    ((LinearLayout) binding.tabView).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerCat).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerFav).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerDownload).setVisibility(View.VISIBLE);
                    binding.toolbar.dividerView.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case 3:
                highlightTab((LinearLayout) binding.lytFavoriteSelected, (ImageView) binding.ivFavorite, (TextView) binding.tvFavorite, R.drawable.icon_fav1);
                if (AppState.isOnline(this)) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerFav, new FavoriteFragment());
                    transaction.commit();
                    ((LinearLayout) binding.tabView).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerCat).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerDownload).setVisibility(View.GONE);
                    ((FrameLayout) binding.containerFav).setVisibility(View.VISIBLE);
                    binding.toolbar.dividerView.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            // Any value outside 0 to 3 leaves the screen unchanged, without showing the
            // no-internet panel either.
            default:
                return;
        }
        showNoInternet();
    }

    /**
     * Resets all four bottom-bar entries to unselected icons, tint, background and hidden label,
     * then styles the chosen one. The reset must come first, because the chosen views are among
     * the four and would otherwise be overwritten.
     */
    public final void highlightTab(LinearLayout selected, ImageView i, TextView t, int icon) {
        ((TextView) binding.tvHome).setVisibility(View.GONE);
        ((TextView) binding.tvCategory).setVisibility(View.GONE);
        ((TextView) binding.tvDownload).setVisibility(View.GONE);
        ((TextView) binding.tvFavorite).setVisibility(View.GONE);
        ((ImageView) binding.ivHome).setImageResource(R.drawable.icon_wallpaper);
        ((ImageView) binding.ivCategory).setImageResource(R.drawable.icon_category);
        ((ImageView) binding.ivDownload).setImageResource(R.drawable.icon_download);
        ((ImageView) binding.ivFavorite).setImageResource(R.drawable.icon_fav);
        // The unselected tint is read once and applied to all four icons. Resources.getColor(int)
        // resolves the color without a theme.
        int unselectedColor = getResources().getColor(R.color.icon_unselected);
        ((ImageView) binding.ivHome).setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        ((ImageView) binding.ivCategory).setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        ((ImageView) binding.ivDownload).setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        ((ImageView) binding.ivFavorite).setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        ((LinearLayout) binding.lytHomeSelected).setBackground(null);
        ((LinearLayout) binding.lytCategorySelected).setBackground(null);
        ((LinearLayout) binding.lytDownloadSelected).setBackground(null);
        ((LinearLayout) binding.lytFavoriteSelected).setBackground(null);
        // The passed drawable replaces the default one set above and is tinted with the selected
        // color.
        i.setImageResource(icon);
        i.setColorFilter(getResources().getColor(R.color.icon_selected), PorterDuff.Mode.SRC_IN);
        selected.setBackgroundResource(R.drawable.bg_bottom_selected);
        t.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on onCreate having set the controller before any activity result arrives.
        // Retry the update flow when it was not completed
        if (requestCode == UpdateListener.REQUEST_CODE && resultCode != RESULT_OK) {
            controller.checkForUpdate();
        }
    }

    /**
     * Handles only request code 101; for any other code nothing happens beyond the superclass
     * call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Only the first result is checked, and an empty array counts as a denial. A grant
            // redraws the current tab, and a denial is passed to AppState.onPermissionDenied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                showSelectedTab();
            else
                AppState.onPermissionDenied(this);
        }
    }
}
