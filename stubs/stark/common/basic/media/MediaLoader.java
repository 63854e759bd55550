package stark.common.basic.media;

import android.os.Environment;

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
        collect(Environment.getExternalStorageDirectory(), list);
        return list;
    }

    private static void collect(File dir, List<AudioInfo> list) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, list);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String suffix : AUDIO_SUFFIXES) {
                if (name.endsWith(suffix)) {
                    list.add(new AudioInfo(file.getPath()));
                    break;
                }
            }
        }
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
