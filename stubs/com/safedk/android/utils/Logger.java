package com.safedk.android.utils;

import android.util.Log;

/** Stand-in for SafeDK's ad review logger: logs what it is given. */
public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
