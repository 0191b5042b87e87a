package com.transsion.ga;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Athena analytics service: logs the channel and app id it was started with. */
public class AthenaAnalytics {
    public static void init(Context context, String channel, int appId, boolean debug, boolean enable) {
        Log.i("Athena", "init channel=" + channel + " appId=" + appId);
    }
}
