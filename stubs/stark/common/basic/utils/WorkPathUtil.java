package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Stand-in for the maker's work-folder helper (stark.common.basic, not available here): paths in
 * work folders under the app's files.
 */
public class WorkPathUtil {

    public static String generateAudioFilePathByName(String name) {
        return generate("audio", name);
    }

    public static String generateVideoFilePathByName(String name) {
        return generate("video", name);
    }

    private static String generate(String kind, String name) {
        File dir = new File(Utils.getApp().getFilesDir(), "work/" + kind);
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
