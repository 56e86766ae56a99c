/*
 * Shows the image just saved by Mosaic_Main_Activity and lets the user share it, go home, or open
 * a menu of store, privacy, rating and app-sharing actions. onCreate starts a native ad and an
 * interstitial loading and loads the saved file into the preview through ImageLoader. It registers
 * this activity as the click listener for every button except the menu icon. Sharing to a single
 * app narrows one prepared ACTION_SEND intent by package, and a missing app is reported with a
 * toast. The interstitial is shown only when going home, and only if it has finished loading.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import unnamed.ImageLoader;
import unnamed.ShareInterstitialAdListener;
import unnamed.ShareMenuClickListener;
import unnamed.ShareNativeAdListener;

public class Mosaic_Share_Activity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public NativeAd nativeAd;
    public LinearLayout nativeAdContainer1,nativeAdContainer2;
    public ImageView backButton;
    public InterstitialAd interstitialAd;
    public ImageView shareMoreButton;
    public ImageView homeButton;
    public ImageView finalImage, menuButton,whatsappButton,instagramButton,facebookButton;

    /**
     * These static accessors take the activity as an argument, so code outside the class that
     * holds a reference can start a load or swap the ad containers. The null and isAdLoaded checks
     * start a load only when the ad exists and is not already loaded.
     */
    public static void loadInterstitialAd(Mosaic_Share_Activity activity) {
        if (activity.interstitialAd != null && !activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.loadAd();
        }
    }

    public static LinearLayout getNativeAdContainer1(Mosaic_Share_Activity activity) {
        return activity.nativeAdContainer1;
    }

    /**
     * Returns the stored layout, so a caller can assign it and use it in one expression.
     */
    public static LinearLayout setNativeAdContainer1(Mosaic_Share_Activity activity, LinearLayout layout) {
        activity.nativeAdContainer1 = layout;
        return layout;
    }

    public static LinearLayout getNativeAdContainer2(Mosaic_Share_Activity activity) {
        return activity.nativeAdContainer2;
    }

    public static LinearLayout setNativeAdContainer2(Mosaic_Share_Activity activity, LinearLayout layout) {
        activity.nativeAdContainer2 = layout;
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosiac_share_activity);
        nativeAd = new NativeAd(this, getString(R.string.native_fb3));
        nativeAd.setAdListener(new ShareNativeAdListener(Mosaic_Share_Activity.this));
        nativeAd.loadAd();
        // Both ads start loading here, well before the home button asks for the interstitial.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb2));
        interstitialAd.setAdListener(new ShareInterstitialAdListener(Mosaic_Share_Activity.this));
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
        backButton=(ImageView)findViewById(R.id.ic_back);
        backButton.setOnClickListener(Mosaic_Share_Activity.this);
        finalImage=(ImageView)findViewById(R.id.finalimg);

        // The preview reads the same static file that every share intent sends, so that file has
        // to be set before this screen opens.
        ImageLoader.getInstance(Mosaic_Share_Activity.this)
                .load(Mosaic_Main_Activity.saveBitmapImage)
                .into(finalImage);


        homeButton = (ImageView)findViewById(R.id.home);
        homeButton.setOnClickListener(Mosaic_Share_Activity.this);
        whatsappButton=(ImageView)findViewById(R.id.iv_whatsapp);
        whatsappButton.setOnClickListener(Mosaic_Share_Activity.this);
        instagramButton=(ImageView)findViewById(R.id.iv_instagram);
        instagramButton.setOnClickListener(Mosaic_Share_Activity.this);
        facebookButton=(ImageView)findViewById(R.id.iv_facebook);
        facebookButton.setOnClickListener(Mosaic_Share_Activity.this);
        shareMoreButton=(ImageView)findViewById(R.id.iv_Share_More);
        shareMoreButton.setOnClickListener(Mosaic_Share_Activity.this);

        menuButton=(ImageView)findViewById(R.id.menu);
        // The menu icon gets a separate listener object; all the other buttons are routed to
        // onClick below.
        menuButton.setOnClickListener(new ShareMenuClickListener(Mosaic_Share_Activity.this));
    }


    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By :" + " https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()+"&hl=en");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Mosaic_Main_Activity.saveBitmapImage));
        switch(v.getId()){
            case R.id.ic_back:{
                finish();
                break;
            }

            case R.id.home:{
                Intent intent = new Intent(getApplicationContext(), Mosaic_Start_Activity.class);
                // If the start screen is already in the task, CLEAR_TOP finishes every activity
                // above it, this one included, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The interstitial is shown after navigation starts, and only if it has loaded;
                // otherwise going home shows no ad.
                showInterstitialAd();
                break;
            }
            case R.id.iv_whatsapp:
                try {
                    // setPackage limits the intent to one app. If that app is absent,
                    // startActivity throws ActivityNotFoundException and the catch turns it into a
                    // toast. The EXTRA_STREAM put here is the same Uri already set above.
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(Mosaic_Main_Activity.saveBitmapImage));
                    startActivity(share);
                }
                catch (Exception exception){
                    Toast.makeText(Mosaic_Share_Activity.this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_instagram:
                try {
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Mosaic_Main_Activity.saveBitmapImage));
                    startActivity(share);
                }
                catch (Exception exception){
                    Toast.makeText(Mosaic_Share_Activity.this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_facebook:
                try {
                    share.setPackage("com.facebook.katana");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Mosaic_Main_Activity.saveBitmapImage));
                    startActivity(share);
                }
                catch (Exception exception){
                    Toast.makeText(Mosaic_Share_Activity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_Share_More:
                // Unlike the app buttons, this case builds its own intent and opens the system
                // chooser, so no particular package has to be installed.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By :" + " https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()+"&hl=en");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Mosaic_Main_Activity.saveBitmapImage));
                startActivity(Intent.createChooser(intent, "Share Image using"));

                break;
        }

    }




    /**
     * Does nothing when the ad is missing or still loading, and does not start a new load.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.more:
                // The market: scheme needs a store app to handle it. Without one, startActivity
                // throws and a toast is shown instead.
                String url = "market://search?q=pub:" + getResources().getString(R.string.account_name);
                Intent mo = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(mo);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(Mosaic_Share_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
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
                // Below Android 6.0 the app-sharing text is sent at once. From 6.0 on it is sent
                // only when read-storage access is already granted; otherwise the permission is
                // requested with code 5 and this tap shares nothing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent share1 = new Intent(Intent.ACTION_SEND);
                    share1.setType("text/plain");
                    share1.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "Let me Recommend to You this app Called " + getString(R.string.app_name);
                    share1.putExtra(Intent.EXTRA_TEXT, shareMessage + " \n\n Mosaic Photo Effects is an Powerful App to Create Amazing Mosaic Pictures.\n\n" + "https://play.google.com/store/apps/details?id=com.example.mosaicphotoeffects");
                    startActivity(Intent.createChooser(share1, "Choose one"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent share12 = new Intent(Intent.ACTION_SEND);
                    share12.setType("text/plain");
                    share12.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "Let me Recommend to You this app Called " + getString(R.string.app_name);
                    share12.putExtra(Intent.EXTRA_TEXT, shareMessage + " \n\n Mosaic Photo Effects is an Powerful App to Create Amazing Mosaic Pictures.\n\n" + "https://play.google.com/store/apps/details?id=com.example.mosaicphotoeffects");
                    startActivity(Intent.createChooser(share12, "Choose one"));
                    return true;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    return true;
                }
        }
        // Returning false marks item ids not handled above as not consumed.
        return false;

    }

    @Override
    public void onDestroy() {
        // The ads hold their listeners, and the listeners this activity, until destroyed.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
