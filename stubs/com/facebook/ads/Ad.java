// Stand-in for the ad service's com.facebook.ads.Ad: no ad service is reached here.
package com.facebook.ads;

/** What every ad is: something that loads and reports to a listener. */
public interface Ad {
    void loadAd();
}
