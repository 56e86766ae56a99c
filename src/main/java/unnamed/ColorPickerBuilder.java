/*
 * Wraps an AlertDialog.Builder around one ColorPickerView. Each setter configures either the wheel
 * or the dialog's buttons and returns this, so calls chain. build then lays the wheel, and the hex
 * field if enabled, into a vertical layout and creates the dialog. Call the setters first and
 * build once: build adds the same colorPickerView to a new layout, and Android refuses a view that
 * already has a parent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/** Builds the colour picker dialog: the colour wheel, its hex field when enabled, two buttons. */
public class ColorPickerBuilder {
    public final Context context;
    public final AlertDialog.Builder builder;
    public final ColorPickerView colorPickerView;
    /**
     * Read only in build, and when true the picker's hex field goes under the wheel; there is no
     * setter for it, so it is set on the field directly.
     */
    public boolean colorEditTextEnabled;

    /**
     * Private, so instances come only from with.
     */
    private ColorPickerBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
        this.colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder initialColor(int color) {
        colorPickerView.setInitialColor(color);
        return this;
    }

    public ColorPickerBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        colorPickerView.setWheelType(wheelType);
        return this;
    }

    public ColorPickerBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public ColorPickerBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; for example, a density of 2.0 gives 32 px on the left, top
        // and right, with the bottom left at 0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, 0);
        content.addView(colorPickerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (colorEditTextEnabled) {
            content.addView(colorPickerView.getColorEdit(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The dialog is created but not shown; the caller shows it.
        return builder.setView(content).create();
    }
}
