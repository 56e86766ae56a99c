// Stand-in for the ad service's com.facebook.ads.Ad: no ad service is reached here.
package com.facebook.ads;

/** What every ad is: something that loads and reports to a listener until it is destroyed. */
public interface Ad {
    void loadAd();

    /** Lets the listener go; a destroyed ad reports nothing more. */
    void destroy();
}
