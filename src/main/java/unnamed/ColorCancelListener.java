package unnamed;

import android.content.DialogInterface;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/** Colour picker cancel: closes the dialog; the preview keeps its colour. */
public class ColorCancelListener implements DialogInterface.OnClickListener {
    public ColorCancelListener(Mosaic_Add_Text_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
