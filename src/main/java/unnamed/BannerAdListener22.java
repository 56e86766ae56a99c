package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

/** The banner listener of one screen; see BannerAdListener. */
public class BannerAdListener22 extends BannerAdListener {
    public BannerAdListener22(Activity activity, LinearLayout container) {
        super(activity, container);
    }
}
