/*
 * Robolectric tests of the sticker picker: a grid of drawable ids that switches between
 * categories. A tap stores the chosen id in a static field, sets RESULT_OK and finishes the
 * screen, so the editor can read the choice.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mosaic_Sticker_Add_ActivityTest {

    @Test
    public void tapReturnsTheSticker() {
        Mosaic_Sticker_Add_Activity activity = Robolectric.buildActivity(Mosaic_Sticker_Add_Activity.class).setup().get();
        GridView grid = activity.findViewById(R.id.tattooGrid);
        // The default category holds 80 stickers.
        assertEquals(80, grid.getAdapter().getCount());
        // Positions start at 0, so position 2 is the third sticker.
        grid.performItemClick(null, 2, 2);
        assertEquals(R.drawable.sticker3, (int) Mosaic_Sticker_Add_Activity.selectedSticker);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoriesShowTheirStickersAtTheirPositions() {
        // Each row holds a category button, the count it shows, the position tapped, and the
        // drawable expected at that position.
        int[][] cases = {
                {R.id.goggle, 14, 5, R.drawable.cake_8}, {R.id.mustache, 34, 4, R.drawable.cartoon_6},
                {R.id.punjabi, 61, 38, R.drawable.love_40}, {R.id.beard, 48, 47, R.drawable.comic48},
                {R.id.btntatto, 80, 79, R.drawable.sticker80}};
        Mosaic_Sticker_Add_Activity activity = Robolectric.buildActivity(Mosaic_Sticker_Add_Activity.class).setup().get();
        GridView grid = activity.findViewById(R.id.tattooGrid);
        for (int[] c : cases) {
            activity.findViewById(c[0]).performClick();
            // The count is checked after each switch, so the grid holds only the selected
            // category's stickers.
            assertEquals(c[1], grid.getAdapter().getCount());
            grid.performItemClick(null, c[2], c[2]);
            assertEquals(c[3], (int) Mosaic_Sticker_Add_Activity.selectedSticker);
        }
        activity.findViewById(R.id.btnBack).performClick();
        // Back finishes the screen without needing a pick.
        assertTrue(activity.isFinishing());
    }
}
