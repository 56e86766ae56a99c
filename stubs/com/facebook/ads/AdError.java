// Stand-in for the ad service's com.facebook.ads.AdError: no ad service is reached here.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    public static final AdError NO_SERVICE = new AdError("No ad service is reachable");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
