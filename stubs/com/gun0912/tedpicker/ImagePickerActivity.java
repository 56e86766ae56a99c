// Stand-in for the com.gun0912.tedpicker multi-image picker library (not served here): a small working replacement.
package com.gun0912.tedpicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ImagePickerConfig;

/**
 * Shows the photos under DCIM and Pictures in a grid and returns the chosen ones, in the order
 * chosen, as file Uris under the "image_uris" extra.
 */
public class ImagePickerActivity extends Activity {
    private static final String EXTRA_IMAGE_URIS = "image_uris";
    private static final int REQUEST_CAMERA = 4711;
    private static final int COLUMNS = 3;
    private static final int CHOSEN_COLOR = 0xFF2196F3;
    private static ImagePickerConfig config;

    private final List<File> files = new ArrayList<>();
    private final ArrayList<File> chosen = new ArrayList<>();
    private BaseAdapter adapter;
    private Button doneButton;
    private File pendingPhoto;
    private int tileSize;

    /** Keeps the settings for the next start of this activity. */
    public static void setConfig(ImagePickerConfig imagePickerConfig) {
        config = imagePickerConfig;
    }

    private ImagePickerConfig config() {
        return config != null ? config : new ImagePickerConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePickerConfig cfg = config();
        tileSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

        ArrayList<Uri> given = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_URIS);
        if (given != null) {
            for (Uri uri : given) {
                chosen.add(new File(uri.getPath()));
            }
        }
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (cfg.titleRes != 0) {
            TextView title = new TextView(this);
            title.setText(cfg.titleRes);
            title.setTextSize(20);
            title.setPadding(24, 24, 24, 24);
            root.addView(title);
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new ThumbAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(files.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (cfg.showCamera) {
            Button camera = new Button(this);
            camera.setText("Camera");
            camera.setOnClickListener(v -> openCamera());
            bar.addView(camera, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> done());
        bar.addView(doneButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        int barHeight = cfg.bottomHeight != 0
                ? getResources().getDimensionPixelSize(cfg.bottomHeight)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        setContentView(root);
        updateDone();
    }

    /** Adds every jpg, jpeg or png file under dir, recursively. */
    private void scan(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory()) {
                scan(child);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(child);
            }
        }
    }

    private static int indexOf(List<File> list, File file) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAbsolutePath().equals(file.getAbsolutePath())) {
                return i;
            }
        }
        return -1;
    }

    private boolean isChosen(File file) {
        return indexOf(chosen, file) >= 0;
    }

    private void toggle(File file) {
        int index = indexOf(chosen, file);
        if (index >= 0) {
            chosen.remove(index);
        } else if (!add(file)) {
            return;
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    /** Chooses file unless maxCount is reached (maxCount <= 0 means no limit). */
    private boolean add(File file) {
        int max = config().maxCount;
        if (max > 0 && chosen.size() >= max) {
            Toast.makeText(this, "You can pick at most " + max + " photos", Toast.LENGTH_SHORT).show();
            return false;
        }
        chosen.add(file);
        return true;
    }

    private void updateDone() {
        doneButton.setText(chosen.isEmpty() ? "Done" : "Done (" + chosen.size() + ")");
    }

    private void done() {
        int min = config().minCount;
        if (chosen.size() < min) {
            Toast.makeText(this, "Pick at least " + min + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : chosen) {
            uris.add(Uri.fromFile(file));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGE_URIS, uris));
        finish();
    }

    private void openCamera() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        pendingPhoto = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pendingPhoto));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || pendingPhoto == null) {
            return;
        }
        File photo = pendingPhoto;
        pendingPhoto = null;
        if (indexOf(files, photo) < 0) {
            files.add(0, photo);
        }
        if (!isChosen(photo)) {
            add(photo);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    /** Decodes path scaled down to about the tile size. */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= tileSize && options.outHeight / (sample * 2) >= tileSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private class ThumbAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(ImagePickerActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(tileSize, tileSize));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            File file = files.get(position);
            boolean isChosen = isChosen(file);
            int border = isChosen ? tileSize / 16 : 2;
            view.setPadding(border, border, border, border);
            view.setBackgroundColor(isChosen ? CHOSEN_COLOR : Color.TRANSPARENT);
            view.setAlpha(isChosen ? 0.7f : 1f);

            view.setImageBitmap(decode(file.getAbsolutePath()));
            return view;
        }
    }
}
