/*
 * Supplies the sticker picker's grid cells. The list holds drawable resource ids, and each cell
 * gets its image view from the base adapter's imageCell helper and shows the id at its position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/** The sticker grid: each cell shows the drawable of its id. */
public class StickerGridAdapter extends GridAdapter<Integer> {

    public StickerGridAdapter(Context context, ArrayList<Integer> stickers) {
        super(context, stickers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is passed on so the base helper decides whether a recycled cell is reused;
        // 72 and FIT_CENTER go to it unchanged.
        ImageView imageView = imageCell(convertView, 72, ImageView.ScaleType.FIT_CENTER);
        // The Integer entry is unboxed to an int resource id, so every entry in the list must be
        // non-null.
        imageView.setImageResource(items.get(position));
        return imageView;
    }
}
