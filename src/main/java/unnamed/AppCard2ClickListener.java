package unnamed;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Start_Activity;

/** The home screen's app card 2: opens that app's store page. */
public class AppCard2ClickListener extends StoreLinkClickListener {
    public AppCard2ClickListener(Mosaic_Start_Activity activity) {
        super(activity, AppConfig.app2Url);
    }
}
