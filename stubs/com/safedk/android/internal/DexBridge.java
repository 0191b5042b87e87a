package com.safedk.android.internal;

import android.content.Context;
import android.util.Log;

/** Stand-in for SafeDK's application hook: logs that the application's onCreate began. */
public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
        Log.d("SafeDK", "appClassOnCreateBefore " + context.getClass().getName());
    }
}
