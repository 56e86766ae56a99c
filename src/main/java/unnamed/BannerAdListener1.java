package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

/** The banner listener of one screen; see BannerAdListener. */
public class BannerAdListener1 extends BannerAdListener {
    public BannerAdListener1(Activity activity, LinearLayout container) {
        super(activity, container);
    }
}
