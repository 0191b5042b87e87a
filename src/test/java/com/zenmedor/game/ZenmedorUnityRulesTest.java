/*
 * Tests the rules that decide when ZenmedorUnity shows ads and what it sends to the engine: the
 * remote config switches, the interstitial cooldowns, the retries of failed loads, the reward
 * result and the banner's placement. Each test publishes config or sets Config before launch()
 * where it needs to, calls the activity's methods, and then reads the AppLovin stub's log, the
 * Unity tag's log, the children of the content view or the latest toast. listener() reaches
 * private ad objects by reflection, so ad events can be fired by hand.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

/** The rules and error paths that ZenmedorUnity's jobs rest on. */
public class ZenmedorUnityRulesTest extends LaunchedGame {
    /**
     * Placeholder arguments that the tests hand to the listeners directly.
     */
    private static final MaxAd AD = new MaxAd();
    private static final MaxError ERROR = new MaxError("test");

    /**
     * The stub logs this line for every showAd call of a ready interstitial, so counting it counts
     * the interstitials shown.
     */
    private static final String INTERSTITIAL_SHOWN = "MaxInterstitialAd.showAd(YOUR_AD_INTERSTITIAL_ID) ready=true";

    @Test
    public void thisVersionInIsShowAdsTurnsAdsOff() throws Exception {
        // The test expects a list that holds this build's version to stop all three kinds at once:
        // no interstitial shown, no reward sent and no view added for a banner.
        publish("isShowAds=0.9,1.0\n");
        launch();
        game.ShowInterstitial();
        game.ShowRewardVideoAd();
        game.ShowBannerImpl(7);
        assertEquals(0, count("AppLovin", INTERSTITIAL_SHOWN));
        assertEquals(List.of(), logs("Unity"));
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void anIsShowAdsEntryWithASpaceDoesNotMatch() throws Exception {
        // An entry with a leading space is expected not to match, so ads stay on and one
        // interstitial shows.
        publish("isShowAds=0.9, 1.0\n");
        launch();
        game.ShowInterstitial();
        assertEquals(1, count("AppLovin", INTERSTITIAL_SHOWN));
    }

    @Test
    public void interstitialCooldownReadsTheChannelsKey() throws Exception {
        // A cooldown of 0 lets two interstitials show back to back. The idle between them lets the
        // stub's posted reload finish, because a shown ad is not ready again until it has loaded.
        // After the switch to Huawei the cooldown comes from another key, which is not published,
        // so the third interstitial is skipped.
        publish("Timing_bcf_gg=0\n");
        launch();
        game.ShowInterstitial();
        idle();
        game.ShowInterstitial();
        idle();
        assertEquals(2, count("AppLovin", INTERSTITIAL_SHOWN));
        Config.channel = "Huawei";
        game.ShowInterstitial();
        assertEquals(2, count("AppLovin", INTERSTITIAL_SHOWN));
        assertTrue(logs("bth_game").contains("ShowInterstitialBefore skip!"));
    }

    @Test
    public void aDebugBuildWaitsThirtySecondsBetweenInterstitials() {
        // In a debug build the gap since the last close must exceed 30 s: 29 000 ms blocks the
        // interstitial and 31 000 ms lets it show.
        Config.isDebug = true;
        launch();
        game.lastCloseAdTime = new Date().getTime() - 29_000;
        game.ShowInterstitial();
        assertEquals(0, count("AppLovin", INTERSTITIAL_SHOWN));
        game.lastCloseAdTime = new Date().getTime() - 31_000;
        game.ShowInterstitial();
        assertEquals(1, count("AppLovin", INTERSTITIAL_SHOWN));
    }

    @Test
    public void rewardedAdClosedWithoutRewardOrNotDisplayedSendsZero() throws Exception {
        // The first 1 comes from ShowRewardVideoAd, because the stub rewards every full view.
        // Firing displayed then hidden by hand, with no onUserRewarded in between, is expected to
        // send 0, and so is a display failure.
        launch();
        game.ShowRewardVideoAd();
        MaxAdListener rewarded = listener("rewardedAd");
        rewarded.onAdDisplayed(AD);
        rewarded.onAdHidden(AD);
        rewarded.onAdDisplayFailed(AD, ERROR);
        assertEquals(List.of("Callback.OnReward(1)", "Callback.OnReward(0)", "Callback.OnReward(0)"), logs("Unity"));
    }

    @Test
    public void afterPayAFailureSendsNothingUntilAPlainRewardedAdClearsThePayId() throws Exception {
        // Pay's rewarded ad sends PayResult. The hand-fired view after it sends nothing, since no
        // reward came. The idle lets the reload finish, so the later plain rewarded ad is ready
        // and is expected to send OnReward again.
        launch();
        game.Pay("gem_100");
        MaxAdListener rewarded = listener("rewardedAd");
        rewarded.onAdDisplayed(AD);
        rewarded.onAdHidden(AD);
        idle();
        game.ShowRewardVideoAd();
        assertEquals(List.of("Callback.PayResult(gem_100)", "Callback.OnReward(1)"), logs("Unity"));
    }

    @Test
    public void rewardedAdNotReadyAsksToRetryAndSendsNothing() {
        // An empty id makes every load fail, so the ad is never ready. The test expects a retry
        // toast even in a release build, and no callback.
        Config.AD_RewardedVideo_ID = "";
        launch();
        game.ShowRewardVideoAd();
        assertEquals("Ad is not ready! Please try later!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void failedLoadsRetryAfterTwoToSixtyFourSecondsUntilOneSucceeds() throws Exception {
        // With both ids empty, both ads fail on every load. Each step checks that nothing reloads
        // 1 ms before the delay and that both reload at the delay, which doubles from 2 s up to 64
        // s and then stays there. Once the interstitial has loaded, only the rewarded ad still
        // fails, so exactly one load falls in the last two-second window.
        Config.AD_Interstitial_ID = "";
        Config.AD_RewardedVideo_ID = "";
        launch();
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            long loads = loads();
            idleFor(seconds * 1000 - 1);
            assertEquals(loads, loads());
            idleFor(1);
            assertEquals(loads + 2, loads());
        }
        listener("interstitialAd").onAdLoaded(AD);
        idleFor(64_000);
        long loads = loads();
        idleFor(2000);
        assertEquals(loads + 1, loads());
    }

    @Test
    public void appOpenAdNotReadyAtAForegroundIsLoadedInstead() {
        // An app-open ad that is not ready when the app returns to the foreground is expected to
        // start a load instead of a show.
        Config.AD_OPEN_ID = "";
        launch();
        long loads = count("AppLovin", "MaxAppOpenAd.loadAd");
        backAndForth();
        assertEquals(loads + 1, count("AppLovin", "MaxAppOpenAd.loadAd"));
        assertEquals(0, count("AppLovin", "MaxAppOpenAd.showAd"));
    }

    @Test
    public void setPosReadsAThreeByThreeGridRowByRow() {
        launch();
        // Positions 0 to 8 read the grid row by row, for example 5 is centre right. Position 9,
        // past the grid, is expected to leave the gravity unspecified.
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.TOP | Gravity.RIGHT,
                Gravity.CENTER_VERTICAL | Gravity.LEFT, Gravity.CENTER, Gravity.CENTER_VERTICAL | Gravity.RIGHT,
                Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.RIGHT,
                FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY};
        for (int pos = 0; pos < gravities.length; pos++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            game.setPos(params, pos);
            assertEquals(gravities[pos], params.gravity);
        }
    }

