package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Store links, the creations folder and the list of saved creations that the screens share. */
public class AppConfig {
    public static final String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Apps";
    public static final String app1Url = "https://play.google.com/store/apps/details?id=com.example.photoframes";
    public static final String app2Url = "https://play.google.com/store/apps/details?id=com.example.photocollage";
    public static final String app3Url = "https://play.google.com/store/apps/details?id=com.example.photoblender";
    /** The folder under /mnt/sdcard/ where creations are saved and looked for. */
    public static final String folderName = "Mosaic Photo Effects";
    /** Paths of the saved creations, filled by scanFiles. */
    public static final ArrayList<String> creations = new ArrayList<>();

    /** Adds the path of every image file in dir and its sub-folders; a missing folder adds nothing. */
    public static void scanFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scanFiles(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                creations.add(file.getPath());
            }
        }
    }
}
