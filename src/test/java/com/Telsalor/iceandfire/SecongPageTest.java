/*
 * Robolectric tests of the grid screen and what its taps start: the wallpaper list and its
 * columns, the pager intent, when the interstitial shows, the store and privacy links, the banner,
 * the rate dialog and the system-bar insets. The static helpers open the grid through the
 * launcher, tap a cell and read the URL Glide was given, and WallpaerPagerActivityTest reuses
 * them. Each test first zeroes the ad state, because it lives in static fields of MainActivity.
 */
package com.Telsalor.iceandfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {
    /** Opens the grid as the app does: the launcher starts it. */
    static SecongPage openGrid() {
        Intent intent = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        return Robolectric.buildActivity(SecongPage.class, intent).setup().get();
    }

    static ImageView cell(SecongPage grid, int position) {
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so
        // positions beyond the laid-out rows throw NullPointerException here.
        return (ImageView) rcvMain.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps grid cell N and returns the intent that the tap started. */
    static Intent tapCell(SecongPage grid, int position) {
        cell(grid, position).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be read
        // only once.
        return shadowOf(grid).getNextStartedActivity();
    }

    /** The URL that Glide was asked to load into the view. */
    static Object glideUrl(View view) throws Exception {
        // Glide keeps its request in this tag of the target view. The request's private model
        // field holds what was passed to load, and it is read here by reflection.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    static void assertOpensDeveloperPageInStore(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        // Only the action, the package and the path are checked; the rest of the URI may differ.
        assertEquals("/store/apps/developer", intent.getData().getPath());
    }

    @Before
    public void resetSharedAdState() {
        // These fields are static and outlive each test's activities, so a count or an ad left by
        // one test would change the next.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
    }

    @Test
    public void gridLoadsTheWallpapersInThreeColumns() throws Exception {
        SecongPage grid = openGrid();
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        // 63 wallpapers in three columns; cells 0 and 4 show that position N loads file N+1.
        assertEquals(63, rcvMain.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rcvMain.getLayoutManager()).getSpanCount());
        ImageView first = cell(grid, 0);
        assertEquals("https://images.example/fireandwater/fireandwater1.jpg", glideUrl(first));
        assertTrue(first.getBackground() instanceof ColorDrawable);
        assertEquals("https://images.example/fireandwater/fireandwater5.jpg", glideUrl(cell(grid, 4)));
    }

    @Test
    public void tapOnCellOpensThePagerThere() {
        SecongPage grid = openGrid();
        Intent intent = tapCell(grid, 4);
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("pos", -1));
        ArrayList<String> list = intent.getStringArrayListExtra("list");
        assertEquals(63, list.size());
        assertEquals("https://images.example/fireandwater/fireandwater63.jpg", list.get(62));
        // A single tap raises the shared counter from 0 to 1 with no ad loaded.
        assertEquals(1, MainActivity.clickCounterAd);
    }

    @Test
    public void everySecondClickShowsTheLoadedInterstitialAndLoadsAnother() {
        SecongPage grid = openGrid();
        int[] shown = {0};
        // The lambda counts its show calls.
        InterstitialAd loaded = activity -> shown[0]++;
        MainActivity.mInterstitialAd = loaded;
        // First tap: the count goes to 1, which shows nothing and makes no loader.
        tapCell(grid, 0);
        assertEquals(0, shown[0]);
        assertNull(MainActivity.mInterstitialAdLoader);
        // Second tap: the count reaches 2, so the loaded ad is shown once. A loader is also made,
        // and its load replaces mInterstitialAd with a new ad.
        tapCell(grid, 1);
        assertEquals(1, shown[0]);
        assertNotNull(MainActivity.mInterstitialAdLoader);
        assertNotSame(loaded, MainActivity.mInterstitialAd);
        assertNotNull(MainActivity.mInterstitialAd);
        // Third tap: nothing further is shown.
        tapCell(grid, 2);
        assertEquals(1, shown[0]);
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInTheStore() {
        SecongPage grid = openGrid();
        grid.findViewById(R.id.textGoMarketSecondPage).performClick();
        assertOpensDeveloperPageInStore(shadowOf(grid).getNextStartedActivity());
        // Without the store app installed, a tap must not crash the screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so this click passes only if the screen catches it.
        grid.findViewById(R.id.textGoMarketSecondPage).performClick();
    }

    @Test
    public void privacyOpensInfoPageWithThePrivacyText() {
        SecongPage grid = openGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        InfoPage page = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        TextView text = page.findViewById(R.id.textPrivacy);
        assertEquals(page.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void bannerIsLoadedOnBothScreensAndTheSpaceIsAsTallAsIt() {
        SecongPage grid = openGrid();
        Activity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, tapCell(grid, 0)).setup().get();
        for (Activity screen : new Activity[] {grid, pager}) {
            View banner = screen.findViewById(R.id.adContainerView);
            View space = screen.findViewById(screen == grid ? R.id.SpaceAdsSecondPage : R.id.spaceAdFullWallpaper);
            // Only a banner whose loadAd ran with both an id and a size set gets a ColorDrawable
            // background.
            assertTrue(banner.getBackground() instanceof ColorDrawable);
            assertTrue(space.getHeight() > 0);
            assertEquals(space.getHeight(), banner.getHeight());
        }
    }

    @Test
    public void rateDialogShowsFromTheThirdOpening() {
        // AppRate counts launches in stored settings; clearing them makes this test count from
        // zero.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        openGrid();
        openGrid();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        openGrid();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling runs any work the click posted before the log is read. The first log under
        // SecongPage's class name must be the neutral button's id.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(AlertDialog.BUTTON_NEUTRAL),
                ShadowLog.getLogsForTag(SecongPage.class.getName()).get(0).msg);
    }

    @Test
    public void topTextAndBottomFrameTakeTheSystemBarInsetsOnBothScreens() {
        SecongPage grid = openGrid();
        Activity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, tapCell(grid, 0)).setup().get();
        // The status bar takes 24 at the top and the navigation bar 48 at the bottom, so each
        // inset can be told apart in the padding checks.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .build();
        for (Activity screen : new Activity[] {grid, pager}) {
            ViewCompat.dispatchApplyWindowInsets(screen.findViewById(R.id.adContainerView).getRootView(), insets);
        }
        assertEquals(24, grid.findViewById(R.id.textMore1).getPaddingTop());
        assertEquals(48, grid.findViewById(R.id.frame1).getPaddingBottom());
        assertEquals(24, pager.findViewById(R.id.textMore2).getPaddingTop());
        assertEquals(48, pager.findViewById(R.id.frame2).getPaddingBottom());
    }
}
