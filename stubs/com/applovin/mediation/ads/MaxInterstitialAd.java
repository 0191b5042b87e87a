package com.applovin.mediation.ads;

import android.app.Activity;

/** Stand-in for an AppLovin MAX interstitial ad. */
public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
