/*
 * Connects a Unity game to AppLovin MAX ads, with Firebase Remote Config deciding timing, banner
 * use and which app versions show ads. onCreate sets config defaults and starts the ad SDK, whose
 * callback creates the app-open manager and preloads one rewarded and one interstitial ad. Most
 * game-facing Show methods funnel into ShowInterstitialBefore, which checks the version list and a
 * cooldown counted from lastCloseAdTime; both interstitial and rewarded events update that
 * timestamp. Rewarded results reach Unity through postAdReward, either as a plain success/failure
 * or as a pay ID when Pay started the ad. Each onResume fetches config and then rearms a repeating
 * timer that shows a bottom banner while the banner flag is on.
 */
package com.zenmedor.game;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.unity3d.player.UnityPlayer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ZenmedorUnity extends UnityPlayerActivity {
    private static final String TAG = "bth_game";
    /**
     * The one banner view, or null when none exists; ShowBannerImpl creates it and its listener
     * destroys it and resets this to null on hide or failure.
     */
    private MaxAdView mAdView;

    /**
     * Epoch milliseconds of the last interstitial show or close, or rewarded display or close; the
     * interstitial cooldown is counted from it, and its initial 0 means the first interstitial is
     * never held back by the cooldown.
     */
    public long lastCloseAdTime = 0;

    private ExampleAppOpenManager appOpenManager;

    private MaxInterstitialAd interstitialAd;
    /**
     * Consecutive interstitial load failures; it is reset to 0 on a successful load and sets the
     * retry backoff length.
     */
    private int retryInterstitialAttempt = 0;

    private MaxRewardedAd rewardedAd;
    private int retryRewardAttempt = 0;

    /**
     * Carries only the delayed ad reload retries.
     */
    private Handler handler = new Handler();

    /**
     * 60000 ms between banner attempts made by bannerAdTask.
     */
    public long delayTime = 1 * 60 * 1000;
    /**
     * Kept apart from handler so that removeCallbacks(bannerAdTask) can never cancel a pending ad
     * reload.
     */
    private Handler timeoutHandle = new Handler();
    /**
     * Whether the current rewarded showing has granted its reward; cleared on display and read on
     * hide to decide whether a failure must be reported.
     */
    private boolean hasReward = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.checkScreenOrientation(this);
        Log.i(TAG, "onCreate");

        // Defaults apply until fetched values are activated; both Timing_bcf values are seconds
        // and are scaled to milliseconds in GetTiming_bcf.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(120) // 每次同步的间隔，单位为秒
                .build();
        // With a 120-second minimum interval, fetches made sooner reuse cached values instead of
        // contacting the server.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        Map<String, Object> configDefaults = new HashMap<>();
        configDefaults.put("Timing_bcf_gg", 60);
        configDefaults.put("isOpenBanner_gg", false);
        configDefaults.put("isShowAds", true);
        configDefaults.put("Timing_bcf_cy", 45);
        configDefaults.put("isOpenBanner_cy", false);
        mFirebaseRemoteConfig.setDefaultsAsync(configDefaults);

        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        // Initialization is asynchronous, so the ad objects stay null until the callback runs; the
        // Show methods test for null before using them.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                Log.i(TAG, "onSdkInitialized" + configuration);
                appOpenManager = new ExampleAppOpenManager(ZenmedorUnity.this);
                LoadRewardVideoAd();
                LoadInterstitial();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Runs on every resume; the listener is bound to this activity, so it is dropped if the
        // activity stops first.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.d(TAG, "Config params updated: " + task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Log.d(TAG, "Config params updated: " + updated);
                            Log.d(TAG, "Timing_bcf_gg: " + mFirebaseRemoteConfig.getLong("Timing_bcf_gg"));
                            Log.d(TAG, "Timing_bcf_cy: " + mFirebaseRemoteConfig.getLong("Timing_bcf_cy"));
                            Log.d(TAG, "isShowAds: " + mFirebaseRemoteConfig.getString("isShowAds"));
                            Log.d(TAG, "isOpenBanner: " + mFirebaseRemoteConfig.getBoolean("isOpenBanner"));
                            Log.d(TAG, "isOpenBanner:_cy " + mFirebaseRemoteConfig.getBoolean("isOpenBanner_cy"));
                            Log.d(TAG, "isOpenBanner:_gg" + mFirebaseRemoteConfig.getBoolean("isOpenBanner_gg"));
                        }
                        // Runs whether or not the fetch succeeded, so after a failed fetch the
                        // banner decision uses previously activated values or the defaults.
                        resetBannerAdTrigger();
                    }
                });
    }

    /**
     * Adds a channel suffix: "Timing_bcf" becomes "Timing_bcf_gg" when Config.channel is exactly
     * "Google" and "Timing_bcf_cy" for any other value; equals is called on Config.channel, so it
     * must not be null.
     */
    private String GetKey(String key) {
        String ret;
        if (Config.channel.equals("Google")) {
            ret = key + "_gg";
        } else {
            ret = key + "_cy";
        }
        return ret;
    }


    /**
     * Cooldown in milliseconds: with the defaults, 60 s becomes 60000 ms on the Google channel and
     * 45 s becomes 45000 ms otherwise; debug builds always use 30000 ms.
     */
    private long GetTiming_bcf() {
        if (!Config.isDebug) {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            return mFirebaseRemoteConfig.getLong(GetKey("Timing_bcf")) * 1000;
        } else {
            return 30000;
        }
    }

    /**
     * Debug builds always enable the banner; otherwise the suffixed flag is read, which defaults
     * to false on both channels.
     */
    private boolean GetOpenBanner() {
        if (!Config.isDebug) {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            boolean ret = mFirebaseRemoteConfig.getBoolean(GetKey("isOpenBanner"));
            Log.i(TAG, "isOpenBanner:" + ret);
            return ret;
        } else {
            return true;
        }
    }


    /**
     * On the UI thread it checks in order that ads are enabled, that the cooldown has passed and
     * that an ad is ready. Example: a 60000 ms cooldown after a close at t=100000 skips every call
     * until t=160000. A not-ready ad is simply skipped here; reloading is left to the listener.
     */
    public void ShowInterstitialBefore() {
        Log.i(TAG, "ShowInterstitial id:" + Config.AD_Interstitial_ID);
        runOnUiThread(new Runnable() {
            public void run() {
                if (!IsShowAds()) {
                    return;
                }

                if (new Date().getTime() < lastCloseAdTime + GetTiming_bcf()) {
                    Log.i(TAG, "ShowInterstitialBefore skip!");
                    return;
                }

                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    //记录弹出时间戳
                    lastCloseAdTime = new Date().getTime();
                }
            }
        });
    }

    /**
     * isShowAds holds comma-separated version names, and ads are off when this app's versionName
     * equals one exactly. Example: "1.2,1.3" on version 1.3 returns false. An empty value or any
     * exception returns true. Items are not trimmed, so "1.2, 1.3" would not match version 1.3.
     */
    private boolean IsShowAds() {
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String value = mFirebaseRemoteConfig.getString("isShowAds");
            if (TextUtils.isEmpty(value)) {
                return true;
            }
            Log.i(TAG, "isShowAds_Values:" + value);

            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            Log.i(TAG, "versionName:" + versionName);
            String[] values = value.split(",");
            for (int i = 0; i < values.length; i++) {
                if (versionName.equals(values[i])) {
                    Log.i(TAG, "isShowAds: NO");
                    return false;
                }
            }
        } catch (Exception exception) {
        }
        return true;
    }

    private void LoadInterstitial() {
        // The null check makes the ad object and its listener be built only once, however many
        // times this is called.
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(Config.AD_Interstitial_ID, this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Interstitial ad is ready to be shown.
                    // interstitialAd.isReady() will now return 'true'

                    // Reset retry attempt
                    retryInterstitialAttempt = 0;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Interstitial ad is hidden. Pre-load the next ad
                    interstitialAd.loadAd();
                    // Restarting the cooldown on close keeps the next interstitial at least one
                    // full cooldown after this one was dismissed.
                    lastCloseAdTime = new Date().getTime();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Interstitial ad failed to load
                    // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

                    retryInterstitialAttempt++;
                    // Delay is 2^min(6, n) seconds: failure 1 waits 2 s, 2 waits 4 s, and failure
                    // 6 or later waits 64 s.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryInterstitialAttempt)));

                    // Each failure schedules one reload, so retries continue at most every 64 s
                    // until a load succeeds.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.loadAd();
                        }
                    }, delayMillis);
                }

                // A display failure reloads at once without backoff and leaves lastCloseAdTime as
                // set when showAd was called.
                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    // Interstitial ad failed to display. Load the next ad.
                    interstitialAd.loadAd();
                }
            });
            // Load the first ad
            interstitialAd.loadAd();
        }
    }

    private void LoadRewardVideoAd() {
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(Config.AD_RewardedVideo_ID, this);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    // Set before reporting so that the following onAdHidden does not also send a
                    // failure for this showing.
                    hasReward = true;
                    postAdReward(true);
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Reset retry attempt
                    retryRewardAttempt = 0;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // Clearing here scopes the flag to one showing; the timestamp also keeps an
                    // interstitial from following right after a rewarded ad.
                    hasReward = false;
                    lastCloseAdTime = new Date().getTime();
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // rewarded ad is hidden. Pre-load the next ad
                    rewardedAd.loadAd();

                    // Only an unrewarded close reports failure; a rewarded close already reported
                    // success from onUserRewarded.
                    if (!hasReward) {
                        postAdReward(false);
                    }

                    lastCloseAdTime = new Date().getTime();
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    Log.i(TAG, "reward onAdLoadFailed:" + error);
                    // Rewarded ad failed to load
                    // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

                    retryRewardAttempt++;
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryRewardAttempt)));

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rewardedAd.loadAd();
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    // Rewarded ad failed to display. Load the next ad.
                    rewardedAd.loadAd();
                    // A showing that never displays is reported to Unity as a failure.
                    postAdReward(false);
                }
            });
            // Load the first rewarded ad
            rewardedAd.loadAd();
        }
    }

    /**
     * Shows the rewarded ad if it is ready, or else a toast; in the toast case and when ads are
     * disabled, no result is sent to Unity.
     */
    public void ShowRewardVideoAd1() {
        Log.i(TAG, "ShowRewardVideoAd");
        runOnUiThread(new Runnable() {
            public void run() {
                if (!IsShowAds()) {
                    return;
                }

                if (rewardedAd != null && rewardedAd.isReady()) {
                    rewardedAd.showAd();
                } else {
                    Toast.makeText(ZenmedorUnity.this, "Ad is not ready! Please try later!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void ShowRewardVideoAd() {
        //将购买ID 置空
        payId = null;
        // payId is cleared first so the result goes to the ad callback object instead of the pay
        // callback.
        ShowRewardVideoAd1();
    }

    /**
     * This and the overloads below ignore their arguments and all request an interstitial, subject
     * to the same enable, cooldown and readiness checks.
     */
    public void ShowNativeAdReward(int position) {
        ShowInterstitialBefore();
    }

    public void ShowNativeAd(int x, int y, int width, int height) {
        ShowInterstitialBefore();
    }

    public void ShowInterstitial() {
        ShowInterstitialBefore();
    }

    public void ShowInterstitial(int width, int height) {
        ShowInterstitialBefore();
    }

    public void ShowFloatAd() {
        ShowInterstitialBefore();
    }

    public void ShowNativeAd(int width, int height) {
        ShowInterstitialBefore();
    }

    public void ShowNativeAd(String right, int xoff, int yoff) {
        ShowInterstitialBefore();
    }

    public void ShowNativeAdSmall(String right, int xoff) {
        ShowInterstitialBefore();
    }

    public void ShowNativeAdReward(String right, int xoff, int yoff) {
        ShowInterstitialBefore();
    }

    public void ShowNativeAdSmall(String right, int width, int height) {
        ShowInterstitialBefore();
    }


    public void ShowNativeOrInter(String pos, int model) {
        ShowInterstitialBefore();
    }

    public void ShowNativeOrInter(String pos) {
        ShowInterstitialBefore();
    }

    //激励视频支付
    String payId = null;

    /**
     * The ID stays set after the ad ends and is cleared only by ShowRewardVideoAd, so a later
     * rewarded ad started through ShowRewardVideoAd1 would still report it.
     */
    public void Pay(String str_id) {
        payId = str_id;

        ShowRewardVideoAd1();
    }

    //将激励视频结果发送给 Unity
    private void postAdReward(boolean issuccess) {
        // With no payId Unity gets "1" or "0" on the ad object; with a payId only success sends
        // that ID to the pay object, and failures send nothing.
        if (payId == null) {
            UnityPlayer.UnitySendMessage(Config.unityObjectAd, Config.unityFuncAD, "" + (issuccess ? 1 : 0));
        } else {
            if (issuccess) {
                UnityPlayer.UnitySendMessage(Config.unityObjectPay, Config.unityFuncPay, payId);
            }
        }
    }

    /**
     * Shows toasts only in debug builds; otherwise the call does nothing.
     */
    public void showToast(String toast, int len) {
        if (Config.isDebug) {
            Toast.makeText(this, toast, len).show();
        }
    }

    /**
     * Returns "Watch" for every sku, since purchases here are paid for by watching a rewarded ad.
     */
    public String getPrice(String sku) {
        return "Watch";
    }

    public String getProducts() {
        Log.i(TAG, "getProducts：" + Config.products);
        return Config.products;
    }

    /**
     * Touches views directly, so it must run on the UI thread. BannerLocation is used only when a
     * new banner is built; an existing banner keeps its position and is just made visible again
     * after HideBanner.
     */
    public void ShowBannerImpl(int BannerLocation) {
        Log.i(TAG, "ShowBanner:" + BannerLocation + " BannerId:" + Config.AD_BANNER_ID);

        if (!IsShowAds()) {
            return;
        }

        // A banner is built only when none exists. An existing banner is not moved, so its position
        // is fixed at creation, but it is made visible again after HideBanner.
        if (mAdView == null) {
            Log.i(TAG, "mAdView is null");

            // The layout is inflated without a parent and then attached through addContentView,
            // using gravity chosen by setPos.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.banner_layout, null);//拿到布局
            //将布局添加到这个活动中
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            setPos(layoutParams,BannerLocation);
            this.addContentView(relativeLayout, layoutParams);


            mAdView = new MaxAdView(Config.AD_BANNER_ID, this);
            int adWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int heightPx = ViewGroup.LayoutParams.WRAP_CONTENT;
            // In landscape the banner takes half the real screen width (2400 px gives 1200 px) at
            // wrapped height; in portrait it spans the width at the adaptive banner height
            // converted from dp to px.
            if (!Config.isPortrait)
            {
                Point screenSize = new Point();
                this.getWindowManager().getDefaultDisplay().getRealSize(screenSize);
                adWidth = (int) Math.round(screenSize.x * 0.5);
            }
            else
            {
                heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
            }
            mAdView.setLayoutParams(new FrameLayout.LayoutParams(adWidth, heightPx));
            mAdView.setExtraParameter("adaptive_banner", "true");

            relativeLayout.addView(mAdView);

            // Auto refresh keeps replacing the banner creative until the listener stops it.
            mAdView.startAutoRefresh();
            mAdView.loadAd();

            mAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // On hide or failure the banner and its layout are removed, so the next
                    // ShowBannerImpl builds a new banner in a new layout.
                    if (mAdView != null) {
                        // Pause is allowed immediately before auto refresh stops; then the view is
                        // destroyed, its layout (the one captured from the creating call) is
                        // removed from its parent, and the null lets the next ShowBannerImpl build
                        // both again.
                        mAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                        mAdView.stopAutoRefresh();
                        mAdView.destroy();
                        ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
                        mAdView = null;
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    if (mAdView != null) {
                        mAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                        mAdView.stopAutoRefresh();
                        mAdView.destroy();
                        ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
                        mAdView = null;
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    if (mAdView != null) {
                        mAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                        mAdView.stopAutoRefresh();
                        mAdView.destroy();
                        ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
                        mAdView = null;
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }
            });
        } else {
            // Only visibility changes here; no new load or position change happens.
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    //横幅广告
    public void HideBanner() {
        Log.i(TAG, "HideBanner");

        // Posted to the UI thread; if no banner exists, nothing happens.
        runOnUiThread(new Runnable() {
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the banner at position 7 (bottom centre) and rearms itself, so it repeats every
     * delayTime while GetOpenBanner returns true.
     */
    private Runnable bannerAdTask = new Runnable() {
        public void run() {
            ShowBannerImpl(7);
            resetBannerAdTrigger();
        }
    };

    private void resetBannerAdTrigger() {
        // Removing first keeps repeated resumes from stacking several timers. When the flag is
        // false the loop ends, though an existing banner stays on screen.
        timeoutHandle.removeCallbacks(bannerAdTask);
        boolean isOpenBanner = GetOpenBanner();
        if (!isOpenBanner) {
            Log.i(TAG, "ShowBanner[isOpenBanner]:" + isOpenBanner);
            return;
        }

        timeoutHandle.postDelayed(bannerAdTask, delayTime);
    }

    /**
     * Maps positions 0 to 8 onto a 3x3 grid read row by row: 0 to 2 top left, centre and right, 3
     * to 5 middle, 6 to 8 bottom; any other value leaves the gravity as constructed.
     */
    public void setPos(FrameLayout.LayoutParams layoutParams, int pos) {
        switch (pos) {
            case 1:
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 7:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;

            case 0:
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 2:
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 6:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 8:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case 3:
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case 5:
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case 4:
                layoutParams.gravity = Gravity.CENTER;
                break;
        }
    }

}
