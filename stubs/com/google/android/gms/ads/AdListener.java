/*
 * Stand-in for Google Mobile Ads: the callbacks of an interstitial, each empty by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
