package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/** Decodes an image file scaled down to the size of the view that shows it. */
public class ImageLoader {
    private static ImageLoader instance;
    private final int screenSize;

    private ImageLoader(Context context) {
        screenSize = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public Request load(File file) {
        return new Request(file, screenSize);
    }

    /** One file on its way to a view. */
    public static class Request {
        private final File file;
        private final int screenSize;

        Request(File file, int screenSize) {
            this.file = file;
            this.screenSize = screenSize;
        }

        /**
         * Shows the file in the view; a missing or unreadable file shows nothing. A view not laid
         * out yet is sized by its fixed layout size, such as a grid cell's, else by the screen.
         */
        public void into(ImageView view) {
            int side = Math.max(view.getWidth(), view.getHeight());
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (side <= 0 && params != null) {
                side = Math.max(params.width, params.height);
            }
            Bitmap bitmap = file == null ? null : decode(file, side > 0 ? side : screenSize);
            view.setImageBitmap(bitmap);
        }
    }

    /** Decodes the file with the largest power-of-two reduction that keeps maxSide pixels. */
    public static Bitmap decode(File file, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
