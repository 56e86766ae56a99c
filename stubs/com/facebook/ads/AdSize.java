// Stand-in for the ad service's com.facebook.ads.AdSize: no ad service is reached here.
package com.facebook.ads;

/** A banner's size. */
public enum AdSize {
    BANNER_HEIGHT_50
}
