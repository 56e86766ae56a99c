/*
 * Fills the creations grid from a list of file paths, with each cell a square thumbnail that
 * ImageLoader decodes from the file.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/** The creations grid: each cell a thumbnail of a saved file. */
public class CreationGridAdapter extends GridAdapter<String> {

    public CreationGridAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A 110 dp square cropped to fill; a recycled cell is reused as it is.
        ImageView imageView = imageCell(convertView, 110, ImageView.ScaleType.CENTER_CROP);
        // Decoded on the calling thread; a cell not yet laid out is sized from its fixed layout
        // size.
        ImageLoader.getInstance(context).load(new File(items.get(position))).into(imageView);
        return imageView;
    }
}
