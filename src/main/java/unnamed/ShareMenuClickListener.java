package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Share_Activity;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

/** The share screen's menu button: a popup menu whose items the activity handles. */
public class ShareMenuClickListener implements View.OnClickListener {
    private final Mosaic_Share_Activity activity;

    public ShareMenuClickListener(Mosaic_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new menu is built and inflated on each tap; nothing is kept between taps.
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.getMenuInflater().inflate(R.menu.mosaic_menu_popup, popupMenu.getMenu());
        // The activity itself handles item taps, so it must implement
        // PopupMenu.OnMenuItemClickListener.
        popupMenu.setOnMenuItemClickListener(activity);
        popupMenu.show();
    }
}
