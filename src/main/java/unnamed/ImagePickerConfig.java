package unnamed;

/**
 * Settings for the multi-image picker. The height fields and titleRes hold resource ids, not
 * pixel values.
 */
public class ImagePickerConfig {
    public int cameraHeight;
    public int titleRes;
    public int minCount;
    public int maxCount;
    public int bottomHeight;
    public boolean showCamera;

    public void setCameraHeight(int cameraHeight) {
        this.cameraHeight = cameraHeight;
    }
}
