// Stand-in for the ad service's loading: there is no ad service here, so every load fails.
package com.facebook.ads;

/** Every loadAd reports an error to its listener; nothing is ever loaded. */
final class BaseAd {
    private BaseAd() {
    }

    static void load(Ad ad, AdListener listener) {
        if (listener != null) {
            listener.onError(ad, AdError.NO_SERVICE);
        }
    }
}
