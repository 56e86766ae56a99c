// Stand-in for the ad service's com.facebook.ads.AdError: no ad service is reached here.
package com.facebook.ads;

/** Why an ad did not load: here always that there is no ad service. */
public class AdError {
    public static final AdError NO_SERVICE = new AdError();
}
