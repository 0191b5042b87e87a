package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK's helpers. */
public class AppLovinSdkUtils {
    /** Converts dp to px through the display's density. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
