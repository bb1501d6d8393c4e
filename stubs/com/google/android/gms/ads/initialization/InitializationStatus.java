package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the SDK's initialization status, the argument of OnInitializationCompleteListener.
 */
public interface InitializationStatus {
}
