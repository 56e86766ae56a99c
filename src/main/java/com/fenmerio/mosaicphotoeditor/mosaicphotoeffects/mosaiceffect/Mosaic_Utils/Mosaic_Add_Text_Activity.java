/*
 * An activity where the user types or dictates a line of text, styles it in a preview, and gets
 * back an image of that text cropped to its drawn pixels. One onClick handler switches on the view
 * id. Each tool button opens its own bottom panel and hides the other three, so only one panel
 * shows at a time. The tool buttons also share one click counter that decides when an interstitial
 * ad is shown. Speech, style radio buttons, font grid and size seek bar are handled by listener
 * objects built with this activity. Static get and set methods expose its fields to any code
 * holding an instance. The finish button draws the preview frame into a bitmap, trims the
 * transparent margins and stores the result in the static textBitmap before finishing with
 * RESULT_OK.
 */
package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.flask.colorpicker.ColorPickerView;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.util.ArrayList;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import unnamed.BannerAdListener;
import unnamed.ColorCancelListener;
import unnamed.ColorChangeListener;
import unnamed.ColorOkListener;
import unnamed.ColorPickerBuilder;
import unnamed.FontAdapter;
import unnamed.FontItemClickListener;
import unnamed.GradientHelper;
import unnamed.SizeChangeListener;
import unnamed.SpeechClickListener;
import unnamed.StyleCheckListener;
import unnamed.TextInterstitialAdListener;

/**
 * Serves as the click listener for every button that onCreate wires with setOnClickListener(this).
 * Other input goes to the separate listener objects created in onCreate.
 */
