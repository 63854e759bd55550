package stark.common.basic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for the maker's media helper (stark.common.basic, not available here): reads a file's
 * duration with ffprobe.
 */
public class MediaUtil {

    /** The duration in milliseconds, 0 when ffprobe cannot read the file. */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start();
            String line;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                line = reader.readLine();
            }
            process.waitFor();
            return Math.round(Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
