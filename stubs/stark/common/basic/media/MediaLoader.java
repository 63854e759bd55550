package stark.common.basic.media;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the maker's media loader (stark.common.basic, not available here): lists the audio
 * files under external storage.
 */
public class MediaLoader {

    private static final String[] AUDIO_SUFFIXES = {".mp3", ".wav", ".aac", ".m4a", ".flac", ".ogg", ".amr"};

    public static List<AudioInfo> loadAudio() {
        List<AudioInfo> list = new ArrayList<>();
        for (File file : FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), MediaLoader::isAudio, true)) {
            list.add(new AudioInfo(file.getPath()));
        }
        return list;
    }

    private static boolean isAudio(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : AUDIO_SUFFIXES) {
            if (file.isFile() && name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static class AudioInfo {
        private final String mPath;

        public AudioInfo(String path) {
            mPath = path;
        }

        public String getPath() {
            return mPath;
        }
    }
}
