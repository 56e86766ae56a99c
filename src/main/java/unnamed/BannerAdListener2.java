package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

/** The banner listener of one screen; see BannerAdListener. */
public class BannerAdListener2 extends BannerAdListener {
    public BannerAdListener2(Activity activity, LinearLayout container) {
        super(activity, container);
    }
}
