// Stand-in for the Yandex Mobile Ads SDK: a sticky banner keeps the width it is given and is 50 dp tall.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private static final int STICKY_HEIGHT_DP = 50;

    final int widthDp;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(STICKY_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
