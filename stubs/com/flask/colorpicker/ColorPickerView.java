// Stand-in for the com.flask.colorpicker colour wheel library (not served here): a small working colour wheel.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rings of colour dots: hue by angle (0 degrees, red, to the right, counter-clockwise) and
 * saturation by ring, from white in the centre to full colour on the outer ring. A touch picks
 * the nearest dot; a hex code typed into the hex field picks that colour.
 */
public class ColorPickerView extends View {

    /** FLOWER dots grow toward the rim; CIRCLE dots are all one size. */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final ArrayList<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final EditText colorEdit;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        colorEdit = new EditText(context);
        colorEdit.setSingleLine(true);
        colorEdit.setHint("#AARRGGBB");
        colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Integer color = parseHex(s.toString());
                if (color != null) {
                    select(color, false);
                }
            }
        });
        setHexText();
    }

    /** Adds a listener told of every colour picked. */
    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public void setColorEditTextColor(int color) {
        colorEdit.setTextColor(color);
    }

    /** The hex field that goes with this wheel; the dialog places it. */
    public EditText getColorEdit() {
        return colorEdit;
    }

    /** Selects the colour shown first, without telling the listeners. */
    public void setInitialColor(int color) {
        selectedColor = color;
        setHexText();
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    /** "#RRGGBB" or "#AARRGGBB", with or without '#'; null when not a colour. */
    public static Integer parseHex(String text) {
        String hex = text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (!hex.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
            return null;
        }
        long value = Long.parseLong(hex, 16);
        return (int) (hex.length() == 6 ? value | 0xFF000000L : value);
    }

    /** Dots on a ring: one in the centre, six more on each ring outward. */
    static int dotsOn(int ring) {
        return ring == 0 ? 1 : 6 * ring;
    }

    /** Colour of dot i on a ring. */
    int dotColor(int ring, int i) {
        float saturation = density > 1 ? ring / (float) (density - 1) : 0f;
        return Color.HSVToColor(new float[] {360f * i / dotsOn(ring), saturation, 1f});
    }

    /** Distance between rings, so the outer dots fit inside the view. */
    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private float dotX(int ring, int i) {
        return getWidth() / 2f + (float) Math.cos(2 * Math.PI * i / dotsOn(ring)) * ring * step();
    }

    private float dotY(int ring, int i) {
        return getHeight() / 2f - (float) Math.sin(2 * Math.PI * i / dotsOn(ring)) * ring * step();
    }

    private float dotRadius(int ring) {
        if (wheelType == WHEEL_TYPE.CIRCLE) {
            return step() * 0.4f;
        }
        return step() * (0.25f + 0.2f * ring / Math.max(1, density - 1));
    }

    /** Colour of the dot nearest to the point (x, y) in view coordinates. */
    public int colorAt(float x, float y) {
        int best = selectedColor;
        float bestDistance = Float.MAX_VALUE;
        for (int ring = 0; ring < density; ring++) {
            for (int i = 0; i < dotsOn(ring); i++) {
                float dx = dotX(ring, i) - x;
                float dy = dotY(ring, i) - y;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = dotColor(ring, i);
                }
            }
        }
        return best;
    }

    /** Makes color the selected one and tells every listener; the hex field follows a touch. */
    private void select(int color, boolean updateText) {
        if (color == selectedColor) {
            return;
        }
        selectedColor = color;
        if (updateText) {
            setHexText();
        }
        invalidate();
        for (OnColorChangedListener listener : new ArrayList<>(listeners)) {
            listener.onColorChanged(color);
        }
    }

    private void setHexText() {
        colorEdit.setText(String.format(Locale.US, "#%08X", selectedColor));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            select(colorAt(event.getX(), event.getY()), true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // square: as wide as allowed, no higher than allowed
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int ring = 0; ring < density; ring++) {
            for (int i = 0; i < dotsOn(ring); i++) {
                int color = dotColor(ring, i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(dotX(ring, i), dotY(ring, i), dotRadius(ring), paint);
                if (color == selectedColor) {
                    // the selected dot gets a dark outline
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.DKGRAY);
                    canvas.drawCircle(dotX(ring, i), dotY(ring, i), dotRadius(ring), paint);
                }
            }
        }
    }
}
