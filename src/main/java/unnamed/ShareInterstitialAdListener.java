/*
 * Loads the share screen's interstitial again each time one is dismissed, so another is ready for
 * the next showing. The parent ignores all other ad events.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Share_Activity;

/** The share screen's interstitial: a dismissed one loads the next. */
public class ShareInterstitialAdListener extends InterstitialDismissListener {
    private final Mosaic_Share_Activity activity;

    public ShareInterstitialAdListener(Mosaic_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Mosaic_Share_Activity.loadInterstitialAd(activity);
    }
}
