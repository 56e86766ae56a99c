/*
 * Lists the user's saved creations in a grid, or shows a placeholder image when none are found.
 * onCreate only sets the layout, the banner and the status bar colour. The list itself is rebuilt
 * in every onResume: on Android 6.0 and later it first needs read-storage access, then it scans
 * the save folder into the shared AppConfig.creations list. The permission callback and onResume
 * both use request code 5 and share the storageRefused flag, so a permanently refused permission
 * stops further requests.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.io.File;
import java.util.Collections;

import unnamed.AppConfig;
import unnamed.BannerAdListener;
import unnamed.CreationGridAdapter;

public class Mosaic_My_Creation_Activity extends AppCompatActivity {
    public ImageView backButton;

    public ImageView noVideoImage;

    public GridView gridView;

    /**
     * Replaced by a new adapter on each onResume and bound to the shared creations list.
     */
    public CreationGridAdapter adapter;

    public AdView bannerAdView;

    /** Set once storage is refused for good, so the request is not re-issued without end. */
    public boolean storageRefused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosiac_my_creation_activity);

        loadBannerAd();

        // The status bar colour call exists only from Lollipop, so older devices keep the theme's
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar));
        }
    }

    public final void loadCreations() {
        // The list is static and shared, so it is emptied first; without this, entries from an
        // earlier scan would remain alongside the new ones.
        AppConfig.creations.clear();
        File rootDir = new File("/mnt/sdcard/" + AppConfig.folderName + "/");
        AppConfig.scanFiles(rootDir);
    }

    public void loadBannerAd() {
        bannerAdView = new AdView(Mosaic_My_Creation_Activity.this, getString(R.string.fb_banner2), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container2);
        // The ad view is placed in its container before loading, so it has a spot in the layout
        // when it fills.
        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new BannerAdListener(Mosaic_My_Creation_Activity.this, bannerContainer));
        bannerAdView.loadAd();

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch(requestCode){
            case 5:{
                // An interrupted request, or one sent while another is pending, delivers no results.
                if(grantResults.length==0){
                    break;
                }
                // Only the first result is read, because the request carries only
                // READ_EXTERNAL_STORAGE.
                if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    loadCreations();
                }
                else{
                    // A denial re-issues the same request with code 5, so this callback runs again
                    // with the next answer. After "don't ask again" the system refuses at once, so
                    // the request is not re-issued, here or in onResume.
                    if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)){
                        storageRefused = true;
                    }
                    else if(Mosaic_My_Creation_Activity.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},5);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are looked up again on each resume; they come from the layout set in onCreate.
        noVideoImage=(ImageView)findViewById(R.id.novideoimg);
        gridView=(GridView)findViewById(R.id.lstList);
        // Below Android 6.0 storage access is granted at install, so the scan runs without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if(Mosaic_My_Creation_Activity.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
                loadCreations();
            }else{
                if(!storageRefused && Mosaic_My_Creation_Activity.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},5);
                }
            }
        } else {
            loadCreations();
        }

        // Visibility is decided from the size left by the scan just above. The grid is made
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        if(AppConfig.creations.size()>0)
        {
            noVideoImage.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

        }else{
            noVideoImage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.INVISIBLE);

        }

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new FinishClickListener());
        // Sorting into natural order and then reversing gives descending order: for example, [b,
        // c, a] becomes [a, b, c] and then [c, b, a].
        Collections.sort(AppConfig.creations);
        Collections.reverse(AppConfig.creations);
        adapter = new CreationGridAdapter(this, AppConfig.creations);
        gridView.setAdapter(adapter);


    }
    /**
     * Closes the screen from the toolbar back icon, the same way the system back button does
     * below.
     */
    class FinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // finish() is called directly, so back ends this screen with no other handling.
        finish();

    }

    @Override
    public void onDestroy() {
        // The banner holds its listener, and the listener this activity, until destroyed.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
