package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** Stand-in for an AppLovin MAX banner: a loaded banner shows as a plain grey box. */
public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        Log.i(FullscreenAd.TAG, "MaxAdView.setExtraParameter(" + key + ", " + value + ")");
    }

    public void startAutoRefresh() {
        Log.i(FullscreenAd.TAG, "MaxAdView.startAutoRefresh");
    }

    public void stopAutoRefresh() {
        Log.i(FullscreenAd.TAG, "MaxAdView.stopAutoRefresh");
    }

    public void destroy() {
        Log.i(FullscreenAd.TAG, "MaxAdView.destroy");
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Log.i(FullscreenAd.TAG, "MaxAdView.setVisibility(" + (visibility == VISIBLE ? "VISIBLE" : visibility == GONE ? "GONE" : "INVISIBLE") + ")");
    }

    /**
     * Makes no network request, unlike AppLovin's banner: a null or empty ad unit id fails, and
     * any other id succeeds and paints the view grey.
     */
    public void loadAd() {
        FullscreenAd.load(this, adUnitId, () -> listener, () -> {
            setBackgroundColor(Color.GRAY);
            listener.onAdLoaded(new MaxAd());
        });
    }
}
