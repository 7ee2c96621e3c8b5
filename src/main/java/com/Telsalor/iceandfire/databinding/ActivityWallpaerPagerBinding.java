/*
 * Gives typed access to the views of activity_wallpaer_pager. inflate builds the layout without a
 * parent, and the constructor finds the seven views by id under the FrameLayout root. The fields
 * stay fixed for the binding's life.
 */
package com.Telsalor.iceandfire.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.iceandfire.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * The views of activity_wallpaer_pager.xml, bound by hand as viewBinding would generate them.
 */
public final class ActivityWallpaerPagerBinding {
    private final FrameLayout rootView;
    public final BannerAdView adContainerView;
    public final FrameLayout frame2;
    public final LinearLayout linerImageBack;
    public final Space spaceAdFullWallpaper;
    public final TextView textButton2;
    public final TextView textMore2;
    public final ViewPager viewPager;

    /**
     * Each lookup searches the whole tree under the root. An id absent from the layout leaves its
     * field null, with no error here.
     */
    private ActivityWallpaerPagerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        adContainerView = rootView.findViewById(R.id.adContainerView);
        frame2 = rootView.findViewById(R.id.frame2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        textButton2 = rootView.findViewById(R.id.textButton2);
        textMore2 = rootView.findViewById(R.id.textMore2);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        // The cast assumes the layout's root is a FrameLayout; anything else throws
        // ClassCastException here.
        return new ActivityWallpaerPagerBinding((FrameLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
