// Stand-in for the ad service's com.facebook.ads.InterstitialAdListener: no ad service is reached here.
package com.facebook.ads;

/** Told what became of a full-screen ad. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
