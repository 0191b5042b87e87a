package com.applovin.mediation;

/** Stand-in for an AppLovin MAX ad, handed to the listeners. */
public class MaxAd {
}
