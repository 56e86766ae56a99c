// Stand-in for the ad service's com.facebook.ads.NativeAdListener: no ad service is reached here.
package com.facebook.ads;

/** Told what became of a native ad. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
