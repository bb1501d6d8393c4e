package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK, which is not served here. The ad service is not rebuilt:
 * initialize does nothing, so the app runs without ads.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
