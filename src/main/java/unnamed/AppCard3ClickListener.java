package unnamed;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Start_Activity;

/** The home screen's app card 3: opens that app's store page. */
public class AppCard3ClickListener extends StoreLinkClickListener {
    public AppCard3ClickListener(Mosaic_Start_Activity activity) {
        super(activity, AppConfig.app3Url);
    }
}
