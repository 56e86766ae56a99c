package com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ImageLoader;

/**
 * Mosaic editor: builds a photo mosaic from Mosaic_Start_Activity.selectedImagePaths (the first
 * image is the picture, every picked image is a tile), lets stickers and text be dragged on it,
 * and saves the whole frame as a JPEG before opening the share screen.
 */
public class Mosaic_Main_Activity extends AppCompatActivity implements View.OnClickListener {
    /** The last saved file; Mosaic_Share_Activity previews and shares it. */
    public static File saveBitmapImage;

    public static final int REQUEST_STICKER = 31;
    public static final int REQUEST_TEXT = 32;
    /** Number of square cells across the picture. */
    public static final int CELLS_ACROSS = 20;
    /** Images are decoded down to about this many pixels on their longer side. */
    public static final int MAX_SIZE = 400;

    public ImageView back, mosaicImage, btnSticker, btnText, btnSave;
    public FrameLayout frame;
    public Bitmap mosaicBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosiac_main_activity);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        frame = findViewById(R.id.frame);
        mosaicImage = findViewById(R.id.mosaic_image);
        btnSticker = findViewById(R.id.btn_sticker);
        btnSticker.setOnClickListener(this);
        btnText = findViewById(R.id.btn_text);
        btnText.setOnClickListener(this);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);

        // Without a readable first image there is nothing to build, so the screen closes.
        String[] paths = Mosaic_Start_Activity.selectedImagePaths;
        Bitmap picture = paths == null || paths.length == 0 ? null : ImageLoader.decode(new File(paths[0]), MAX_SIZE);
        if (picture == null) {
            Toast.makeText(this, "Can't read the picture", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Unreadable files are skipped as tiles; the picture itself is always one.
        List<Bitmap> tiles = new ArrayList<>();
        tiles.add(picture);
        for (int i = 1; i < paths.length; i++) {
            Bitmap tile = ImageLoader.decode(new File(paths[i]), MAX_SIZE);
            if (tile != null) {
                tiles.add(tile);
            }
        }
        mosaicBitmap = buildMosaic(picture, tiles, CELLS_ACROSS);
        mosaicImage.setImageBitmap(mosaicBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sticker:
                startActivityForResult(new Intent(this, Mosaic_Sticker_Add_Activity.class), REQUEST_STICKER);
                break;
            case R.id.btn_text:
                startActivityForResult(new Intent(this, Mosaic_Add_Text_Activity.class), REQUEST_TEXT);
                break;
            case R.id.btn_save:
                saveImage();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers hand their result over in static fields; a cancelled pick adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_STICKER && Mosaic_Sticker_Add_Activity.selectedSticker != null) {
            ImageView sticker = new ImageView(this);
            sticker.setImageResource(Mosaic_Sticker_Add_Activity.selectedSticker);
            addDraggable(sticker);
        } else if (requestCode == REQUEST_TEXT && Mosaic_Add_Text_Activity.textBitmap != null) {
            ImageView text = new ImageView(this);
            text.setImageBitmap(Mosaic_Add_Text_Activity.textBitmap);
            addDraggable(text);
        }
    }

    /** Puts the view in the middle of the picture, where a finger can drag it around. */
    public void addDraggable(ImageView view) {
        frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnTouchListener(new DragTouchListener());
    }

    /**
     * Draws the frame (mosaic plus stickers and text) into a JPEG named by the time, so names
     * sort oldest to newest, then opens the share screen. A failed write opens nothing.
     */
    public void saveImage() {
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (width == 0 || height == 0) {
            // Not laid out yet: lay the frame out at the mosaic's size so it still draws.
            width = mosaicBitmap.getWidth();
            height = mosaicBitmap.getHeight();
            frame.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            frame.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so empty areas become white instead of black.
        canvas.drawColor(Color.WHITE);
        frame.draw(canvas);

        File dir = new File("/mnt/sdcard/" + AppConfig.folderName + "/");
        File file = new File(dir, "Mosaic_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Can't create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Can't encode " + file);
                }
            }
        } catch (IOException e) {
            file.delete();
            Toast.makeText(this, "Can't save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        saveBitmapImage = file;
        startActivity(new Intent(this, Mosaic_Share_Activity.class));
    }

    /** The average colour (opaque) of the pixels of bitmap inside rect. */
    public static int averageColor(Bitmap bitmap, Rect rect) {
        int w = rect.width(), h = rect.height();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, rect.left, rect.top, w, h);
        long r = 0, g = 0, b = 0;
        for (int p : pixels) {
            r += Color.red(p);
            g += Color.green(p);
            b += Color.blue(p);
        }
        int n = Math.max(1, pixels.length);
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Index of the tile colour nearest to color by squared RGB distance; -1 when there is none. */
    public static int nearestTile(int color, int[] tileColors) {
        int best = -1;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < tileColors.length; i++) {
            long dr = Color.red(color) - Color.red(tileColors[i]);
            long dg = Color.green(color) - Color.green(tileColors[i]);
            long db = Color.blue(color) - Color.blue(tileColors[i]);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /**
     * Cuts the picture into square cells, cellsAcross of them across, and draws each with the
     * tile whose average colour is nearest to the cell's, then fills the cell with the cell's
     * colour at half alpha so the picture shows through. The result has the picture's size.
     */
    public static Bitmap buildMosaic(Bitmap picture, List<Bitmap> tiles, int cellsAcross) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int cell = Math.max(1, (width + cellsAcross - 1) / cellsAcross);
        int[] tileColors = new int[tiles.size()];
        for (int i = 0; i < tileColors.length; i++) {
            Bitmap tile = tiles.get(i);
            tileColors[i] = averageColor(tile, new Rect(0, 0, tile.getWidth(), tile.getHeight()));
        }
        Bitmap mosaic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mosaic);
        Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint tintPaint = new Paint();
        for (int top = 0; top < height; top += cell) {
            for (int left = 0; left < width; left += cell) {
                Rect rect = new Rect(left, top, Math.min(left + cell, width), Math.min(top + cell, height));
                int color = averageColor(picture, rect);
                int index = nearestTile(color, tileColors);
                if (index >= 0) {
                    canvas.drawBitmap(tiles.get(index), null, rect, tilePaint);
                }
                // With no tile at all the cell simply takes its own colour.
                tintPaint.setColor(index >= 0 ? (color & 0x00FFFFFF) | 0x80000000 : color);
                canvas.drawRect(rect, tintPaint);
            }
        }
        return mosaic;
    }

    /** Moves the touched view with the finger. */
    class DragTouchListener implements View.OnTouchListener {
        float offsetX, offsetY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    offsetX = v.getX() - event.getRawX();
                    offsetY = v.getY() - event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    v.setX(event.getRawX() + offsetX);
                    v.setY(event.getRawY() + offsetY);
                    return true;
            }
            return false;
        }
    }
}
