/*
 * Shows or hides the banner's container depending on whether the ad loads. An error collapses it
 * and a load reveals it, while clicks and impressions change nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** Banner listener: a banner that fails to load hides the container that holds it. */
public class BannerAdListener implements AdListener {
    public final LinearLayout container;

    public BannerAdListener(Activity activity, LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE, not INVISIBLE, so the empty banner takes no layout space.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A container hidden by an earlier error becomes visible again on a later successful load.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
