/*
 * Shows a three-column grid of 63 remote image addresses and manages the ads and prompts around
 * it. onCreate inflates the binding, pads the header and bottom frame for the system bars and
 * sizes a spacer to the banner height. It waits for the first layout pass to load a sticky banner
 * at the container's measured width, then sets up the rating prompt and two click handlers, and
 * finally fills the list and hands it to RecyclerViewAdapter. The interstitial ad, its loader and
 * the click counter are static fields of MainActivity, so showInterstitial, reloadInterstitialAds
 * and loadInterstitialAd read and write state that outlives this activity. onDestroy releases the
 * banner that the layout listener stored.
 */
package com.Telsalor.iceandfire;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.iceandfire.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Image addresses are added in onCreate in order 1 to 63, so address n sits at index n-1, and
     * the list is then passed to the grid's adapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    private ActivitySecongPageBinding mBinding;
    /**
     * Holds the banner view only after the layout listener has loaded it and stays null until
     * then, which is why onDestroy and onAdLoaded check for null before calling destroy.
     */
    private BannerAdView mediation_banner_yandex = null;

    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Lets content draw behind the status and navigation bars; the insets listener then adds
        // back only the space needed, top padding on textMore1 and bottom padding on frame1.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, systemBars.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, systemBars.bottom);
            return insets;
        });

        // The container has no width until it is laid out, so the banner load waits for the first
        // global layout; the listener removes itself first so later layout passes do not start
        // another load.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // This runs before layout, so getAdSize falls back to the screen width, for example 1080
        // px at density 2.75 gives round(392.7) = 393 dp, and the spacer takes the height of that
        // sticky size.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        // Changing the LayoutParams height in place does not start a layout pass by itself, so one
        // is requested explicitly.
        mBinding.SpaceAdsSecondPage.requestLayout();
        //start In app rating
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Logs the button code the rating library passes, tagged with this class's
                        // full name.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        //end In app rating
        //start condition for execute in-app ratting dialogue
        AppRate.showRateDialogIfMeetsConditions(this);
        //end condition for execute in-app ratting dialogue
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the package limits the intent to the Play Store app; if it is not
                // installed, startActivity throws ActivityNotFoundException, and the tap does
                // nothing.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                i.setPackage("com.android.vending");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No store app is installed.
                }
            }
        });
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens InfoPage on top of this activity, which stays on the back stack.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });


        // The order of these calls sets the grid order, and all 63 addresses are in the list
        // before the adapter is attached.
        imgArrylist.add("https://images.example/fireandwater/fireandwater1.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater2.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater3.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater4.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater5.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater6.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater7.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater8.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater9.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater10.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater11.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater12.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater13.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater14.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater15.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater16.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater17.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater18.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater19.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater20.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater21.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater22.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater23.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater24.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater25.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater26.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater27.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater28.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater29.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater30.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater31.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater32.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater33.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater34.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater35.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater36.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater37.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater38.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater39.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater40.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater41.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater42.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater43.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater44.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater45.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater46.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater47.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater48.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater49.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater50.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater51.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater52.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater53.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater54.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater55.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater56.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater57.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater58.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater59.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater60.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater61.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater62.jpg");
        imgArrylist.add("https://images.example/fireandwater/fireandwater63.jpg");

        // With three columns, the 63 items fill exactly 21 rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rcvMain.setAdapter(new RecyclerViewAdapter(this, imgArrylist));
    }

    @Override
    protected void onDestroy() {
        // The banner is still null if the activity is destroyed before the first layout pass, and
        // in that case there is nothing to release.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    /**
     * Increments the shared counter on MainActivity and acts only on even counts: 1 does nothing,
     * 2 shows and reloads, 3 does nothing, 4 shows and reloads. A reload starts on every even
     * count even when no ad was ready, so a failed earlier load gets another attempt on the next
     * even click.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        // Show the interstitial on every second click
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(SecongPage.this);
                // A shown ad is spent, so it is not kept for a later click.
                MainActivity.mInterstitialAd = null;
            }
            reloadInterstitialAds();
        }


    }

    /**
     * Creates a new loader on each call and stores it in MainActivity, so the static field always
     * points at the newest loader. A loaded ad lands in MainActivity.mInterstitialAd, where
     * showInterstitial picks it up. The isDestroyed check keeps a finished activity from being
     * used as the loader's context.
     */
    public void reloadInterstitialAds() {
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Stored in a static field of MainActivity, so the ad can be read outside this
                    // activity instance.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                // On failure mInterstitialAd keeps its previous value, which is null after a show,
                // so the next even click skips showing and only starts another reload.
                @Override
                public void onAdFailedToLoad(AdRequestError error) {
                    // Ad failed to load.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
                }

            });
            // Relies on the loader assigned just above, because loadInterstitialAd makes no
            // request while the loader is null.
            loadInterstitialAd();
        } else {
            // Activity is destroyed, do not proceed further
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    public void loadInterstitialAd() {
        if (MainActivity.mInterstitialAdLoader != null) {
            // The ad unit id comes from string resources, so every request uses the same unit.
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }


    /**
     * stickySize takes a width in density-independent units, so the container's pixel width is
     * divided by the density. A width of 0 means the container is not measured yet, and the full
     * screen width is used instead; for example a 720 px container at density 2.0 gives 360.
     */
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        // Density is a float, so the division is done in floating point and rounded afterwards,
        // not truncated first.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * Configures the banner view that already exists in the layout instead of creating one, sets
     * the size and unit id before loadAd, and returns that same view so onDestroy can release it.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // A load can finish after the activity is gone, and the stored banner is destroyed
                // then. If the field is still null, nothing is destroyed.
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
