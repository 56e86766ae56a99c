/*
 * Records each colour the picker wheel reports into the text activity's colorVal without touching
 * the preview; ColorOkListener applies it later.
 */
package unnamed;

import com.flask.colorpicker.OnColorChangedListener;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/** Colour picker: the picked colour waits in colorVal until ok. */
public class ColorChangeListener implements OnColorChangedListener {
    public final Mosaic_Add_Text_Activity activity;

    public ColorChangeListener(Mosaic_Add_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        // Overwritten on every change, so only the last colour before ok counts.
        activity.colorVal = color;
    }
}
