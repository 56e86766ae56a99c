/*
 * Places the home screen's first native ad once it has loaded. It looks up the layout slot and
 * stores it in the activity. It then shows the ad inside that slot through the base class's showIn
 * and stores the view that returns.
 */
package unnamed;

import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Start_Activity;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

/** The home screen's first native ad: container 1 holds it, container 2 is its view. */
public class StartNativeAdListener1 extends NativeAdShowListener {
    private final Mosaic_Start_Activity activity;

    public StartNativeAdListener1(Mosaic_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void show(NativeAd nativeAd) {
        // The setter's return value is used as the container handed to showIn, so the slot must be
        // in the inflated layout.
        LinearLayout container = Mosaic_Start_Activity.setNativeAdContainer1(activity,
                activity.findViewById(R.id.native_ad_container1));
        // The container is stored first and the view second, so both are set in the activity
        // before this method returns.
        Mosaic_Start_Activity.setNativeAdContainer2(activity, showIn(container, nativeAd));
    }
}
