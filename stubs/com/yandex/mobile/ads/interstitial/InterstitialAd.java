// Stand-in for the Yandex Mobile Ads SDK: a loaded full-screen ad.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public interface InterstitialAd {
    void show(Activity activity);
}
