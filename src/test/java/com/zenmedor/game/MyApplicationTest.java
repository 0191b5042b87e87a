/*
 * Checks what the application's start copies from the manifest meta-data into the static fields of
 * Config, and what it sends to analytics under the Athena log tag. No activity is launched. Each
 * test edits the meta-data held by Robolectric's package manager and then reruns the start through
 * restart(), so the new values reach the next run.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startReadsTheManifestIntoConfigAndStartsAnalyticsWithTheChannel() {
        assertEquals("Google", Config.channel);
        assertEquals("YOUR_APP_ID", Config.appid);
        assertEquals("YOUR_APP_KEY", Config.appKey);
        assertEquals("YOUR_AD_OPEN_ID", Config.AD_OPEN_ID);
        assertEquals("YOUR_AD_BANNER_ID", Config.AD_BANNER_ID);
        assertEquals("YOUR_AD_INTERSTITIAL_ID", Config.AD_Interstitial_ID);
        assertEquals("YOUR_AD_REWARDED_VIDEO_ID", Config.AD_RewardedVideo_ID);
        assertFalse(Config.isDebug);
        assertTrue(Config.isPortrait);
        assertEquals("gem_100,gem_500,no_ads", Config.products);
        // Without an engineCallback entry, the three object names all default to Callback, and the
        // functions default to PayResult, OnReward and PriceResult.
        assertEquals(List.of("Callback", "PayResult", "Callback", "OnReward", "Callback", "PriceResult"), callbacks());
        assertEquals(List.of("init channel=Google appId=4987"), LaunchedGame.logs("Athena"));
        // A valid manifest is expected to raise no toast, so any toast here would mean a start
        // error.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void engineCallbackNeedsSixNamesAndIgnoresMore() {
        // Seven names in this order: pay object, pay function, ad object, ad function, price
        // object, price function. The test expects the seventh to be dropped.
        metaData().putString("engineCallback", "PayObj;Paid;AdObj;Rewarded;PriceObj;Priced;Extra");
        restart();
        List<String> six = List.of("PayObj", "Paid", "AdObj", "Rewarded", "PriceObj", "Priced");
        assertEquals(six, callbacks());
        // Five names are too few. The test expects a toast whose text begins with engineCallback,
        // and the six names from the run before stay in Config.
        metaData().putString("engineCallback", "A;B;C;D;E");
        restart();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("engineCallback"));
        assertEquals(six, callbacks());
    }

    @Test
    public void analyticsGetsGoogleWhereTheManifestHasNoChannel() {
        metaData().remove("channel");
        restart();
        // Index 1 because the runner's own start logged first. Without a channel entry, analytics
        // is expected to get lower-case google, while the line at the top of the file reads Google
        // from the manifest.
        assertEquals("init channel=google appId=4987", LaunchedGame.logs("Athena").get(1));
    }

    /**
     * The internal mutable package info is the instance the running application reads, so a change
     * made here shows in its next onCreate.
     */
    private static Bundle metaData() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zenmedor.game").applicationInfo.metaData;
    }

    private static void restart() {
        // Calls onCreate on the existing application, so the static fields of Config keep any
        // value that the rerun does not set.
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static List<String> callbacks() {
        return List.of(Config.unityObjectPay, Config.unityFuncPay, Config.unityObjectAd, Config.unityFuncAD,
                Config.unityObjectPrice, Config.unityFuncPrice);
    }
}
