/*
 * Robolectric tests of the wallpaper pager, each opened with the real extras that a grid tap
 * sends, using SecongPageTest's helpers. Each test then checks the start page, the page views
 * Glide fills, the back button or the store link.
 */
package com.Telsalor.iceandfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {
    /** Opens the pager with the extras that a tap on grid cell N sends, "pos" then set to the given value. */
    private static WallpaerPagerActivity openPager(int cell, int pos) {
        // putExtra replaces the tapped cell's pos, so the list stays the one sent while the start
        // page can be set freely, even past the end.
        Intent intent = SecongPageTest.tapCell(SecongPageTest.openGrid(), cell).putExtra("pos", pos);
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
    }

    /** The URLs that Glide was asked to load into the pager's pages, with the page on show checked. */
    private static List<Object> pageUrls(ViewPager pager) throws Exception {
        List<Object> urls = new ArrayList<>();
        // ViewPager keeps only the pages near the current one as children, so this sees the
        // current page and its neighbours, not all 63.
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertTrue(pager.getChildAt(i).getBackground() instanceof ColorDrawable);
            urls.add(SecongPageTest.glideUrl(pager.getChildAt(i)));
        }
        return urls;
    }

    @Test
    public void pagerStartsAtTheTappedWallpaper() throws Exception {
        ViewPager pager = openPager(4, 4).findViewById(R.id.viewPager);
        assertEquals(63, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        List<Object> urls = pageUrls(pager);
        assertTrue(urls.contains("https://images.example/fireandwater/fireandwater5.jpg"));
        // Page 4 plus one neighbour on each side gives 3 pages, with fireandwater5 at index 4.
        assertEquals(3, urls.size());
    }

    @Test
    public void positionPastTheEndShowsTheLastPage() throws Exception {
        ViewPager pager = openPager(0, 100).findViewById(R.id.viewPager);
        // Position 100 with 63 pages is clamped to 62, the last page, which holds fireandwater63.
        assertEquals(62, pager.getCurrentItem());
        assertTrue(pageUrls(pager).contains("https://images.example/fireandwater/fireandwater63.jpg"));
    }

    @Test
    public void backClosesThePager() {
        WallpaerPagerActivity activity = openPager(0, 0);
        activity.findViewById(R.id.linerImageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInTheStore() {
        WallpaerPagerActivity activity = openPager(0, 0);
        activity.findViewById(R.id.textButton2).performClick();
        SecongPageTest.assertOpensDeveloperPageInStore(shadowOf(activity).getNextStartedActivity());
        // Store intents then throw ActivityNotFoundException when no activity resolves them, so
        // the second click must not crash the screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.textButton2).performClick();
    }
}
