/*
 * Places a loaded native ad on the share screen and stores both the container and the ad's view in
 * the activity.
 */
package unnamed;

import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Share_Activity;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

/** The share screen's native ad: container 1 holds it, container 2 is its view. */
public class ShareNativeAdListener extends NativeAdShowListener {
    private final Mosaic_Share_Activity activity;

    public ShareNativeAdListener(Mosaic_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void show(NativeAd nativeAd) {
        // The container stored as container 1 is the layout's native_ad_container3.
        LinearLayout container = Mosaic_Share_Activity.setNativeAdContainer1(activity,
                activity.findViewById(R.id.native_ad_container3));
        // showIn empties the container first, so a later load replaces the earlier ad instead of
        // stacking under it.
        Mosaic_Share_Activity.setNativeAdContainer2(activity, showIn(container, nativeAd));
    }
}
