/*
 * Handles both buttons of the permission rationale dialog with one listener, telling them apart by
 * the button constant.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity.Mosaic_Start_Activity;

/** The permission rationale dialog's buttons: OK asks again, Cancel closes the dialog. */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    private final Mosaic_Start_Activity activity;

    public PermissionDialogListener(Mosaic_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Runs the permission check again through the start screen.
            Mosaic_Start_Activity.checkPermissions(activity);
        } else {
            // Every other button, negative or neutral, only dismisses the dialog.
            dialog.dismiss();
        }
    }
}
