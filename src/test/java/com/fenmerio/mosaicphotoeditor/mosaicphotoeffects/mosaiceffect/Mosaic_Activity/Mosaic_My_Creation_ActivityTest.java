/*
 * Robolectric tests of the saved-creations screen, which lists images from a fixed folder on
 * external storage and needs read permission. Each test moves any existing folder aside beforehand
 * and restores it afterwards, so files made here do not mix with real ones. The tests cover the
 * listing with its order and filter, the empty placeholder, the request made when permission is
 * missing, and how repeated denials are handled.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class Mosaic_My_Creation_ActivityTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    // The screen reads this fixed folder: the tests move what is there aside and put it back.
    private final File dir = new File("/mnt/sdcard/" + AppConfig.folderName);
    /**
     * Same parent directory, so each rename is a move within one folder.
     */
    private final File aside = new File("/mnt/sdcard/" + AppConfig.folderName + ".test-aside");

    @Before
    public void moveAside() {
        // If no folder exists yet, renameTo returns false and the test starts without one.
        dir.renameTo(aside);
    }

    @After
    public void putBack() {
        // listFiles returns null when the folder is absent, which the empty array covers; files go
        // first because File.delete fails on a non-empty directory.
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        dir.delete();
        // Renames the original back; when nothing was moved aside, this rename returns false.
        aside.renameTo(dir);
    }

    /**
     * Empty files are enough, since the assertions only look at paths and counts.
     */
    private void save(String... names) throws Exception {
        dir.mkdirs();
        for (String name : names) {
            new File(dir, name).createNewFile();
        }
    }

    @Test
    public void listsSavedFilesNewestFirst() throws Exception {
        save("Mosaic_1000.jpg", "Mosaic_3000.jpg", "Mosaic_2000.png", "notes.txt");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        Mosaic_My_Creation_Activity activity = Robolectric.buildActivity(Mosaic_My_Creation_Activity.class).setup().get();
        GridView grid = activity.findViewById(R.id.lstList);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.novideoimg).getVisibility());
        // Three items: the .txt file is left out, while both .jpg and .png files are listed.
        assertEquals(3, grid.getAdapter().getCount());
        // The order here is 3000, 2000, 1000, with the highest number first and the .png in the
        // middle.
        assertEquals(new File(dir, "Mosaic_3000.jpg").getPath(), grid.getAdapter().getItem(0));
        assertEquals(new File(dir, "Mosaic_1000.jpg").getPath(), grid.getAdapter().getItem(2));
    }

    @Test
    public void emptyFolderShowsThePlaceholder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        Mosaic_My_Creation_Activity activity = Robolectric.buildActivity(Mosaic_My_Creation_Activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.novideoimg).getVisibility());
        // The empty grid is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lstList).getVisibility());
    }

    @Test
    public void withoutStorageItAsksAndLoadsOnceGranted() throws Exception {
        save("Mosaic_1000.jpg");
        // Cleared so the count after the grant reflects this load alone.
        AppConfig.creations.clear();
        Mosaic_My_Creation_Activity activity = Robolectric.buildActivity(Mosaic_My_Creation_Activity.class).setup().get();
        // No permission was granted, so setup asks with request code 5 and shows the placeholder
        // meanwhile.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.novideoimg).getVisibility());

        // Delivering the grant under the same code makes the screen load the folder at once.
        activity.onRequestPermissionsResult(5, new String[] {READ}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, AppConfig.creations.size());
    }

    @Test
    public void aDenialAsksAgainUntilRefusedForGood() {
        // No grant here either, so setup itself makes the first request.
        ActivityController<Mosaic_My_Creation_Activity> controller = Robolectric.buildActivity(Mosaic_My_Creation_Activity.class).setup();
        Mosaic_My_Creation_Activity activity = controller.get();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // With a rationale due, a denial is answered by asking again, seen as a new request
        // object.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        activity.onRequestPermissionsResult(5, new String[] {READ}, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);

        // "don't ask again": the system refuses at once, so asking again would never end
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, false);
        activity.onRequestPermissionsResult(5, new String[] {READ}, new int[] {PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        // After a denial with no rationale, even a pause and resume make no further request.
        assertSame(again, shadowOf(activity).getLastRequestedPermission());
    }
}
