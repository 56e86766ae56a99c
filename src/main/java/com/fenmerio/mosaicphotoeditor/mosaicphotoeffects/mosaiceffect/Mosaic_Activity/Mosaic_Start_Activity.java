/*
 * Runs the home screen. It shows three promoted app cards, entries for picking photos, viewing
 * saved creations and opening more apps, an options menu, and four ad placements loaded in
 * onCreate. The gallery entry shows a loaded interstitial. On Android 6.0 and later it then needs
 * camera and write-storage access before launching the image picker; missing permissions are
 * requested under code 2 and resolved in onRequestPermissionsResult. The picker returns with code
 * 13, the chosen Uris become paths in the static selectedImagePaths array, and
 * Mosaic_Main_Activity is started. Ads are released in onDestroy.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppCard1ClickListener;
import unnamed.AppCard2ClickListener;
import unnamed.AppCard3ClickListener;
import unnamed.AppConfig;
import unnamed.BannerAdListener;
import unnamed.ImagePickerConfig;
import unnamed.PermissionDialogListener;
import unnamed.StartInterstitialAdListener;
import unnamed.StartNativeAdListener1;
import unnamed.StartNativeAdListener2;

public class Mosaic_Start_Activity extends AppCompatActivity implements View.OnClickListener {
    public NativeAd nativeAd1, nativeAd2;

    public InterstitialAd interstitialAd;

    public AdView adView;

    public LinearLayout nativeAdContainer1, nativeAdContainer2, nativeAdContainer3, nativeAdContainer4;

    /**
     * Static, so the paths set in onActivityResult outlive this instance; they are not placed in
     * the intent that starts Mosaic_Main_Activity.
     */
    public static String[] selectedImagePaths;
    /**
     * Starts empty, is replaced by the picker's result, and is sent back to the picker on the next
     * launch.
     */
    public ArrayList<Uri> imageUris = new ArrayList<>();
    public static Bitmap sharedBitmap;

    /**
     * These static helpers take the activity explicitly, so code outside the class can start a
     * load, run the permission check, or read and replace the four native ad containers. The load
     * is skipped when the interstitial is missing or already loaded.
     */
    public static void loadInterstitialAd(Mosaic_Start_Activity activity) {
        if (activity.interstitialAd != null && !activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.loadAd();
        }
    }

    /**
     * Gives the same result as checkAndRequestPermissions: true only when both permissions are
     * already granted; otherwise a request is sent and false is returned.
     */
    public static boolean checkPermissions(Mosaic_Start_Activity activity) {
        return activity.checkAndRequestPermissions();
    }

    public static LinearLayout setNativeAdContainer3(Mosaic_Start_Activity activity, LinearLayout layout) {
        activity.nativeAdContainer3 = layout;
        return layout;
    }

    public static LinearLayout getNativeAdContainer3(Mosaic_Start_Activity activity) {
        return activity.nativeAdContainer3;
    }

    public static LinearLayout setNativeAdContainer4(Mosaic_Start_Activity activity, LinearLayout layout) {
        activity.nativeAdContainer4 = layout;
        return layout;
    }

    public static LinearLayout getNativeAdContainer4(Mosaic_Start_Activity activity) {
        return activity.nativeAdContainer4;
    }

    public static LinearLayout setNativeAdContainer1(Mosaic_Start_Activity activity, LinearLayout layout) {
        activity.nativeAdContainer1 = layout;
        return layout;
    }

    public static LinearLayout getNativeAdContainer1(Mosaic_Start_Activity activity) {
        return activity.nativeAdContainer1;
    }

    public static LinearLayout setNativeAdContainer2(Mosaic_Start_Activity activity, LinearLayout layout) {
        activity.nativeAdContainer2 = layout;
        return layout;
    }

    public static LinearLayout getNativeAdContainer2(Mosaic_Start_Activity activity) {
        return activity.nativeAdContainer2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosiac_start_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupAppCards();

        // Each ad gets its own listener object bound to this activity, and the two native ads use
        // different placement ids from string resources.
        nativeAd1 = new NativeAd(this, getString(R.string.native_fb1));
        nativeAd1.setAdListener(new StartNativeAdListener1(Mosaic_Start_Activity.this));
        nativeAd1.loadAd();
        loadBannerAd();
        nativeAd2 = new NativeAd(this, getString(R.string.native_fb2));
        nativeAd2.setAdListener(new StartNativeAdListener2(Mosaic_Start_Activity.this));
        nativeAd2.loadAd();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb1));
        interstitialAd.setAdListener(new StartInterstitialAdListener(Mosaic_Start_Activity.this));

        // The interstitial starts loading here so it can be ready by the time the gallery entry
        // calls showInterstitialAd.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }

        setupMenuClickListeners();


    }


    /**
     * The three entries share this activity as their listener and are told apart by view id in
     * onClick.
     */
    public void setupMenuClickListeners() {
        ((LinearLayout)findViewById(R.id.gallery)).setOnClickListener(Mosaic_Start_Activity.this);
        ((LinearLayout)findViewById(R.id.mycreation)).setOnClickListener(Mosaic_Start_Activity.this);
        ((LinearLayout)findViewById(R.id.more)).setOnClickListener(Mosaic_Start_Activity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.gallery:
                // The ad is shown before the permission check, so it appears whether or not the
                // picker opens.
                showInterstitialAd();
                // Below Android 6.0 permissions come with installation, so the picker opens at
                // once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    launchImagePicker(new ImagePickerConfig());
                } else if (checkAndRequestPermissions()) {
                    launchImagePicker(new ImagePickerConfig());
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    }
                }
                break;
            case R.id.mycreation:
                startActivity(new Intent(Mosaic_Start_Activity.this, Mosaic_My_Creation_Activity.class));
                break;
            case R.id.more:
                // The more-apps address comes from AppConfig. With no app to open it, the thrown
                // ActivityNotFoundException becomes a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppsUrl)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(Mosaic_Start_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    public final void launchImagePicker(ImagePickerConfig imagePickerConfig) {
        // The counts, camera tile, title and heights are all set before the static
        // ImagePickerActivity.setConfig call. That call has to come before the picker starts,
        // because the config reaches the picker outside the intent.
        imagePickerConfig.setCameraHeight(R.dimen.app_camera_height);
        imagePickerConfig.titleRes = R.string.custom_title;
        imagePickerConfig.minCount = 2;
        imagePickerConfig.maxCount = 20;
        imagePickerConfig.bottomHeight = R.dimen.bottom_height;
        imagePickerConfig.showCamera = true;
        ImagePickerActivity.setConfig(imagePickerConfig);
        Intent intent = new Intent(this, ImagePickerActivity.class);
        // The last selection goes out under "image_uris", the same key onActivityResult reads the
        // result from.
        if (this.imageUris != null) {
            intent.putParcelableArrayListExtra("image_uris", this.imageUris);
        }
        // Request code 13 is the one onActivityResult matches to read the picked Uris.
        startActivityForResult(intent, 13);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result leaves imageUris and selectedImagePaths as they were.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // None of this class's own launches use 456; a successful result with that code closes
            // the home screen.
            case 456:
                finish();
                break;

            case 13:

                // A missing extra makes imageUris null. Then no paths are built and
                // Mosaic_Main_Activity is not opened, and the next launchImagePicker skips the
                // extra.
                imageUris = data.getParcelableArrayListExtra("image_uris");
                if (imageUris != null) {
                    selectedImagePaths = new String[imageUris.size()];
                    int index = 0;
                    for (Uri imageUri : imageUris) {
                        selectedImagePaths[index] = imageUri.getPath();
                        index++;
                    }
                    startActivity(new Intent(Mosaic_Start_Activity.this, Mosaic_Main_Activity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mosaic_menu_popup, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.more:
                // The store is searched by the publisher name in the account_name string. Without
                // a handler for the market: scheme, a toast is shown.
                String url = "market://search?q=pub:" + getResources().getString(R.string.account_name);
                Intent mo = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(mo);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(Mosaic_Start_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.privacypolicy:
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home"));
                startActivity(i);
                return true;
            case R.id.rate:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
                return true;
            case R.id.share:
                // Below 6.0 the store link is shared right away. From 6.0 on it is shared only
                // when read-storage access is already granted; otherwise the permission is
                // requested with code 5, which onRequestPermissionsResult here ignores.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent share1 = new Intent(Intent.ACTION_SEND);
                    share1.setType("text/plain");
                    share1.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en");
                    startActivity(Intent.createChooser(share1, "Share using"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent share12 = new Intent(Intent.ACTION_SEND);
                    share12.setType("text/plain");
                    share12.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en");
                    startActivity(Intent.createChooser(share12, "Share using"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    return true;
                }
            default:
                // Unknown ids go to the superclass, which handles standard items.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permissions missing from the result count as granted.
        Map<String, Integer> perms = new HashMap<>();
        perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        // Only code 2, sent by checkAndRequestPermissions, is acted on; codes 3 and 5 fall to
        // default and are dropped.
        switch (requestCode) {
            case 2:
                // An empty result comes from an interrupted request and changes nothing.
                if (grantResults.length > 0) {
                    // Results are paired with permissions by index. For example, asking for
                    // WRITE_EXTERNAL_STORAGE and CAMERA and getting [GRANTED, DENIED] leaves
                    // CAMERA denied, so the dialog or toast path runs.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Just after a denial, the rationale check is true while the system will
                        // still prompt, so the dialog offers another try. When it is false for
                        // both permissions the prompt will not appear again, and a toast points
                        // the user to settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(Mosaic_Start_Activity.this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(Mosaic_Start_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionDialogListener permissionDialogListener = new PermissionDialogListener(this);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("Camera & Storage Permission required for this app");
                            builder.setPositiveButton("OK", permissionDialogListener);
                            builder.setNegativeButton("Cancel", permissionDialogListener);
                            builder.create().show();
                        } else {
                            Toast.makeText(Mosaic_Start_Activity.this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // With both granted, the picker opens straight from the callback without
                        // another tap.
                        launchImagePicker(new ImagePickerConfig());
                    }
                }
                break;
            default:
                return;
        }
    }

    /**
     * Only missing permissions are requested, write storage before camera; for example, with
     * camera already granted the request holds just WRITE_EXTERNAL_STORAGE. Read-storage access is
     * not part of this check.
     */
    public final boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(Mosaic_Start_Activity.this, Manifest.permission.CAMERA);
        int permissionWRITE_EXTERNAL = ContextCompat.checkSelfPermission(Mosaic_Start_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWRITE_EXTERNAL != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(Mosaic_Start_Activity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2);
        return false;
    }

    public void loadBannerAd() {
        adView = new AdView(Mosaic_Start_Activity.this, getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container1);
        // The ad view is added to its container before loading, so it has a place in the layout
        // when it fills.
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(Mosaic_Start_Activity.this, adContainer));
        adView.loadAd();
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Nothing happens when the ad is missing or not yet loaded.
            interstitialAd.show();
        }


    }


    public void setupAppCards() {
        ((TextView) findViewById(R.id.t1)).setSelected(true);
        ((TextView) findViewById(R.id.t2)).setSelected(true);
        ((TextView) findViewById(R.id.t3)).setSelected(true);
        ((CardView) findViewById(R.id.app1)).setOnClickListener(new AppCard1ClickListener(Mosaic_Start_Activity.this));
        ((CardView) findViewById(R.id.app2)).setOnClickListener(new AppCard2ClickListener(Mosaic_Start_Activity.this));
        ((CardView) findViewById(R.id.app3)).setOnClickListener(new AppCard3ClickListener(Mosaic_Start_Activity.this));

    }


    @Override
    public void onPause() {

        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // Back goes through the dispatcher, which runs any registered callbacks and otherwise
        // falls back to the default back behaviour.
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onResume() {

        super.onResume();

    }


    @Override
    public void onDestroy() {
        // The ads hold their listeners, and the listeners this activity, until destroyed.
        nativeAd1.destroy();
        nativeAd2.destroy();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();

    }


}
