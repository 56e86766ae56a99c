/*
 * Robolectric tests of the mosaic editor screen. The first test builds the screen from picture
 * paths placed in the start screen's static field. It adds a sticker and a text image through
 * results handed back from the screens they launch, drags the sticker, saves, and checks where the
 * file lands and that the share screen opens. A second test calls the static mosaic builder
 * directly, and a third checks that an unreadable first picture closes the screen. Helpers write
 * solid-colour PNGs into a JUnit temporary folder.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class Mosaic_Main_ActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a 60 by 40 PNG of one colour and returns its path, so picture paths decode to known
     * pixels.
     */
    private String png(String name, int color) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            solid(60, 40, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * ARGB_8888 keeps full 8-bit channels, so the later pixel checks are exact.
     */
    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Clicks a button and asserts which screen it launched. It then hands that screen a result
     * with no data and idles the main looper, so work the activity posts from its result handler
     * finishes before the caller checks.
     */
    private static Intent result(ShadowActivity sa, Activity a, int id, Class<?> expected, int code) {
        a.findViewById(id).performClick();
        Intent started = sa.getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        sa.receiveResult(started, code, null);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void buildsAddsDragsAndSaves() throws Exception {
        // The paths must be set before the activity is built, because it reads them while
        // starting; the text file in the middle is no image, and setup still completes.
        Mosaic_Start_Activity.selectedImagePaths = new String[] {
                png("a.png", Color.RED), tmp.newFile("bad.txt").getPath(), png("b.png", Color.BLUE)};
        Mosaic_Main_Activity a = Robolectric.buildActivity(Mosaic_Main_Activity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.mosaic_image)).getDrawable()).getBitmap();
        assertSame(a.mosaicBitmap, shown);
        assertEquals(60, shown.getWidth());
        // Red at the centre shows the picture came from the first path, not the blue one.
        assertTrue(Color.red(shown.getPixel(30, 20)) > 200);

        FrameLayout frame = a.findViewById(R.id.frame);
        int before = frame.getChildCount();
        // The static choice is set before the result arrives, since the screen reads it on a
        // successful result.
        Mosaic_Sticker_Add_Activity.selectedSticker = R.drawable.sticker1;
        result(sa, a, R.id.btn_sticker, Mosaic_Sticker_Add_Activity.class, Activity.RESULT_CANCELED);
        // A cancelled result adds no view to the frame.
        assertEquals(before, frame.getChildCount());
        result(sa, a, R.id.btn_sticker, Mosaic_Sticker_Add_Activity.class, Activity.RESULT_OK);
        // The text screen's output is also a static bitmap, here 30 by 10 and green.
        Mosaic_Add_Text_Activity.textBitmap = solid(30, 10, Color.GREEN);
        result(sa, a, R.id.btn_text, Mosaic_Add_Text_Activity.class, Activity.RESULT_OK);
        // One sticker view and one text view are added after the existing children, so the sticker
        // sits at index before.
        assertEquals(before + 2, frame.getChildCount());

        View sticker = frame.getChildAt(before);
        float x = sticker.getX(), y = sticker.getY();
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 40, 30, 0));
        // A press at (10, 10) followed by a move to (40, 30) is a drag of (30, 20), and the view
        // moves by exactly that.
        assertEquals(x + 30, sticker.getX(), 0.01);
        assertEquals(y + 20, sticker.getY(), 0.01);

        a.findViewById(R.id.btn_save).performClick();
        // Saving leaves the written file in a static field, the same one the share screen reads.
        File saved = Mosaic_Main_Activity.saveBitmapImage;
        assertNotNull(saved);
        try {
            assertTrue(saved.isFile());
            File dir = new File("/mnt/sdcard/" + AppConfig.folderName + "/");
            assertEquals(dir, saved.getParentFile());
            AppConfig.creations.clear();
            // Rescanning from an empty list shows the folder scan finds the saved file itself.
            AppConfig.scanFiles(dir);
            assertTrue(AppConfig.creations.contains(saved.getPath()));
            assertEquals(Mosaic_Share_Activity.class.getName(),
                    sa.getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Deleted in finally, because the target folder is fixed and would otherwise collect
            // files across runs.
            saved.delete();
        }
    }

    @Test
    public void eachCellTakesTheNearestTile() {
        Bitmap picture = solid(40, 20, Color.RED);
        // The left 20 columns stay red and the right 20 turn blue.
        for (int x = 20; x < 40; x++) for (int y = 0; y < 20; y++) picture.setPixel(x, y, Color.BLUE);
        // Tiles differ from the picture so the tile used shows in the result.
        Bitmap blueTile = solid(8, 8, Color.rgb(0, 60, 200)), redTile = solid(8, 8, Color.rgb(200, 60, 0));
        // Both tiles are 8 by 8, and 4 is passed as the last argument.
        Bitmap mosaic = Mosaic_Main_Activity.buildMosaic(picture, Arrays.asList(blueTile, redTile), 4);
        assertEquals(40, mosaic.getWidth());
        int left = mosaic.getPixel(5, 5), right = mosaic.getPixel(35, 15);
        // Green above 15 cannot come from the picture, which has none, and red above 210 rules out
        // the bare tile at 200, so the left cell mixes picture and red-leaning tile. The right
        // cell mirrors this with the blue tile.
        assertTrue(Color.red(left) > 210 && Color.green(left) > 15 && Color.blue(left) < 15);
        assertTrue(Color.blue(right) > 210 && Color.green(right) > 15 && Color.red(right) < 15);
    }

    @Test
    public void unreadablePictureClosesTheScreen() throws Exception {
        // The picture is decoded from the first path, and this empty file cannot be decoded.
        Mosaic_Start_Activity.selectedImagePaths = new String[] {tmp.newFile("x.jpg").getPath(), png("b.png", Color.BLUE)};
        // Only create() runs, because the screen finishes during it.
        Mosaic_Main_Activity a = Robolectric.buildActivity(Mosaic_Main_Activity.class).create().get();
        assertEquals("Can't read the picture", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
