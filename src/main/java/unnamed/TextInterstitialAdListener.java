package unnamed;

import com.facebook.ads.Ad;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/**
 * The text maker's interstitial: a dismissed ad loads the next one. A failed load waits for the
 * next dismissal, since retrying at once would loop.
 */
public class TextInterstitialAdListener extends InterstitialDismissListener {
    private final Mosaic_Add_Text_Activity activity;

    public TextInterstitialAdListener(Mosaic_Add_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Mosaic_Add_Text_Activity.reloadInterstitial(activity);
    }
}
