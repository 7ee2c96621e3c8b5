/*
 * Inflates activity_secong_page with no parent, casts its root to FrameLayout and looks up each
 * view by id once, keeping them in final fields. The private constructor leaves inflate as the
 * only way to build one, and getRoot returns that root view.
 */
package com.Telsalor.iceandfire.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.iceandfire.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * The views of activity_secong_page.xml, bound by hand as viewBinding would generate them.
 */
public final class ActivitySecongPageBinding {
    private final FrameLayout rootView;
    public final TextView PrivacyClick;
    public final Space SpaceAdsSecondPage;
    public final BannerAdView adContainerView;
    public final FrameLayout frame1;
    public final RecyclerView rcvMain;
    public final TextView textGoMarketSecondPage;
    public final TextView textMore1;

    /**
     * findViewById returns null for an id the layout lacks, so a missing view fails only when its
     * field is used.
     */
    private ActivitySecongPageBinding(FrameLayout rootView) {
        this.rootView = rootView;
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        adContainerView = rootView.findViewById(R.id.adContainerView);
        frame1 = rootView.findViewById(R.id.frame1);
        rcvMain = rootView.findViewById(R.id.rcvMain);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        textMore1 = rootView.findViewById(R.id.textMore1);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied; the cast fails if the
        // root is not a FrameLayout.
        return new ActivitySecongPageBinding((FrameLayout) inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
