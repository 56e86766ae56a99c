// Stand-in for the com.flask.colorpicker colour wheel library (not served here): its colour-change listener.
package com.flask.colorpicker;

/** Told the colour that the picker has just selected. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
