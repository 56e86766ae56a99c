package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/** Makes the gradient shaders for the preview text. */
public class GradientHelper {
    public static final int LINEAR = 0;
    public static final int RADIAL = 1;
    public static final int SWEEP = 2;

    /** A gradient of the given type across a width x height box, in colors. */
    public Shader create(int type, float width, float height, int[] colors) {
        float w = Math.max(1f, width);
        float h = Math.max(1f, height);
        switch (type) {
            case RADIAL:
                return new RadialGradient(w / 2f, h / 2f, Math.max(w, h) / 2f, colors, null,
                        Shader.TileMode.MIRROR);
            case SWEEP:
                return new SweepGradient(w / 2f, h / 2f, colors, null);
            default:
                return new LinearGradient(0f, 0f, w, h, colors, null, Shader.TileMode.MIRROR);
        }
    }
}