public class Mosaic_Add_Text_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Text entry panel. The enter-text button shows it, the done button slides it away, and every
     * other panel button, back and finish hide it.
     */
    public CardView CV_text;
    /**
     * Starting colour for the colour picker. The constructor sets it to -1, which as an ARGB int
     * is 0xFFFFFFFF.
     */
    public int colorVal;
    public Context context;
    public EditText editText;
    public ImageView fback;
    public FrameLayout frame;
    /**
     * The class body never reads this directly; only the static getGradientHelper and
     * setGradientHelper touch it.
     */
    public GradientHelper gradientHelper;
    public GridView grid_font;
    public LinearLayout gradient;
    /**
     * Created and asked to load in onCreate. showInterstitial shows it only once it reports
     * loaded, and onDestroy destroys it.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public Button iv_DoneSize;
    public Button iv_DoneGradiont;
    public ImageView iv_Enter_text;
    public ImageView iv_color;
    public Button iv_done;
    public ImageView iv_gradiont;
    public ImageView iv_size;
    public ImageView iv_style;
    /**
     * Reached only through getGradientIndex and setGradientIndex; nothing in this class reads it
     * otherwise.
     */
    public int gradientIndex;
    public ArrayList<Typeface> fonts;
    public RadioGroup radioGroup;
    public ImageView ok;
    public Random random;
    public DiscreteSeekBar seekBar;
    /**
     * Like shader below, this is read and written only through the static accessors.
     */
    public int shaderType;
    public Shader shader;
    public TextView speech;
    /**
     * Starting text size. onCreate uses it as the seek bar's first progress value, after attaching
     * the size listener.
     */
    public int textSize;
    /**
     * The confirmed text. The done button sets it from editText, and a speech result sets it in
     * onActivityResult. getText hands it out.
     */
    public String text;
    public LinearLayout Ll_SizeSeek;
    public TextView tv_Text;

    /**
     * Sets field defaults before onCreate runs: colour -1, text size 25, a fresh Random, and a
     * click counter at zero.
     */
    public Mosaic_Add_Text_Activity() {
        this.colorVal = -1;
        this.random = new Random();
        this.textSize = 25;
        this.clickCount = 0;
    }

    /**
     * Static, so the cropped image stays reachable after finish() ends this activity. Each
     * successful finish replaces the previous bitmap.
     */
    public static Bitmap textBitmap;
    /**
     * One counter shared by the gradient, size, style, colour and enter-text buttons. For example,
     * clicking gradient, size and then colour takes it to 3, which shows the interstitial and
     * resets it to 0.
     */
    public int clickCount;

    /**
     * Asks for a new interstitial only when none is loaded yet, so an ad that is already loaded is
     * not fetched again.
     */
    public static void reloadInterstitial(Mosaic_Add_Text_Activity activity) {
        if (activity.interstitialAd != null && !activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.loadAd();
        }
    }

    @Override
    public void onClick(View v) {
        // Every case ends with return, so exactly one action runs per click. Ids that match no
        // case fall through to the empty default and do nothing.
        switch (v.getId()){
            case R.id.iv_gradiont:
                // The counter goes up before the empty-text check. Clicks that only produce the
                // toast still count toward the ad.
                this.clickCount++;
                if (this.clickCount == 3) {
                    showInterstitial();
                    this.clickCount = 0;
                }
                // Gradient, size, style and color all need preview text, so they do nothing but
                // toast until text has been entered.
                if (tv_Text.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Please Insert Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, "Mutiple Click to Apply Different Gradient Text", Toast.LENGTH_LONG).show();
                // The gradient panel slides up, and the size, text and font panels are hidden so
                // they cannot overlap it.
                this.gradient.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                this.gradient.setVisibility(View.VISIBLE);
                this.Ll_SizeSeek.setVisibility(View.INVISIBLE);
                this.CV_text.setVisibility(View.INVISIBLE);
                this.grid_font.setVisibility(View.INVISIBLE);
                return;
            case R.id.iv_DoneGradiont:
                // Closes only the gradient panel. It leaves the preview text and the click counter
                // as they are.
                this.gradient.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                this.gradient.setVisibility(View.INVISIBLE);
                return;
            case R.id.iv_size:
                // Same pattern as the gradient button: count the click, require preview text, then
                // show only the size panel.
                this.clickCount++;
                if (this.clickCount == 3) {
                    showInterstitial();
                    this.clickCount = 0;
                }
                if (tv_Text.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Please Insert Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.Ll_SizeSeek.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                this.Ll_SizeSeek.setVisibility(View.VISIBLE);
                this.CV_text.setVisibility(View.INVISIBLE);
                this.grid_font.setVisibility(View.INVISIBLE);
                this.gradient.setVisibility(View.INVISIBLE);
                return;
            case R.id.iv_style:
                // Same pattern again, opening the font grid instead.
                this.clickCount++;
                if (this.clickCount == 3) {
                    showInterstitial();
                    this.clickCount = 0;
                }
                if (tv_Text.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Please Insert Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.grid_font.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                this.grid_font.setVisibility(View.VISIBLE);
                this.Ll_SizeSeek.setVisibility(View.INVISIBLE);
                this.CV_text.setVisibility(View.INVISIBLE);
                this.gradient.setVisibility(View.INVISIBLE);
                return;
            case R.id.iv_Enter_text:
                this.clickCount++;
                // This button uses a threshold of 2 where the others use 3, but on the same shared
                // counter. There is no empty-text check here because this is the button that leads
                // to entering text.
                if (this.clickCount == 2) {
                    showInterstitial();
                    this.clickCount = 0;
                }
                // Opens the entry card and hides the other panels, without touching the current
                // preview text.
                this.CV_text.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                this.CV_text.setVisibility(View.VISIBLE);
                this.Ll_SizeSeek.setVisibility(View.INVISIBLE);
                this.grid_font.setVisibility(View.INVISIBLE);
                this.gradient.setVisibility(View.INVISIBLE);
                return;
            case R.id.iv_color:
                this.clickCount++;
                if (this.clickCount == 3) {
                    showInterstitial();
                    this.clickCount = 0;
                }
                if (tv_Text.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Please Insert Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picker starts at colorVal and uses the flower wheel at density 12. The
                // change, OK and cancel listeners each receive this activity. The hex edit field
                // is turned on and tinted with the primary colour.
                ColorPickerBuilder builder = ColorPickerBuilder.with(this);
                builder.initialColor(this.colorVal);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.density(12);
                builder.colorPickerView.addOnColorChangedListener(new ColorChangeListener(this));
                builder.setPositiveButton("ok", new ColorOkListener(this));
                builder.setNegativeButton("cancel", new ColorCancelListener(this));
                builder.colorEditTextEnabled = true;
                int color = getResources().getColor(R.color.colorPrimary);
                builder.colorPickerView.setColorEditTextColor(color);
                builder.build().show();
                // show() returns at once, so the panels are hidden while the dialog is still open.
                this.Ll_SizeSeek.setVisibility(View.INVISIBLE);
                this.CV_text.setVisibility(View.INVISIBLE);
                this.grid_font.setVisibility(View.INVISIBLE);
                this.gradient.setVisibility(View.INVISIBLE);
                return;
            case R.id.iv_DoneSize:
                // Closing the size panel also hides the gradient panel, even if it was not open.
                this.Ll_SizeSeek.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                this.Ll_SizeSeek.setVisibility(View.INVISIBLE);
                this.gradient.setVisibility(View.INVISIBLE);
                return;
            case R.id.iv_done:
                // An empty field sets an error on editText and leaves the card open. Text made
                // only of spaces passes here, but the finish button rejects it later because it
                // trims.
                if (this.editText.getText().toString().isEmpty()) {
                    this.editText.setError("Please Enter Text");
                    return;
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow
                        (this.iv_done.getWindowToken(), 0);
                this.CV_text.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                // The text is read before clear(). Reversing the order would store and show an
                // empty string.
                text = this.editText.getText().toString();
                this.tv_Text.setText(this.editText.getText().toString());
                this.editText.getText().clear();
                this.CV_text.setVisibility(View.INVISIBLE);
                return;
            case R.id.fback:
                // Back hides every panel and finishes without setResult, so the caller gets the
                // default RESULT_CANCELED and textBitmap is left unchanged.
                this.Ll_SizeSeek.setVisibility(View.INVISIBLE);
                this.CV_text.setVisibility(View.INVISIBLE);
                this.grid_font.setVisibility(View.INVISIBLE);
                this.gradient.setVisibility(View.INVISIBLE);
                finish();
                return;
            case R.id.final_done:
                // The interstitial is tried before the text check, so it can show even when the
                // finish is then rejected.
                showInterstitial();
                // Text of spaces alone leaves no ink to crop, so it counts as no text.
                if (tv_Text.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please Insert Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The panels are hidden before the capture so that none of them is drawn into the
                // cached frame.
                this.Ll_SizeSeek.setVisibility(View.INVISIBLE);
                this.CV_text.setVisibility(View.INVISIBLE);
                this.grid_font.setVisibility(View.INVISIBLE);
                this.gradient.setVisibility(View.INVISIBLE);
                // The frame's drawing cache is turned on only for this capture. createBitmap takes
                // a bitmap from it, and the cache is turned off again right after.
                this.frame.setDrawingCacheEnabled(true);
                Bitmap textImage = Bitmap.createBitmap(this.frame.getDrawingCache());
                // Bitmap.setConfig exists only from KitKat on, so older devices keep the cache
                // bitmap's own config.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    textImage.setConfig(Bitmap.Config.ARGB_8888);
                }
                this.frame.setDrawingCacheEnabled(false);
                // The scan below keeps the minimum distance from each edge to any pixel whose ARGB
                // value is non-zero.
                int height = textImage.getHeight();
                int width = textImage.getWidth();
                // distances from each edge to the nearest non-transparent pixel
                int top = height;
                int bottom = top;
                int left = width;
                int right = left;
                // Columns run in the outer loop and rows in the inner one, with one getPixel call
                // per pixel. right and bottom count from the far edge as width - 1 - x and height
                // - 1 - y. For example, height 50 with ink in rows 5 through 44 gives top 5,
                // bottom 5 and a crop height of 40.
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        if (textImage.getPixel(x, y) != 0) {
                            if (x < left) {
                                left = x;
                            }
                            if (width - 1 - x < right) {
                                right = width - 1 - x;
                            }
                            if (y < top) {
                                top = y;
                            }
                            if (height - 1 - y < bottom) {
                                bottom = height - 1 - y;
                            }
                        }
                    }
                }
                // The crop size is width - left - right by height - top - bottom. For example,
                // width 100 with ink in columns 10 through 89 gives left 10, right 10 and a crop
                // width of 80. If no pixel is non-zero, left and right both stay at width, the
                // width becomes negative and Bitmap.createBitmap throws.
                textBitmap =
                        Bitmap.createBitmap(textImage, left, top, (width - left) - right,
                                (height - top) - bottom);
                // The cropped image goes back through the static textBitmap field; setResult only
                // passes RESULT_OK and no Intent data.
                setResult(RESULT_OK);
                finish();
                return;
            default:
        }
    }
    /**
     * Order matters here. setContentView must come first, because loadBannerAd and every
     * findViewById need the layout. Listeners are attached only after their views are found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosiac_add_text_activity);
        loadBannerAd();
        // interstitial ad
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb4));
        this.interstitialAd.setAdListener(new TextInterstitialAdListener(this));
        if (this.interstitialAd != null && !this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.loadAd();
        }
        // Status bar colouring runs only on Lollipop and later, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set because setStatusBarColor
            // only takes effect while the window draws the system bar backgrounds itself.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar));
        }
        // Each view is looked up and, where it is handled by onClick, registered right away.
        // speech and radioGroup are only looked up here; they get their own listener objects near
        // the end of onCreate.
        this.editText = (EditText) findViewById(R.id.ET_text);
        this.iv_done = (Button) findViewById(R.id.iv_done);
        this.iv_done.setOnClickListener(this);
        this.iv_Enter_text = (ImageView) findViewById(R.id.iv_Enter_text);
        this.iv_Enter_text.setOnClickListener(this);
        this.iv_size = (ImageView) findViewById(R.id.iv_size);
        this.iv_size.setOnClickListener(this);
        tv_Text = (TextView) findViewById(R.id.TV_Text);
        this.CV_text = (CardView) findViewById(R.id.CV_TEXT);
        this.iv_color = (ImageView) findViewById(R.id.iv_color);
        this.iv_color.setOnClickListener(this);
        this.iv_DoneSize = (Button) findViewById(R.id.iv_DoneSize);
        this.iv_DoneSize.setOnClickListener(this);
        this.Ll_SizeSeek = (LinearLayout) findViewById(R.id.llSizeSeek);
        this.seekBar = (DiscreteSeekBar) findViewById(R.id.sizeseekBar);
        this.grid_font = (GridView) findViewById(R.id.grid_font);
        this.iv_style = (ImageView) findViewById(R.id.iv_style);
        this.iv_style.setOnClickListener(this);
        this.fback = (ImageView) findViewById(R.id.fback);
        this.fback.setOnClickListener(this);
        // The finish button is stored as ok, but onClick identifies it by the id final_done.
        this.ok = (ImageView) findViewById(R.id.final_done);
        this.ok.setOnClickListener(this);
        this.frame = (FrameLayout) findViewById(R.id.FLText);
        this.iv_gradiont = (ImageView) findViewById(R.id.iv_gradiont);
        this.iv_gradiont.setOnClickListener(this);
        this.speech = (TextView) findViewById(R.id.btn);
        this.radioGroup = (RadioGroup) findViewById(R.id.rg);
        this.iv_DoneGradiont = (Button) findViewById(R.id.iv_DoneGradiont);
        this.iv_DoneGradiont.setOnClickListener(this);
        this.gradient = (LinearLayout) findViewById(R.id.gradient);
        // Thirty typefaces are loaded from the font asset folder in a fixed order. Their position
        // in the list is the position FontAdapter receives. If an asset is missing,
        // createFromAsset throws and onCreate fails.
        this.fonts = new ArrayList<Typeface>();
        Typeface createFromAsset = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f2.otf");
        Typeface createFromAsset2 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f3.ttf");
        Typeface createFromAsset3 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f4.ttf");
        Typeface createFromAsset4 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f5.ttf");
        Typeface createFromAsset5 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f6.ttf");
        Typeface createFromAsset6 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f7.ttf");
        Typeface createFromAsset7 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f8.ttf");
        Typeface createFromAsset8 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f9.ttf");
        Typeface createFromAsset9 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f10.ttf");
        Typeface createFromAsset10 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f11.ttf");
        Typeface createFromAsset11 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f16.ttf");
        Typeface createFromAsset12 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f17.ttf");
        Typeface createFromAsset13 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f18.ttf");
        Typeface createFromAsset14 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f19.ttf");
        Typeface createFromAsset15 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f20.TTF");
        Typeface fontAssets = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f22.ttf");
        Typeface fontAssets4 = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/f23.otf");
        Typeface fontAssets5 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f24.ttf");
        Typeface fontAssets6 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f25.ttf");
        Typeface fontAssets7 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f26.ttf");
        Typeface fontAssets8 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f27.TTF");
        Typeface fontAssets9 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f28.TTF");
        Typeface fontAssets10 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f30.ttf");
        Typeface fontAssets11 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f31.otf");
        Typeface fontAssets12 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f32.ttf");
        Typeface fontAssets13 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f33.ttf");
        Typeface fontAssets14 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f34.otf");
        Typeface fontAssets15 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f35.ttf");
        Typeface fontAssets16 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f36.ttf");
        Typeface fontAssets17 =
                Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f37.ttf");
        // The add order repeats the load order, so list index 0 is f2 and the last entry is f37.
        this.fonts.add(createFromAsset);
        this.fonts.add(createFromAsset2);
        this.fonts.add(createFromAsset3);
        this.fonts.add(createFromAsset4);
        this.fonts.add(createFromAsset5);
        this.fonts.add(createFromAsset6);
        this.fonts.add(createFromAsset7);
        this.fonts.add(createFromAsset8);
        this.fonts.add(createFromAsset9);
        this.fonts.add(createFromAsset10);
        this.fonts.add(createFromAsset11);
        this.fonts.add(createFromAsset12);
        this.fonts.add(createFromAsset13);
        this.fonts.add(createFromAsset14);
        this.fonts.add(createFromAsset15);
        this.fonts.add(fontAssets);
        this.fonts.add(fontAssets4);
        this.fonts.add(fontAssets5);
        this.fonts.add(fontAssets6);
        this.fonts.add(fontAssets7);
        this.fonts.add(fontAssets8);
        this.fonts.add(fontAssets9);
        this.fonts.add(fontAssets10);
        this.fonts.add(fontAssets11);
        this.fonts.add(fontAssets12);
        this.fonts.add(fontAssets13);
        this.fonts.add(fontAssets14);
        this.fonts.add(fontAssets15);
        this.fonts.add(fontAssets16);
        this.fonts.add(fontAssets17);
        // The adapter and the font click listener both get this activity. The grid position
        // therefore lines up with the index in fonts.
        this.grid_font.setAdapter(new FontAdapter(this, this.fonts));
        this.speech.setOnClickListener(new SpeechClickListener(this));
        this.radioGroup.setOnCheckedChangeListener(new StyleCheckListener(this));
        this.grid_font.setOnItemClickListener(new FontItemClickListener(this));
        // The progress listener is attached before setProgress, so the first progress value is set
        // with the listener already in place.
        this.seekBar.setOnProgressChangeListener(new SizeChangeListener(this));
        this.seekBar.setProgress(this.textSize);
    }

    /**
     * The static accessors take the activity as a parameter and reach its public fields directly.
     * Each setter returns the value it has just stored.
     */
    public static int getGradientIndex(Mosaic_Add_Text_Activity activity) {
        return activity.gradientIndex;
    }

    /**
     * Returns its argument, so a call can set the index and pass the new value on in one
     * expression.
     */
    public static int setGradientIndex(Mosaic_Add_Text_Activity activity, int value) {
        activity.gradientIndex = value;
        return value;
    }

    /**
     * Stores the helper and returns it, following the same pattern as the other setters.
     */
    public static GradientHelper setGradientHelper(Mosaic_Add_Text_Activity activity, GradientHelper helper) {
        activity.gradientHelper = helper;
        return helper;
    }

    public static Shader setShader(Mosaic_Add_Text_Activity activity, Shader newShader) {
        activity.shader = newShader;
        return newShader;
    }

    public static int getShaderType(Mosaic_Add_Text_Activity activity) {
        return activity.shaderType;
    }

    public static int setShaderType(Mosaic_Add_Text_Activity activity, int value) {
        activity.shaderType = value;
        return value;
    }

    public static GradientHelper getGradientHelper(Mosaic_Add_Text_Activity activity) {
        return activity.gradientHelper;
    }

    /**
     * Returns the context field. This class never assigns it, so it keeps whatever value other
     * code has stored in it.
     */
    public static Context getContext(Mosaic_Add_Text_Activity activity) {
        return activity.context;
    }

    /**
     * Hands out the Random created in the constructor, so every caller draws from one shared
     * generator.
     */
    public static Random getRandom(Mosaic_Add_Text_Activity activity) {
        return activity.random;
    }

    public static Shader getShader(Mosaic_Add_Text_Activity activity) {
        return activity.shader;
    }

    public static String getText(Mosaic_Add_Text_Activity activity) {
        return activity.text;
    }

    /**
     * Exposes the font grid, the same view that onCreate fills with FontAdapter.
     */
    public static GridView getGrid(Mosaic_Add_Text_Activity activity) {
        return activity.grid_font;
    }

    /**
     * Banner ad load method
     */
    public void loadBannerAd() {
// Instantiate an AdView view
        adView = new AdView(this, getString(R.string.fb_banner4),
                AdSize.BANNER_HEIGHT_50);
        // banner_container4 is looked up in the layout already set. The banner is added to the
        // container before loadAd, and BannerAdListener gets both this activity and the container.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container4);
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(this, adContainer));
        adView.loadAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 41) {
            return;
        }
        // On RESULT_OK the first entry in the recognizer results list is taken
        // as the text. It replaces both the stored text and the preview, without going through
        // editText.
        if (resultCode == RESULT_OK && intent != null) {
            // If the results extra is missing, getStringArrayListExtra returns null and get(0)
            // throws. An empty list throws as well.
            this.text = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            this.tv_Text.setText(this.text);
        }
    }

    /**
     * interstitial ad
     */
    public void showInterstitial() {
        // Does nothing when the ad is absent or not yet loaded, and never requests a load itself.
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    public void onDestroy() {
        // The ads hold their listeners, and the listeners this activity, until destroyed.
        this.adView.destroy();
        this.interstitialAd.destroy();
        super.onDestroy();
    }
}
