package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.function.Supplier;

/**
 * Stand-in for what AppLovin MAX's full-screen ads share. A load answers on the main looper; a
 * shown ad is one that the viewer watched to the end and closed, and is not ready until loaded
 * again.
 */
abstract class FullscreenAd {
    static final String TAG = "AppLovin";

    private final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        load(this, adUnitId, () -> listener, () -> {
            ready = true;
            listener.onAdLoaded(new MaxAd());
        });
    }

    public void showAd() {
        Log.i(TAG, getClass().getSimpleName() + ".showAd(" + adUnitId + ") ready=" + ready);
        if (!ready) {
            return;
        }
        ready = false;
        MaxAd ad = new MaxAd();
        listener.onAdDisplayed(ad);
        watched(ad);
        listener.onAdHidden(ad);
    }

    /** Called between display and hide, when the viewer has watched the ad to the end. */
    void watched(MaxAd ad) {
    }

    /**
     * Logs a load of the ad and answers it on the main looper: a failure where the ad unit id is
     * null or empty, else loaded.
     */
    static void load(Object ad, String adUnitId, Supplier<MaxAdListener> listener, Runnable loaded) {
        Log.i(TAG, ad.getClass().getSimpleName() + ".loadAd(" + adUnitId + ")");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.get().onAdLoadFailed(adUnitId, new MaxError("no ad unit id"));
            } else {
                loaded.run();
            }
        });
    }
}
