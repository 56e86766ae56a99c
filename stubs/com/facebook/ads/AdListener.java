// Stand-in for the ad service's com.facebook.ads.AdListener: no ad service is reached here.
package com.facebook.ads;

/** Told what became of an ad. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
