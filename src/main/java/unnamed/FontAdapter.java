/*
 * Backs the font grid from a list of Typefaces, with each cell showing the same sample word in one
 * font so fonts can be compared.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Font grid: one cell per font, a sample text drawn in that font. */
public class FontAdapter extends GridAdapter<Typeface> {

    public FontAdapter(Context context, ArrayList<Typeface> fonts) {
        super(context, fonts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView, and every property is set again below, so a reused cell
        // keeps no earlier font.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setText("Abc");
        cell.setTextSize(22);
        cell.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        cell.setPadding(8, 16, 8, 16);
        cell.setTypeface(items.get(position));
        return cell;
    }
}
