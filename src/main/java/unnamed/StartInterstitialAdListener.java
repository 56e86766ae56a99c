/*
 * Keeps an interstitial ad ready on the home screen. Each dismissal calls the activity's static
 * loader, so the next ad starts loading as soon as the current one closes.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Start_Activity;

/** The home screen's interstitial: a dismissed one loads the next. */
public class StartInterstitialAdListener extends InterstitialDismissListener {
    private final Mosaic_Start_Activity activity;

    public StartInterstitialAdListener(Mosaic_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Mosaic_Start_Activity.loadInterstitialAd(activity);
    }
}
