package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request, whose SDK is not served here: it carries no options.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
