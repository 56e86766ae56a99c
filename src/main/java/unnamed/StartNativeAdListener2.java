/*
 * Places the home screen's second native ad once it has loaded. It stores the layout slot
 * native_ad_container2 in the activity's third field. It then shows the ad inside that slot
 * through showIn and keeps the returned view in the fourth field.
 */
package unnamed;

import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Start_Activity;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

/** The home screen's second native ad: container 3 holds it, container 4 is its view. */
public class StartNativeAdListener2 extends NativeAdShowListener {
    private final Mosaic_Start_Activity activity;

    public StartNativeAdListener2(Mosaic_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void show(NativeAd nativeAd) {
        // The third field pairs with the second layout slot; the setter's return value is the
        // container used below.
        LinearLayout container = Mosaic_Start_Activity.setNativeAdContainer3(activity,
                activity.findViewById(R.id.native_ad_container2));
        // The view from showIn is stored after its container, so both are set once this returns.
        Mosaic_Start_Activity.setNativeAdContainer4(activity, showIn(container, nativeAd));
    }
}
