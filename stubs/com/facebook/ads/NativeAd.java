// Stand-in for the ad service's native ad: there is no ad service here, so none is loaded.
package com.facebook.ads;

import android.content.Context;

/** A native ad that never loads. */
public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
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

    /** The headline a loaded ad offers; none loads here. */
    public String getAdHeadline() {
        return null;
    }
}
