package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Shows a loaded native ad in a container of the layout; a failed one leaves its container
 * hidden.
 */
public abstract class NativeAdShowListener implements NativeAdListener {

    /** Puts the ad into its screen's container, through that screen's accessors. */
    protected abstract void show(NativeAd nativeAd);

    /** Builds the ad's view, puts it into the container and shows the container. */
    protected static LinearLayout showIn(LinearLayout container, NativeAd nativeAd) {
        LinearLayout adView = new LinearLayout(container.getContext());
        TextView headline = new TextView(container.getContext());
        headline.setText(nativeAd.getAdHeadline());
        adView.addView(headline);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        return adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        show((NativeAd) ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
