package unnamed;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** A grid over a list, one cell an item; the subclass makes the cell. */
public abstract class GridAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final ArrayList<T> items;

    public GridAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The cell to reuse, or a new square ImageView of sizeDp. */
    protected ImageView imageCell(Object convertView, int sizeDp, ImageView.ScaleType scaleType) {
        if (convertView != null) {
            return (ImageView) convertView;
        }
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(scaleType);
        return imageView;
    }
}
