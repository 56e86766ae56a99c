// Stand-in for the ad service's full-screen ad: there is no ad service here, so none is shown.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never loads; show() shows nothing. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        BaseAd.load(this, listener);
    }

    @Override
    public void destroy() {
        listener = null;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
