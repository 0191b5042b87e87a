/*
 * Sets up the application: installs MultiDex, then on create runs the base onCreate, copies
 * credentials, ad ids, flags and engine callback names from the manifest's application meta-data
 * into Config, and initializes AthenaAnalytics with the channel. Config is filled here before any
 * activity starts, so other classes see manifest values rather than the defaults. onCreate reaches
 * the base onCreate only through super$onCreate, called from the static helper.
 */
package com.zenmedor.game;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.transsion.ga.AthenaAnalytics;

public class MyApplication extends Application {
    private final static String TAG = "bth_app";

    public static void safedk_MyApplication_onCreate(MyApplication application) {
        application.super$onCreate();

        // 从 AndroidManifest.xml 获取必要的配置
        application.parseBuildConfig();

        String channel = Config.channel;
        // A null or empty channel falls back to "google" for analytics only; Config.channel itself
        // keeps the value that was read.
        if(channel == null || channel.length() <= 0){
            channel = "google";
        }
        AthenaAnalytics.init(application, channel, 4987, false, true);
    }

    private void parseBuildConfig() {
        try {
            // A missing string key returns null and replaces the default with null, and a missing
            // boolean key gives false, so isPortrait becomes false unless screenOrientation is
            // true. Any exception, such as a null metaData bundle or a missing engineCallback key,
            // is logged and keeps only the fields assigned before it.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Config.channel = info.metaData.getString("channel");
            Config.appid = info.metaData.getString("AD_APPID");
            Config.appKey = info.metaData.getString("AD_KEY");
            Config.AD_OPEN_ID = info.metaData.getString("AD_OPENID");
            Config.AD_BANNER_ID = info.metaData.getString("AD_BANNERID");
            Config.AD_Interstitial_ID = info.metaData.getString("AD_INSERTID");
            Config.AD_RewardedVideo_ID = info.metaData.getString("AD_VIDEOID");
            Config.isDebug = info.metaData.getBoolean("AD_DEGUG");
            Config.isPortrait = info.metaData.getBoolean("screenOrientation");
            Config.products = info.metaData.getString("Products");
            String engineCallback = info.metaData.getString("engineCallback");
            // Example: "Callback;PayResult;Callback;OnReward;Callback;PriceResult" splits into six
            // parts, assigned in order as the pay, ad and price pairs. With fewer parts a toast is
            // shown and the defaults stay; parts beyond six are ignored.
            String[] strs = engineCallback.split(";");
            if(strs.length < 6){
                Toast.makeText(this, "engineCallback 配置错误！需要6个参数，用分号分割；", Toast.LENGTH_LONG).show();
            }else{
                Config.unityObjectPay = strs[0];
                Config.unityFuncPay = strs[1];

                Config.unityObjectAd = strs[2];
                Config.unityFuncAD = strs[3];

                Config.unityObjectPrice = strs[4];
                Config.unityFuncPrice = strs[5];
            }

        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/zenmedor/game/MyApplication;->onCreate()V");
        // Runs before the base onCreate and before any of this class's own setup.
        DexBridge.appClassOnCreateBefore(this);
        safedk_MyApplication_onCreate(this);
    }

    /**
     * Lets the static helper call Application.onCreate, since a static method cannot use super
     * directly.
     */
    private void super$onCreate() {
        super.onCreate();
    }

}
