/*
 * Shows a swipeable pager over image addresses passed in the launching Intent, opened at a
 * requested page, with a sticky banner below it. onCreate pads the header and bottom frame for the
 * system bars and sizes a spacer to the banner height. It defers the banner load until the first
 * layout pass so the container's measured width is known, then reads the "pos" and "list" extras
 * and gives them to PagerAdapter. Two click handlers open a store listing and go back, and
 * onDestroy releases the banner the layout listener stored.
 */
package com.Telsalor.iceandfire;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.iceandfire.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by the "list" extra, and getStringArrayListExtra returns null when that
     * extra is missing.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    /**
     * Index of the first page shown, taken from the "pos" extra and 0 when the extra is absent.
     */
    int pos;
    private ActivityWallpaerPagerBinding mBinding;
    /**
     * Set only once the layout listener loads the banner, so it is null until then.
     */
    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, systemBars.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });

        // Waiting for the first layout lets getAdSize read the container's measured width; the
        // listener unregisters itself so the banner loads once.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // Runs before layout, so the size comes from the screen width, and the spacer reserves the
        // banner height before any ad arrives.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();
        pos = getIntent().getIntExtra("pos",0);
        allImageList = getIntent().getStringArrayListExtra("list");
        mBinding.viewPager.setAdapter(new PagerAdapter(this, allImageList));
        // Must follow setAdapter, since before that there are no pages to move to.
        mBinding.viewPager.setCurrentItem(pos);

        ///openmarket
        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                // Limits the intent to the store app; without it installed, startActivity throws
                // and the catch below absorbs it.
                i.setPackage("com.android.vending");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No store app is installed, so the tap does nothing.
                }
            }
        });
        // Routes the tap through onBackPressed so it behaves like the system back press.
        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when the activity ends before the first layout pass, so there is no banner to
        // destroy.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }


    /**
     * Converts the container width from pixels to density-independent units for stickySize and
     * falls back to the screen width while the width is 0; for example 1080 px at density 3.0
     * gives 360.
     */
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * Reuses the layout's banner view, sets its size and unit id before loadAd, and returns it for
     * onDestroy to release.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroys the banner when the load completes after the activity has already been
                // destroyed.
                if (isDestroyed() && mediation_banner_yandex != null) {
                    // Activity was destroyed, destroy the ad view
                    mediation_banner_yandex.destroy();
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // The ad failed to load. Check the AdRequestError object to determine the cause of the error.
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
                // Triggered here if the ad initiates a transition to another application.
            }

            @Override
            public void onReturnedToApplication() {
                // Triggered when the user returns to the app after the ad opened another application in the previous method.
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
                // Called when an impression is recorded for an ad.
            }
        });
        // Creating an ad targeting object.
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Loading a banner ad.
        bannerAdView.loadAd(adRequest);
        return bannerAdView;
    }

}
