package com.Telsalor.iceandfire;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * The launcher: it opens the wallpaper grid and finishes, so the grid is the app's first screen.
 * It holds the interstitial ad state that the screens share.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so the grid and pager share one click count and one ad; they outlive each activity,
     * so the tests reset all three before each run.
     */
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SecongPage.class));
        finish();
    }
}
