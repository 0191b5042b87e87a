package com.applovin.mediation.ads;

import android.content.Context;

/** Stand-in for an AppLovin MAX app-open ad. */
public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
