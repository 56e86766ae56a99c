/*
 * Applies the colour held in colorVal to the preview text when the picker's positive button is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/** Colour picker ok: the preview text takes colorVal, in place of any gradient. */
public class ColorOkListener implements DialogInterface.OnClickListener {
    public final Mosaic_Add_Text_Activity activity;

    public ColorOkListener(Mosaic_Add_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TextView text = activity.tv_Text;
        // The shader is cleared first because, while a gradient shader is set on the paint, it is
        // drawn instead of the plain text colour.
        text.getPaint().setShader(null);
        text.setTextColor(activity.colorVal);
        // Redraws so that the cleared shader and the new colour show together.
        text.invalidate();
    }
}
