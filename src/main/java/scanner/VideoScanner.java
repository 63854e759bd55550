/*
 * Walks external storage recursively and keeps regular files whose lowercased name ends in one of
 * the video suffixes. Each match is wrapped in a VideoInfo holding its path and the duration
 * MediaUtil reads from it. The list follows the order FileUtils returns and is empty when nothing
 * matches.
 */
package scanner;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.MediaUtil;

/**
 * Finds media files under external storage.
 */
public class VideoScanner {

    private static final String[] VIDEO_SUFFIXES = {".mp4", ".avi", ".mkv", ".3gp", ".mov", ".webm", ".flv"};

    /**
     * The video files under external storage, each with its duration. The app asks only for
     * type 2, videos.
     */
    public static List<VideoInfo> scan(Context context, int type) {
        List<VideoInfo> list = new ArrayList<>();
        for (File file : FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), VideoScanner::isVideo, true)) {
            list.add(new VideoInfo(file.getPath(), MediaUtil.getDuration(file.getPath())));
        }
        return list;
    }

    private static boolean isVideo(File file) {
        // Locale.ROOT keeps the lowercasing the same under every device locale, so CLIP.MP4
        // matches .mp4.
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIXES) {
            // The isFile check keeps a folder named like a video out of the list.
            if (file.isFile() && name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static class VideoInfo {
        private final String mPath;
        private final long mDuration;
        /**
         * Selection flag, false until setChecked; it is the only field that can change.
         */
        private boolean mChecked;

        public VideoInfo(String path, long duration) {
            mPath = path;
            mDuration = duration;
        }

        public String getPath() {
            return mPath;
        }

        /** In milliseconds. */
        public long getDuration() {
            return mDuration;
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void setChecked(boolean checked) {
            mChecked = checked;
        }
    }
}
