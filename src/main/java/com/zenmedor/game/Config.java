/*
 * Holds process-wide static settings: app credentials, ad unit ids, debug and orientation flags,
 * and the engine object and method names that pay, ad and price results are sent to. MyApplication
 * overwrites most of these defaults from manifest meta-data at startup. checkScreenOrientation
 * compares an activity's current orientation with isPortrait and requests the other orientation
 * only when they differ.
 */
package com.zenmedor.game;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class Config {
    public static String channel ="Huawei";
    public static String appid ="YOUR_APP_ID";
    public static String appKey ="YOUR_APP_KEY";

    public static String AD_OPEN_ID = "YOUR_AD_OPEN_ID";
    public static String AD_BANNER_ID = "YOUR_AD_BANNER_ID";
    public static String AD_Interstitial_ID = "YOUR_AD_INTERSTITIAL_ID";
    public static String AD_RewardedVideo_ID = "YOUR_AD_REWARDED_VIDEO_ID";
    public static String AD_Native_ID = "YOUR_AD_NATIVE_ID";



    /**
     * products has no default and stays null until it is read from meta-data.
     */
    public static String products;
    public static boolean isDebug = false;
    public static boolean isPortrait = true;

    /**
     * Each object/method pair is overwritten only when the engineCallback meta-data has at least
     * six parts.
     */
    public static String unityObjectPay = "Callback";
    public static String unityFuncPay = "PayResult";

    public static String unityObjectAd = "Callback";
    public static String unityFuncAD = "OnReward";

    public static String unityObjectPrice = "Callback";
    public static String unityFuncPrice = "PriceResult";

    /**
     * Example: with isPortrait true and the device reporting landscape, portrait is requested;
     * when the orientation already matches, nothing is requested.
     */
    public static void checkScreenOrientation ( Activity app) {

        if (isPortrait) {
            if (app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }
}
