/*
 * Applies the tapped font to the preview text.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/** Font grid tap: the preview text takes that font. */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final Mosaic_Add_Text_Activity activity;

    public FontItemClickListener(Mosaic_Add_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the font up in activity.fonts by grid position, so that list must have the same
        // order as the adapter's items. Size and colour stay as they are.
        activity.tv_Text.setTypeface(activity.fonts.get(position));
    }
}
