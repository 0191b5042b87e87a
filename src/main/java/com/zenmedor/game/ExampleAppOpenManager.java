/*
 * Shows an AppLovin MAX app open ad each time the process comes to the foreground. The constructor
 * registers with the process lifecycle, creates the ad for Config.AD_OPEN_ID and starts the first
 * load. Each ON_START then shows a ready ad or starts another load. After the ad is hidden or
 * fails to display, a new load begins so the next foreground event has an ad ready.
 */
package com.zenmedor.game;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class ExampleAppOpenManager implements LifecycleObserver, MaxAdListener {
    private static final String TAG = "bth_opead";

    private MaxAppOpenAd appOpenAd;
    private Context context;

    /**
     * Config.AD_OPEN_ID is read only here, so it must hold its final value before construction.
     */
    public ExampleAppOpenManager(Context context) {
        // Listen to app foreground/background events so we can show an app open ad whenever the user comes to foreground
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        this.context = context;

        // Create and setup an app open ad
        appOpenAd = new MaxAppOpenAd(Config.AD_OPEN_ID, context);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    private void showAdIfReady() {
        Log.i(TAG,"showAdIfReady");
        // Until the SDK reports it is initialized, a foreground event does nothing, not even a
        // load.
        if ( appOpenAd == null || !AppLovinSdk.getInstance( context ).isInitialized() ) return;

        if ( appOpenAd.isReady() )
        {
            appOpenAd.showAd();
        }
        else
        {
            // A load started here is not shown when it finishes; onAdLoaded only logs, so the ad
            // waits for a later foreground event.
            appOpenAd.loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) whenever the app comes to the foreground
        showAdIfReady();
    }

    @Override
    public void onAdLoaded(MaxAd ad)
    {
        Log.i(TAG,"onAdLoaded:");
    }

    @Override
    public void onAdHidden(MaxAd ad)
    {
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        // A failed load is only logged, with no retry until the next foreground event.
        Log.i(TAG,"onAdLoadFailed:"+error);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        appOpenAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) { }
}
