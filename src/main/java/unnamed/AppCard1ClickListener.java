package unnamed;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Start_Activity;

/** The home screen's app card 1: opens that app's store page. */
public class AppCard1ClickListener extends StoreLinkClickListener {
    public AppCard1ClickListener(Mosaic_Start_Activity activity) {
        super(activity, AppConfig.app1Url);
    }
}
