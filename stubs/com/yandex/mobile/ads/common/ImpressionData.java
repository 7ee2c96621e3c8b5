// Stand-in for the Yandex Mobile Ads SDK: the data of a recorded impression; the stand-in records none.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
