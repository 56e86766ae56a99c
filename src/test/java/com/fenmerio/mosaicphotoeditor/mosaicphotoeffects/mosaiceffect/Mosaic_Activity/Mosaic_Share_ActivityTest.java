/*
 * Robolectric tests of the share screen, which shows the file in the main editor's static
 * saved-file field and sends it to other apps. One test checks the preview, a direct share pinned
 * to one app's package, the chooser for any other app, and the way back home. The other test
 * checks the toasts shown when no app can take an intent and the links in the overflow menu.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Mosaic_Share_ActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a real 40 by 30 JPEG and sets the static field before the screen is built, because
     * the screen loads its preview from that file during setup.
     */
    private Mosaic_Share_Activity start() throws Exception {
        File file = folder.newFile("Mosaic_1.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Mosaic_Main_Activity.saveBitmapImage = file;
        return Robolectric.buildActivity(Mosaic_Share_Activity.class).setup().get();
    }

    @Test
    public void showsTheFileAndSharesIt() throws Exception {
        Mosaic_Share_Activity activity = start();
        assertNotNull(((ImageView) activity.findViewById(R.id.finalimg)).getDrawable());
        // Every share intent below must carry the file URI as its stream.
        Uri stream = Uri.fromFile(Mosaic_Main_Activity.saveBitmapImage);

        activity.findViewById(R.id.iv_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The direct share is pinned to one package rather than left to a chooser.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(stream, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, so the stream is read from the inner
        // EXTRA_INTENT.
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mosaic_Start_Activity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP returns to an existing home screen instead of stacking a new one on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void missingAppShowsToastAndMenuOpensLinks() throws Exception {
        Mosaic_Share_Activity activity = start();
        // With activity checking on, Robolectric throws ActivityNotFoundException for any intent
        // that no registered activity handles, which is how a missing app is simulated.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_instagram).performClick();
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.more, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Turned off again so the link opened below is recorded as a started activity instead of
        // failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The overflow menu holds four items.
        assertEquals(4, popup.getMenu().size());
        popup.getMenu().performIdentifierAction(R.id.privacypolicy, 0);
        assertEquals("https://privacy.example/home", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
