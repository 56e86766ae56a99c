/*
 * Robolectric tests of the text maker. They cover entering text, size, font, colour by hex code or
 * by picker dot, the three gradient kinds, and the final crop that becomes the static text bitmap
 * returned to the editor. A fresh activity is built before each test. The helpers click views and
 * then idle the main looper, so posted work finishes before the assertions. Empty or blank text is
 * refused before sizing or finishing.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.*;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Mosaic_Add_Text_ActivityTest {
    private Mosaic_Add_Text_Activity a;

    @Before
    public void setUp() {
        // A new activity per test, so only static fields can carry state from one test to the
        // next.
        a = Robolectric.buildActivity(Mosaic_Add_Text_Activity.class).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idling runs anything the click posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView enter(String text) {
        // Opens the entry box, types the text, confirms it, and returns the preview text view that
        // later steps style.
        click(R.id.iv_Enter_text);
        a.editText.setText(text);
        click(R.id.iv_done);
        return a.tv_Text;
    }

    private AlertDialog openColours() {
        click(R.id.iv_color);
        // The colour dialog is taken as the latest shown dialog, so it must be opened just before.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must close on OK, or this assertion fails.
        assertFalse(d.isShowing());
    }

    /**
     * Depth-first search that returns the first view of the given type in child order, or null
     * when none matches.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void touch(View v, float x, float y) {
        // A single ACTION_DOWN at the point is enough for the colour picker to pick.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void makesCroppedTextImage() {
        // Cleared so a non-null bitmap below can only come from this run.
        Mosaic_Add_Text_Activity.textBitmap = null;
        TextView tv = enter("Hello");
        assertEquals("Hello", tv.getText().toString());
        // Once text is entered, the entry box CV_text is hidden.
        assertEquals(View.INVISIBLE, a.CV_text.getVisibility());
        click(R.id.iv_size);
        a.seekBar.setProgress(40);
        assertEquals(40, a.textSize);
        click(R.id.iv_style);
        a.grid_font.performItemClick(null, 3, 3);
        // Position 3 in the font grid applies the fourth entry of fonts.
        assertSame(a.fonts.get(3), tv.getTypeface());
        AlertDialog d = openColours();
        find(d.getWindow().getDecorView(), EditText.class).setText("#FF0000");
        ok(d);
        assertEquals(Color.RED, tv.getCurrentTextColor());
        click(R.id.iv_gradiont);
        click(R.id.linear);
        // ink box of the text frame: the crop must keep its last column and row
        a.frame.setDrawingCacheEnabled(true);
        // A copy of the drawing cache, so disabling the cache next leaves the snapshot intact.
        Bitmap snap = Bitmap.createBitmap(a.frame.getDrawingCache());
        a.frame.setDrawingCacheEnabled(false);
        // 9999 and -1 start outside any real bounds, so the first inked pixel sets both ends.
        int x0 = 9999, x1 = -1, y0 = 9999, y1 = -1;
        for (int x = 0; x < snap.getWidth(); x++) {
            for (int y = 0; y < snap.getHeight(); y++) {
                // Any non-zero pixel counts as ink; fully transparent black is 0.
                if (snap.getPixel(x, y) != 0) {
                    x0 = Math.min(x0, x); x1 = Math.max(x1, x);
                    y0 = Math.min(y0, y); y1 = Math.max(y1, y);
                }
            }
        }
        click(R.id.final_done);
        Bitmap b = Mosaic_Add_Text_Activity.textBitmap;
        assertNotNull(b);
        // A non-empty box shows the text drew something.
        assertTrue(x1 > x0 && y1 > y0);
        // Bounds are inclusive: ink from column 5 to 14 must give a width of 14 - 5 + 1 = 10, so
        // dropping the last column or row fails here.
        assertEquals(x1 - x0 + 1, b.getWidth());
        assertEquals(y1 - y0 + 1, b.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusesEmptyText() {
        click(R.id.iv_Enter_text);
        click(R.id.iv_done);
        // Empty text sets an error on the field and keeps the entry box open.
        assertEquals("Please Enter Text", a.editText.getError().toString());
        assertEquals(View.VISIBLE, a.CV_text.getVisibility());
        for (int id : new int[] {R.id.iv_size, R.id.final_done}) {
            // Reset each round so the toast checked came from this click.
            ShadowToast.reset();
            click(id);
            assertEquals("Please Insert Text First", ShadowToast.getTextOfLatestToast());
        }
        // The size bar stays hidden because sizing was refused.
        assertEquals(View.INVISIBLE, a.Ll_SizeSeek.getVisibility());
        // spaces alone leave no ink to crop
        enter("   ");
        ShadowToast.reset();
        click(R.id.final_done);
        assertEquals("Please Insert Text First", ShadowToast.getTextOfLatestToast());
        // After the refusal the result is still cancelled and the screen stays open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertFalse(a.isFinishing());
    }

    @Test
    public void colourPickerPicksNearestDotOrHexCode() {
        TextView tv = enter("Hi");
        // A gradient is set first, so the colour OK can be seen to clear it.
        click(R.id.radial);
        AlertDialog d = openColours();
        ColorPickerView picker = find(d.getWindow().getDecorView(), ColorPickerView.class);
        EditText hex = find(d.getWindow().getDecorView(), EditText.class);
        int w = picker.getWidth(), c = w / 2;
        // A positive width shows the picker has been laid out, since the touch points below are
        // derived from it.
        assertTrue(w > 0);
        // outer ring: hue 0 to the right, 180 to the left; white in the centre
        touch(picker, w - 1, c);
        assertEquals(Color.RED, a.colorVal);
        touch(picker, 1, c);
        assertEquals(Color.CYAN, a.colorVal);
        touch(picker, c, c);
        assertEquals(Color.WHITE, a.colorVal);
        // The hex field follows each pick, with alpha written first.
        assertEquals("#FFFFFFFF", hex.getText().toString());
        // A code without a leading # is accepted.
        hex.setText("FF00FF");
        assertEquals(Color.MAGENTA, a.colorVal);
        hex.setText("#8000FF00");
        // Eight digits include alpha, here 0x80.
        assertEquals(0x8000FF00, a.colorVal);
        hex.setText("#12345");
        // Five digits is not a valid code, so the last good colour stays.
        assertEquals(0x8000FF00, a.colorVal);
        ok(d);
        assertEquals(0x8000FF00, tv.getCurrentTextColor());
        // Applying a plain colour removes the gradient shader from the paint.
        assertNull(tv.getPaint().getShader());
    }

    @Test
    public void eachRadioGivesItsGradient() {
        TextView tv = enter("Hi");
        click(R.id.iv_gradiont);
        // The gradient button shows the radio panel.
        assertEquals(View.VISIBLE, a.gradient.getVisibility());
        int[] ids = {R.id.linear, R.id.radial, R.id.sweep};
        Class<?>[] kinds = {LinearGradient.class, RadialGradient.class, SweepGradient.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertTrue(kinds[i].isInstance(tv.getPaint().getShader()));
            // The activity's stored shader is the very object on the paint.
            assertSame(a.shader, tv.getPaint().getShader());
        }
    }
}
