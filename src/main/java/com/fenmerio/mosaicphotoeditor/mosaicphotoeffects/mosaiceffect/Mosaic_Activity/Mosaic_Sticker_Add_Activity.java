/*
 * Shows a grid of sticker drawables in five categories and returns the one the user taps. onCreate
 * sets the layout, starts a banner ad, wires the back and category buttons to onClick, and fills
 * the grid with the 80-entry default list from loadStickers. Each category tap replaces the tattoo
 * list with a new list of drawable resource IDs, builds a fresh StickerGridAdapter from it and
 * attaches it to the grid. A grid tap reads the ID at that position from the same tattoo list into
 * the static selectedSticker, sets RESULT_OK and finishes, so tattoo and the grid's adapter have
 * to be rebuilt together.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.util.ArrayList;

import unnamed.BannerAdListener;
import unnamed.StickerGridAdapter;

/**
 * One onClick serves the back button and all five category buttons, told apart by view ID.
 */
public class Mosaic_Sticker_Add_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView btnBack;
    /**
     * Category buttons. The list each one loads is set in onClick, not by its name: goggle loads
     * the cake drawables, mustache the cartoon ones, punjabi the love ones and beard the comic
     * ones, while btntatto reloads the default sticker list.
     */
    public LinearLayout btntatto;
    public LinearLayout goggle;
    public LinearLayout mustache;
    public LinearLayout punjabi;
    public LinearLayout beard;

    public GridView tattooGrid;
    /**
     * Resource ID of the last tapped sticker, null until a tap. Being static, it outlives this
     * activity so the caller can read it after finish, and it keeps its previous value if the user
     * leaves with back.
     */
    public static Integer selectedSticker;
    /**
     * Raised by one on each grid tap, just before the activity finishes.
     */
    public int selectionCount = 0;
    /**
     * Adapter now on the grid; each category tap replaces it with one built on the new tattoo
     * list.
     */
    public StickerGridAdapter tattooAdapter;
    public AdView adView;
    /**
     * Drawable resource IDs of the category on screen. It is replaced on every switch, never
     * appended to, and StickerClickListener indexes into it, so it must be the same list the
     * current adapter was built from.
     */
    public ArrayList<Integer> tattoo;

    @Override
    public void onClick(View view) {
        // Every branch that changes the list falls through to the shared grid refresh below, while
        // back and unknown IDs return before it.
        switch (view.getId()) {
            case R.id.btnBack:
                // Back returns early so the grid is not refreshed on a finishing activity; no
                // result is set, so the caller gets the default canceled result.
                finish();
                return;
            case R.id.btntatto:
                // Rebuilds the same 80-entry default list that onCreate shows, as a new ArrayList.
                loadStickers();
                tattooAdapter = new StickerGridAdapter(this,tattoo);
                break;
            case R.id.goggle:
                // 14 cake drawables; the numbering skips values, so position 5 holds cake_8, not
                // cake_6.
                tattoo = new ArrayList<>();
                tattoo.add(R.drawable.cake_1);
                tattoo.add(R.drawable.cake_2);
                tattoo.add(R.drawable.cake_3);
                tattoo.add(R.drawable.cake_4);
                tattoo.add(R.drawable.cake_5);
                tattoo.add(R.drawable.cake_8);
                tattoo.add(R.drawable.cake_9);
                tattoo.add(R.drawable.cake_10);
                tattoo.add(R.drawable.cake_11);
                tattoo.add(R.drawable.cake_13);
                tattoo.add(R.drawable.cake_14);
                tattoo.add(R.drawable.cake_17);
                tattoo.add(R.drawable.cake_19);
                tattoo.add(R.drawable.cake_20);
                tattooAdapter = new StickerGridAdapter(this,tattoo);
                break;
            case R.id.mustache:
                // 34 cartoon drawables, skipping cartoon_5 and cartoon_8, so position 4 holds
                // cartoon_6.
                tattoo = new ArrayList<>();
                tattoo.add(R.drawable.cartoon_1);
                tattoo.add(R.drawable.cartoon_2);
                tattoo.add(R.drawable.cartoon_3);
                tattoo.add(R.drawable.cartoon_4);
                tattoo.add(R.drawable.cartoon_6);
                tattoo.add(R.drawable.cartoon_7);
                tattoo.add(R.drawable.cartoon_9);
                tattoo.add(R.drawable.cartoon_10);
                tattoo.add(R.drawable.cartoon_11);
                tattoo.add(R.drawable.cartoon_12);
                tattoo.add(R.drawable.cartoon_13);
                tattoo.add(R.drawable.cartoon_14);
                tattoo.add(R.drawable.cartoon_15);
                tattoo.add(R.drawable.cartoon_16);
                tattoo.add(R.drawable.cartoon_17);
                tattoo.add(R.drawable.cartoon_18);
                tattoo.add(R.drawable.cartoon_19);
                tattoo.add(R.drawable.cartoon_20);
                tattoo.add(R.drawable.cartoon_21);
                tattoo.add(R.drawable.cartoon_22);
                tattoo.add(R.drawable.cartoon_23);
                tattoo.add(R.drawable.cartoon_24);
                tattoo.add(R.drawable.cartoon_25);
                tattoo.add(R.drawable.cartoon_26);
                tattoo.add(R.drawable.cartoon_27);
                tattoo.add(R.drawable.cartoon_28);
                tattoo.add(R.drawable.cartoon_29);
                tattoo.add(R.drawable.cartoon_30);
                tattoo.add(R.drawable.cartoon_31);
                tattoo.add(R.drawable.cartoon_32);
                tattoo.add(R.drawable.cartoon_33);
                tattoo.add(R.drawable.cartoon_34);
                tattoo.add(R.drawable.cartoon_35);
                tattoo.add(R.drawable.cartoon_36);
                tattooAdapter = new StickerGridAdapter(this,tattoo);
                break;
            case R.id.punjabi:
                // 61 love drawables without love_39, love_45 and love_46, so positions 0 to 37
                // hold love_1 to love_38 and position 38 holds love_40.
                tattoo = new ArrayList<>();
                tattoo.add(R.drawable.love_1);
                tattoo.add(R.drawable.love_2);
                tattoo.add(R.drawable.love_3);
                tattoo.add(R.drawable.love_4);
                tattoo.add(R.drawable.love_5);
                tattoo.add(R.drawable.love_6);
                tattoo.add(R.drawable.love_7);
                tattoo.add(R.drawable.love_8);
                tattoo.add(R.drawable.love_9);
                tattoo.add(R.drawable.love_10);
                tattoo.add(R.drawable.love_11);
                tattoo.add(R.drawable.love_12);
                tattoo.add(R.drawable.love_13);
                tattoo.add(R.drawable.love_14);
                tattoo.add(R.drawable.love_15);
                tattoo.add(R.drawable.love_16);
                tattoo.add(R.drawable.love_17);
                tattoo.add(R.drawable.love_18);
                tattoo.add(R.drawable.love_19);
                tattoo.add(R.drawable.love_20);
                tattoo.add(R.drawable.love_21);
                tattoo.add(R.drawable.love_22);
                tattoo.add(R.drawable.love_23);
                tattoo.add(R.drawable.love_24);
                tattoo.add(R.drawable.love_25);
                tattoo.add(R.drawable.love_26);
                tattoo.add(R.drawable.love_27);
                tattoo.add(R.drawable.love_28);
                tattoo.add(R.drawable.love_29);
                tattoo.add(R.drawable.love_30);
                tattoo.add(R.drawable.love_31);
                tattoo.add(R.drawable.love_32);
                tattoo.add(R.drawable.love_33);
                tattoo.add(R.drawable.love_34);
                tattoo.add(R.drawable.love_35);
                tattoo.add(R.drawable.love_36);
                tattoo.add(R.drawable.love_37);
                tattoo.add(R.drawable.love_38);
                tattoo.add(R.drawable.love_40);
                tattoo.add(R.drawable.love_41);
                tattoo.add(R.drawable.love_42);
                tattoo.add(R.drawable.love_43);
                tattoo.add(R.drawable.love_44);
                tattoo.add(R.drawable.love_47);
                tattoo.add(R.drawable.love_48);
                tattoo.add(R.drawable.love_49);
                tattoo.add(R.drawable.love_50);
                tattoo.add(R.drawable.love_51);
                tattoo.add(R.drawable.love_52);
                tattoo.add(R.drawable.love_53);
                tattoo.add(R.drawable.love_54);
                tattoo.add(R.drawable.love_55);
                tattoo.add(R.drawable.love_56);
                tattoo.add(R.drawable.love_57);
                tattoo.add(R.drawable.love_58);
                tattoo.add(R.drawable.love_59);
                tattoo.add(R.drawable.love_60);
                tattoo.add(R.drawable.love_61);
                tattoo.add(R.drawable.love_62);
                tattoo.add(R.drawable.love_63);
                tattoo.add(R.drawable.love_64);
                tattooAdapter = new StickerGridAdapter(this,tattoo);
                break;
            case R.id.beard:
                // All 48 comic drawables in order, so position p holds comic(p + 1), for example
                // position 0 holds comic1.
                tattoo = new ArrayList<>();
                tattoo.add(R.drawable.comic1);
                tattoo.add(R.drawable.comic2);
                tattoo.add(R.drawable.comic3);
                tattoo.add(R.drawable.comic4);
                tattoo.add(R.drawable.comic5);
                tattoo.add(R.drawable.comic6);
                tattoo.add(R.drawable.comic7);
                tattoo.add(R.drawable.comic8);
                tattoo.add(R.drawable.comic9);
                tattoo.add(R.drawable.comic10);
                tattoo.add(R.drawable.comic11);
                tattoo.add(R.drawable.comic12);
                tattoo.add(R.drawable.comic13);
                tattoo.add(R.drawable.comic14);
                tattoo.add(R.drawable.comic15);
                tattoo.add(R.drawable.comic16);
                tattoo.add(R.drawable.comic17);
                tattoo.add(R.drawable.comic18);
                tattoo.add(R.drawable.comic19);
                tattoo.add(R.drawable.comic20);
                tattoo.add(R.drawable.comic21);
                tattoo.add(R.drawable.comic22);
                tattoo.add(R.drawable.comic23);
                tattoo.add(R.drawable.comic24);
                tattoo.add(R.drawable.comic25);
                tattoo.add(R.drawable.comic26);
                tattoo.add(R.drawable.comic27);
                tattoo.add(R.drawable.comic28);
                tattoo.add(R.drawable.comic29);
                tattoo.add(R.drawable.comic30);
                tattoo.add(R.drawable.comic31);
                tattoo.add(R.drawable.comic32);
                tattoo.add(R.drawable.comic33);
                tattoo.add(R.drawable.comic34);
                tattoo.add(R.drawable.comic35);
                tattoo.add(R.drawable.comic36);
                tattoo.add(R.drawable.comic37);
                tattoo.add(R.drawable.comic38);
                tattoo.add(R.drawable.comic39);
                tattoo.add(R.drawable.comic40);
                tattoo.add(R.drawable.comic41);
                tattoo.add(R.drawable.comic42);
                tattoo.add(R.drawable.comic43);
                tattoo.add(R.drawable.comic44);
                tattoo.add(R.drawable.comic45);
                tattoo.add(R.drawable.comic46);
                tattoo.add(R.drawable.comic47);
                tattoo.add(R.drawable.comic48);
                tattooAdapter = new StickerGridAdapter(this,tattoo);
                break;
            default:
                // Unhandled IDs leave the grid and its listener as they are.
                return;
        }
        // Swapping the adapter redraws the grid from the new list; the listener is rebound after
        // it so taps resolve against the list just set.
        tattooGrid.setAdapter(tattooAdapter);
        bindGridClickListener();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadBannerAd and the findViewById calls, since both look
        // up views in it.
        setContentView(R.layout.mosaic_add_sticker_activity);
        loadBannerAd();
        // setStatusBarColor exists only from API 21, hence the version check; older devices keep
        // the theme's bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw system bar backgrounds so the status bar color takes effect
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar));
        }
        // Each button registers this activity as its click listener.
        btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        btntatto = (LinearLayout) findViewById(R.id.btntatto);
        btntatto.setOnClickListener(this);
        goggle = (LinearLayout) findViewById(R.id.goggle);
        goggle.setOnClickListener(this);
        mustache = (LinearLayout) findViewById(R.id.mustache);
        mustache.setOnClickListener(this);
        punjabi = (LinearLayout) findViewById(R.id.punjabi);
        punjabi.setOnClickListener(this);
        beard = (LinearLayout) findViewById(R.id.beard);
        beard.setOnClickListener(this);
        tattooGrid = (GridView) findViewById(R.id.tattooGrid);
        // Opens on the default sticker set; loadStickers must run before the adapter is built,
        // because the adapter takes tattoo.
        loadStickers();
        tattooAdapter = new StickerGridAdapter(this,tattoo);
        tattooGrid.setAdapter(tattooAdapter);
        bindGridClickListener();
    }

    /**
     * Replaces tattoo with a new list of the 80 default drawables sticker1 to sticker80, so
     * position p maps to sticker(p + 1), for example position 0 to sticker1. It does not touch the
     * adapter; both callers build one right after.
     */
    public final void loadStickers() {
        tattoo = new ArrayList<>();
        tattoo.add(R.drawable.sticker1);
        tattoo.add(R.drawable.sticker2);
        tattoo.add(R.drawable.sticker3);
        tattoo.add(R.drawable.sticker4);
        tattoo.add(R.drawable.sticker5);
        tattoo.add(R.drawable.sticker6);
        tattoo.add(R.drawable.sticker7);
        tattoo.add(R.drawable.sticker8);
        tattoo.add(R.drawable.sticker9);
        tattoo.add(R.drawable.sticker10);
        tattoo.add(R.drawable.sticker11);
        tattoo.add(R.drawable.sticker12);
        tattoo.add(R.drawable.sticker13);
        tattoo.add(R.drawable.sticker14);
        tattoo.add(R.drawable.sticker15);
        tattoo.add(R.drawable.sticker16);
        tattoo.add(R.drawable.sticker17);
        tattoo.add(R.drawable.sticker18);
        tattoo.add(R.drawable.sticker19);
        tattoo.add(R.drawable.sticker20);
        tattoo.add(R.drawable.sticker21);
        tattoo.add(R.drawable.sticker22);
        tattoo.add(R.drawable.sticker23);
        tattoo.add(R.drawable.sticker24);
        tattoo.add(R.drawable.sticker25);
        tattoo.add(R.drawable.sticker26);
        tattoo.add(R.drawable.sticker27);
        tattoo.add(R.drawable.sticker28);
        tattoo.add(R.drawable.sticker29);
        tattoo.add(R.drawable.sticker30);
        tattoo.add(R.drawable.sticker31);
        tattoo.add(R.drawable.sticker32);
        tattoo.add(R.drawable.sticker33);
        tattoo.add(R.drawable.sticker34);
        tattoo.add(R.drawable.sticker35);
        tattoo.add(R.drawable.sticker36);
        tattoo.add(R.drawable.sticker37);
        tattoo.add(R.drawable.sticker38);
        tattoo.add(R.drawable.sticker39);
        tattoo.add(R.drawable.sticker40);
        tattoo.add(R.drawable.sticker41);
        tattoo.add(R.drawable.sticker42);
        tattoo.add(R.drawable.sticker43);
        tattoo.add(R.drawable.sticker44);
        tattoo.add(R.drawable.sticker45);
        tattoo.add(R.drawable.sticker46);
        tattoo.add(R.drawable.sticker47);
        tattoo.add(R.drawable.sticker48);
        tattoo.add(R.drawable.sticker49);
        tattoo.add(R.drawable.sticker50);
        tattoo.add(R.drawable.sticker51);
        tattoo.add(R.drawable.sticker52);
        tattoo.add(R.drawable.sticker53);
        tattoo.add(R.drawable.sticker54);
        tattoo.add(R.drawable.sticker55);
        tattoo.add(R.drawable.sticker56);
        tattoo.add(R.drawable.sticker57);
        tattoo.add(R.drawable.sticker58);
        tattoo.add(R.drawable.sticker59);
        tattoo.add(R.drawable.sticker60);
        tattoo.add(R.drawable.sticker61);
        tattoo.add(R.drawable.sticker62);
        tattoo.add(R.drawable.sticker63);
        tattoo.add(R.drawable.sticker64);
        tattoo.add(R.drawable.sticker65);
        tattoo.add(R.drawable.sticker66);
        tattoo.add(R.drawable.sticker67);
        tattoo.add(R.drawable.sticker68);
        tattoo.add(R.drawable.sticker69);
        tattoo.add(R.drawable.sticker70);
        tattoo.add(R.drawable.sticker71);
        tattoo.add(R.drawable.sticker72);
        tattoo.add(R.drawable.sticker73);
        tattoo.add(R.drawable.sticker74);
        tattoo.add(R.drawable.sticker75);
        tattoo.add(R.drawable.sticker76);
        tattoo.add(R.drawable.sticker77);
        tattoo.add(R.drawable.sticker78);
        tattoo.add(R.drawable.sticker79);
        tattoo.add(R.drawable.sticker80);
    }

    /**
     * Sets a new StickerClickListener on the grid, replacing any earlier one; onCreate and onClick
     * both call it after setting the adapter.
     */
    public final void bindGridClickListener() {
        tattooGrid.setOnItemClickListener(new StickerClickListener());
    }

    /**
     * Inner, non-static class so it can reach the activity's tattoo list, setResult and finish.
     */
    class StickerClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The position is looked up in the live tattoo list, which matches the adapter built
            // from that same list.
            selectedSticker = getStickers(Mosaic_Sticker_Add_Activity.this).get(position);
            // The caller only learns the choice from selectedSticker,
            // since no Intent data is attached.
            setResult(RESULT_OK);
            selectionCount++;
            // Finishing right after setResult hands RESULT_OK back to the caller, which then reads
            // selectedSticker.
            finish();
        }
    }

    /**
     * Static accessor returning the activity's tattoo field itself, so it reflects the latest
     * category switch.
     */
    public static ArrayList<Integer> getStickers(Mosaic_Sticker_Add_Activity activity) {
        return activity.tattoo;
    }

    /**
     * Builds a banner 50 high from the placement ID in the string resource fb_banner3, adds it to
     * banner_container3, attaches the listener and starts the load. It needs the content view
     * already set, and it keeps the view in adView for onDestroy.
     */
    public void loadBannerAd() {
        adView = new AdView(this, getString(R.string.fb_banner3), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container3);
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(Mosaic_Sticker_Add_Activity.this, adContainer));
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        // The banner holds its listener, and the listener this activity, until destroyed.
        adView.destroy();
        // adView is set in onCreate through loadBannerAd, so destroying it here relies on onCreate
        // having reached that call.
        super.onDestroy();
    }
}
