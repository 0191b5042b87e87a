package com.applovin.mediation;

/** Stand-in for an AppLovin MAX ad, handed to the listeners. */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "MaxAd(" + adUnitId + ")";
    }
}
