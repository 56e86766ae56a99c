/*
 * Keeps the preview text's size and the activity's textSize in step with the seek bar.
 */
package unnamed;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/** Size seek bar: its value is the preview text's size in sp. */
public class SizeChangeListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final Mosaic_Add_Text_Activity activity;

    public SizeChangeListener(Mosaic_Add_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The one-argument setTextSize takes sp, so a value of 24 gives 24 sp text, which still
        // scales with the user's font setting.
        activity.tv_Text.setTextSize(value);
        // Updated on every change, including ones made in code, since fromUser is not checked.
        activity.textSize = value;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
