package com.applovin.mediation;

import android.content.Context;
import android.util.Size;

/** Stand-in for AppLovin MAX's ad formats. */
public enum MaxAdFormat {
    BANNER;

    /** A phone banner's size in dp. */
    public Size getAdaptiveSize(Context context) {
        return new Size(320, 50);
    }
}