    @Test
    public void landscapeBuildRequestsLandscapeAndAHalfScreenBanner() {
        // The banner width is half the real screen width, for example 540 px on a screen 1080 px
        // wide, and its height wraps its content.
        Config.isPortrait = false;
        launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        game.ShowBannerImpl(7);
        Point screen = new Point();
        game.getWindowManager().getDefaultDisplay().getRealSize(screen);
        View ad = ((ViewGroup) content().getChildAt(1)).getChildAt(0);
        assertEquals(Math.round(screen.x * 0.5), ad.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ad.getLayoutParams().height);
    }

    @Test
    public void aBannerIsRebuiltOnlyAfterItWasHiddenOrFailed() throws Exception {
        // Hiding and then showing at a new position keeps the same banner, with no second child.
        // Once onAdHidden has fired, the next show builds a new banner. With an empty id its load
        // fails after the idle and the banner is removed, so the following show builds one again
        // at position 1, top centre.
        launch();
        game.ShowBannerImpl(7);
        game.HideBanner();
        game.ShowBannerImpl(1);
        assertEquals(2, content().getChildCount());
        bannerListener().onAdHidden(AD);
        Config.AD_BANNER_ID = "";
        game.ShowBannerImpl(1);
        idle();
        assertEquals(1, content().getChildCount());
        game.ShowBannerImpl(1);
        assertEquals(2, content().getChildCount());
        View last = content().getChildAt(1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) last.getLayoutParams()).gravity);
    }

    private MaxAdListener listener(String ad) throws Exception {
        // Reads the ad object's private field, then the stub's listener field inside it.
        return (MaxAdListener) field(field(game, ad), "listener");
    }

    private MaxAdListener bannerListener() throws Exception {
        // Lets the work the banner posted to the main looper run first, so mAdView and its
        // listener are in place.
        idle();
        return listener("mAdView");
    }

    private static long loads() {
        // Sums the load logs of both full-screen kinds, which the retry test expects to fail
        // together.
        return count("AppLovin", "MaxInterstitialAd.loadAd") + count("AppLovin", "MaxRewardedAd.loadAd");
    }
}
