/*
 * Robolectric tests of the home screen. They cover picking images and opening the editor with
 * their paths, the links behind the menu and app cards, and the toasts shown when no store app is
 * present. They also cover the permission flow for camera and storage. The picker is a library
 * activity started for a result, and its result carries the chosen image URIs, which the screen
 * turns into file paths in a static field read by the editor.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;
import com.gun0912.tedpicker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class Mosaic_Start_ActivityTest {
    /**
     * The two permissions the gallery needs, in the order the tests deliver their results.
     */
    private static final String[] BOTH = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    private static Mosaic_Start_Activity start() {
        return Robolectric.buildActivity(Mosaic_Start_Activity.class).setup().get();
    }

    private static void assertPickerStarted(Mosaic_Start_Activity activity) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Every picker launch checked here uses request code 13.
        assertEquals(13, picker.requestCode);
    }

    @Test
    public void galleryPicksImagesAndOpensTheEditor() {
        // Granted up front, so the gallery tap starts the picker directly instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        Mosaic_Start_Activity activity = start();
        assertNotNull(activity.getSupportActionBar());
        activity.findViewById(R.id.gallery).performClick();
        // Peeked first to keep the intent for the result below, because assertPickerStarted
        // consumes the entry.
        ShadowActivity.IntentForResult picker = shadowOf(activity).peekNextStartedActivityForResult();
        assertPickerStarted(activity);

        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///sdcard/b.png")));
        // The picker returns its choice under the image_uris extra.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", uris));
        // Each file URI becomes its path part, in the given order.
        assertArrayEquals(new String[] {"/sdcard/a.jpg", "/sdcard/b.png"}, Mosaic_Start_Activity.selectedImagePaths);
        assertEquals(Mosaic_Main_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuMoreAndCardsOpenTheirLinks() {
        Mosaic_Start_Activity activity = start();
        shadowOf(activity).clickMenuItem(R.id.rate);
        // The rate item opens the store details page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.more).performClick();
        assertEquals(AppConfig.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.app2).performClick();
        assertEquals(AppConfig.app2Url, shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on startActivity throws when nothing handles a link, so each tap shows the
        // store toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The menu item shares the id more with the button clicked earlier; this time the menu
        // item is used.
        shadowOf(activity).clickMenuItem(R.id.more);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Reset so the next check passes only if the app3 tap shows its own toast.
        ShadowToast.reset();
        activity.findViewById(R.id.app3).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionsAskAgainOrPointToSettings() {
        Mosaic_Start_Activity activity = start();
        activity.findViewById(R.id.gallery).performClick();
        // Without grants, the gallery tap asks for permissions with code 3 instead of starting the
        // picker.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Results are delivered under code 2; with both denied and no rationale to show, the
        // screen points to settings.
        activity.onRequestPermissionsResult(2, BOTH, DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // Once a rationale is due for the camera, a denial opens an explaining dialog instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(2, BOTH, DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        // Confirming asks again under code 2, with storage first and camera second.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));

        // Earlier started intents are cleared so the check below sees only what the grant starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(2, BOTH, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertPickerStarted(activity);
    }
}
