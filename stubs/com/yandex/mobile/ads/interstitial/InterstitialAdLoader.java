// Stand-in for the Yandex Mobile Ads SDK: no network; any non-empty unit id loads at once an ad
// whose show only logs.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Reports at once; the SDK reports later, after a network load.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        if (listener == null) {
            return;
        }
        String adUnitId = configuration.getAdUnitId();
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdFailedToLoad(new AdRequestError("Empty ad unit id"));
        } else {
            listener.onAdLoaded(activity -> Log.i("InterstitialAd", "Interstitial " + adUnitId + " shown on " + activity.getLocalClassName()));
        }
    }
}
