package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The one root under which the AudioRecord, VideoRecord and FormatRecord folders live.
 */
public class StoragePathUtils {

    public static String getRootPath() {
        return PathUtils.getExternalAppFilesPath();
    }
}
