package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the SDK's listener type that MobileAds.initialize takes.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
