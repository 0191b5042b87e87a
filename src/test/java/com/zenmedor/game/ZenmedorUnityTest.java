/*
 * Exercises each job that the game's scripts or Android start in ZenmedorUnity: ad SDK start-up
 * and loads, remote config activation, app-open, interstitial and rewarded ads, pay and price
 * calls, toasts and banners. Each test launches through LaunchedGame, optionally after publishing
 * remote config. It then checks the stubs' AppLovin log, the Unity callback log, the bth_game log
 * or the content view.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** One test a job that the game's scripts or Android start in ZenmedorUnity. */
public class ZenmedorUnityTest extends LaunchedGame {
    @Test
    public void startInitialisesTheAdSdkAndLoadsTheAds() {
        launch();
        List<String> ads = logs("AppLovin");
        // The stub logs each call, so the presence of these lines shows that the SDK started and
        // all three full-screen ads began loading at launch.
        assertTrue(ads.contains("initializeSdk"));
        assertTrue(ads.contains("MaxRewardedAd.loadAd(YOUR_AD_REWARDED_VIDEO_ID)"));
        assertTrue(ads.contains("MaxInterstitialAd.loadAd(YOUR_AD_INTERSTITIAL_ID)"));
        assertTrue(ads.contains("MaxAppOpenAd.loadAd(YOUR_AD_OPEN_ID)"));
    }

    @Test
    public void resumeActivatesThePublishedRemoteConfig() throws Exception {
        publish("Timing_bcf_gg=5\n");
        launch();
        // The published value differs from what was active, so the fetch reports a change, and the
        // game is expected to log the value it read.
        assertTrue(logs("bth_game").contains("Config params updated: true"));
        assertTrue(logs("bth_game").contains("Timing_bcf_gg: 5"));
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        launch();
        // backAndForth stays in the background past ProcessLifecycleOwner's delay, so returning
        // counts as a new app start.
        backAndForth();
        assertEquals(1, count("AppLovin", "MaxAppOpenAd.showAd(YOUR_AD_OPEN_ID) ready=true"));
    }

    @Test
    public void interstitialEntryPointsShowAReadyInterstitial() {
        launch();
        game.ShowInterstitial();
        idle();
        // Clears the cooldown left by the first interstitial, so ShowNativeAd is not skipped and
        // is expected to show one too.
        game.lastCloseAdTime = 0;
        game.ShowNativeAd(0, 0, 300, 250);
        idle();
        assertEquals(2, count("AppLovin", "MaxInterstitialAd.showAd(YOUR_AD_INTERSTITIAL_ID) ready=true"));
    }

    @Test
    public void rewardedAdSendsOneToTheAdCallback() {
        launch();
        game.ShowRewardVideoAd();
        // The stub's rewarded ad always plays to the end and rewards, so 1 is sent.
        assertEquals(List.of("Callback.OnReward(1)"), logs("Unity"));
    }

    @Test
    public void payWatchesARewardedAdAndSendsTheIdToThePayCallback() {
        launch();
        game.Pay("gem_100");
        assertEquals(List.of("Callback.PayResult(gem_100)"), logs("Unity"));
    }

    @Test
    public void everyPriceIsWatchAndTheProductsComeFromTheManifest() {
        launch();
        // Every product id is expected to be priced as Watch, since the products are paid for by
        // watching a rewarded ad.
        assertEquals("Watch", game.getPrice("gem_100"));
        assertEquals("gem_100,gem_500,no_ads", game.getProducts());
    }

    @Test
    public void showToastShowsItsTextInADebugBuildOnly() {
        launch();
        game.showToast("release", Toast.LENGTH_SHORT);
        assertNull(ShadowToast.getLatestToast());
        Config.isDebug = true;
        game.showToast("debug", Toast.LENGTH_SHORT);
        assertEquals("debug", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsAtTheBottomCentreAndHides() {
        launch();
        // Position 7 is the bottom centre cell of the grid. The banner sits inside a wrapper,
        // which is the content view's second child.
        game.ShowBannerImpl(7);
        ViewGroup banner = (ViewGroup) content().getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        View ad = banner.getChildAt(0);
        assertTrue(ad instanceof MaxAdView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().width);
        // A height of 50 dp in px: at density 2.0 that is 100 px.
        assertEquals(Math.round(50 * game.getResources().getDisplayMetrics().density), ad.getLayoutParams().height);
        game.HideBanner();
        assertEquals(View.GONE, ad.getVisibility());
        // Showing again makes the same view visible; it is not rebuilt.
        game.ShowBannerImpl(7);
        assertEquals(View.VISIBLE, ad.getVisibility());
    }

    @Test
    public void timedBannerRunsAgainWhileItsFlagIsOn() throws Exception {
        publish("isOpenBanner_gg=true\n");
        launch();
        // With the flag on, each delayTime period shows the banner at position 7 and schedules the
        // next run.
        idleFor(game.delayTime);
        assertEquals(2, content().getChildCount());
        idleFor(game.delayTime);
        assertEquals(2, count("bth_game", "ShowBanner:7"));
        // Under Huawei the flag comes from a key that is not published. The test expects one more
        // ShowBanner:7 in the next two periods, and then none.
        Config.channel = "Huawei";
        idleFor(game.delayTime);
        idleFor(game.delayTime);
        assertEquals(3, count("bth_game", "ShowBanner:7"));
    }
}
