// Stand-in for the ad service's banner view: there is no ad service here, so it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view whose every load fails. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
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
}
