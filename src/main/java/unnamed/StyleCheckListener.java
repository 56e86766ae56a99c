/*
 * Turns a check in the gradient radio group into a new shader on the text preview. The checked id
 * picks one of three gradient kinds, and three random opaque colours come from the activity's
 * shared Random. The activity's gradient helper then builds the shader at the preview's current
 * size. The kind, a running count and the shader are written back into the activity before the
 * paint is changed and the view redrawn.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Shader;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Random;

import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.R;
import com.fenmerio.mosaicphotoeditor.mosaicphotoeffects.mosaiceffect.Mosaic_Utils.Mosaic_Add_Text_Activity;

/** Gradient radio group: each check paints the preview text with a new gradient of that kind. */
public class StyleCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Mosaic_Add_Text_Activity activity;

    public StyleCheckListener(Mosaic_Add_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int type;
        if (checkedId == R.id.linear) {
            type = GradientHelper.LINEAR;
        } else if (checkedId == R.id.radial) {
            type = GradientHelper.RADIAL;
        } else if (checkedId == R.id.sweep) {
            type = GradientHelper.SWEEP;
        } else {
            // A cleared group reports an id of -1, which matches none of the three, so nothing is
            // changed.
            return; // cleared
        }
        // The helper is created lazily on the first check and kept in the activity for every later
        // check.
        if (Mosaic_Add_Text_Activity.getGradientHelper(activity) == null) {
            Mosaic_Add_Text_Activity.setGradientHelper(activity, new GradientHelper());
        }
        // three new random opaque colours each time
        Random random = Mosaic_Add_Text_Activity.getRandom(activity);
        int[] colors = new int[3];
        for (int i = 0; i < colors.length; i++) {
            // nextInt(256) gives 0 to 255 for each channel, and Color.rgb sets alpha to 255; for
            // example 10, 20 and 30 give 0xFF0A141E.
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        TextView text = activity.tv_Text;
        // The kind is stored before the shader is built, so the activity's type and shader always
        // describe the same gradient.
        Mosaic_Add_Text_Activity.setShaderType(activity, type);
        // the gradient index counts the gradients applied so far
        Mosaic_Add_Text_Activity.setGradientIndex(activity, Mosaic_Add_Text_Activity.getGradientIndex(activity) + 1);
        Shader shader = Mosaic_Add_Text_Activity.getGradientHelper(activity)
                .create(type, text.getWidth(), text.getHeight(), colors);
        Mosaic_Add_Text_Activity.setShader(activity, shader);
        text.getPaint().setShader(shader);
        // Changing the paint alone does not redraw the view, so invalidate is needed for the new
        // shader to show.
        text.invalidate();
    }
}
