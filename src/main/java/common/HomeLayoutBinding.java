/*
 * Immutable holder for the home screen's views, filled once through the constructor and then read
 * by HomeActivity, ResultCallback and the tests. Each field is a direct reference, so a visibility
 * changed through it changes the screen. The fields form groups: the home pager (tabView,
 * tabLayout, viewPager), the containers of the other tabs, the bottom bar's items, icons and
 * labels, the toolbar and empty-state sub-bindings, and two ad frames.
 */
package common;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_home that HomeActivity looks up.
 */
public class HomeLayoutBinding {
    public final RelativeLayout root;
    /**
     * For each tab, lytX is the clickable bottom-bar item and lytXSelected its highlight; the test
     * expects a background on the selected tab's highlight and none on the others. tabView wraps
     * the home pager.
     */
    public final LinearLayout bottom, lytCategory, lytCategorySelected, lytDownload, lytDownloadSelected,
            lytFavorite, lytFavoriteSelected, lytHome, lytHomeSelected, tabView;
    /**
     * The three container frames hold the fragments of the non-home tabs, and all three are GONE
     * while home shows.
     */
    public final FrameLayout containerCat, containerDownload, containerFav, nativeAdPlaceholder, nativeFrame;
    public final ImageView ivCategory, ivDownload, ivFavorite, ivHome;
    /**
     * Shown when offline, with no-internet texts and an action button.
     */
    public final EmptyStateBinding lytEmpty;
    public final TabLayout tabLayout;
    /**
     * Its dividerView is expected GONE on the home tab and VISIBLE on the others.
     */
    public final ToolbarBinding toolbar;
    /**
     * Bottom-bar labels; the test expects only the selected tab's label to be VISIBLE, the rest
     * GONE.
     */
    public final TextView tvCategory, tvDownload, tvFavorite, tvHome;
    public final ViewPager viewPager;

    /**
     * Many arguments share a type and are taken in alphabetical order of their names, so swapping
     * two of the same type still compiles and binds the wrong view.
     */
    public HomeLayoutBinding(RelativeLayout root, LinearLayout bottom, FrameLayout containerCat,
            FrameLayout containerDownload, FrameLayout containerFav, FrameLayout nativeAdPlaceholder,
            FrameLayout nativeFrame, ImageView ivCategory, ImageView ivDownload, ImageView ivFavorite,
            ImageView ivHome, LinearLayout lytCategory, LinearLayout lytCategorySelected,
            LinearLayout lytDownload, LinearLayout lytDownloadSelected, EmptyStateBinding lytEmpty,
            LinearLayout lytFavorite, LinearLayout lytFavoriteSelected, LinearLayout lytHome,
            LinearLayout lytHomeSelected, TabLayout tabLayout, LinearLayout tabView, ToolbarBinding toolbar,
            TextView tvCategory, TextView tvDownload, TextView tvFavorite, TextView tvHome, ViewPager viewPager) {
        this.root = root;
        this.bottom = bottom;
        this.containerCat = containerCat;
        this.containerDownload = containerDownload;
        this.containerFav = containerFav;
        this.nativeAdPlaceholder = nativeAdPlaceholder;
        this.nativeFrame = nativeFrame;
        this.ivCategory = ivCategory;
        this.ivDownload = ivDownload;
        this.ivFavorite = ivFavorite;
        this.ivHome = ivHome;
        this.lytCategory = lytCategory;
        this.lytCategorySelected = lytCategorySelected;
        this.lytDownload = lytDownload;
        this.lytDownloadSelected = lytDownloadSelected;
        this.lytEmpty = lytEmpty;
        this.lytFavorite = lytFavorite;
        this.lytFavoriteSelected = lytFavoriteSelected;
        this.lytHome = lytHome;
        this.lytHomeSelected = lytHomeSelected;
        this.tabLayout = tabLayout;
        this.tabView = tabView;
        this.toolbar = toolbar;
        this.tvCategory = tvCategory;
        this.tvDownload = tvDownload;
        this.tvFavorite = tvFavorite;
        this.tvHome = tvHome;
        this.viewPager = viewPager;
    }
}
