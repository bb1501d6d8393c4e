package com.google.android.gms.ads;

/**
 * Stand-in for the SDK's ad request, which the stand-in AdView takes; it carries nothing.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
