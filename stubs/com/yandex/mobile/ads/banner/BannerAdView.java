// Stand-in for the Yandex Mobile Ads SDK: no network and no ad content; a loaded banner is one
// plain solid colour as tall as its size, so that the ad's place shows.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends View {
    private static final int AD_COLOUR = 0xFFFFC107;

    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Here the listener hears of the load before loadAd returns, while the SDK's banner loads over
     * the network and reports later.
     */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(adUnitId == null ? "No ad unit id set" : "No ad size set"));
            }
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = adSize.getHeightInPixels(getContext());
        setLayoutParams(params);
        setBackgroundColor(AD_COLOUR);
        Log.i("BannerAdView", "Banner " + adUnitId + " loaded, " + adSize.widthDp + " dp wide");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void destroy() {
        listener = null;
    }
}
