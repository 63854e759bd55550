/*
 * Builds ffmpeg argument lists for the app's audio and video jobs and hands each one to EpEditor
 * through run. run queues the job on a single worker thread and posts progress, the output path or
 * a failure text to the caller's AudioExtractCallback on the main thread. Each public method names
 * its output in the work folder after the source file and passes that path as the last argument,
 * which run reads back as the path to report. Jobs submitted together run one after another. The
 * long given to run is the expected output length in milliseconds.
 */
package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zgjsl.bofangq.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import extractor.AudioExtractCallback;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * The app's media jobs on ffmpeg. Each runs on a worker thread, writes into the work folder and
 * reports to its callback on the main thread.
 */
public class FfmpegAudioExtractor {

    /**
     * One thread, so jobs run strictly in submission order and never overlap.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Every callback goes through this, so screens may update their views directly from it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** The sound of the video, named after it. */
    public void extractAudio(String videoPath, AudioFormat format, AudioExtractCallback callback) {
        String out = WorkPathUtil.generateAudioFilePathByName(FileUtils.getFileNameNoExtension(videoPath) + format.getSuffix());
        // "-vn" drops the picture, so only the sound is written, in the container that the
        // output's extension selects.
        run(callback, MediaUtil.getDuration(videoPath), "-i", videoPath, "-vn", out);
    }

    /** The part of the video from startTime to endTime (ms). */
    public void cropVideo(String videoPath, long startTime, long endTime, AudioExtractCallback callback) {
        // "-ss" before "-i" seeks the input, and "-t" takes a length, not an end point. For
        // example, start 1500 and end 4000 give "-ss 1.5" and "-t 2.5", and progress is measured
        // against 2500 ms.
        run(callback, endTime - startTime, "-ss", seconds(startTime), "-i", videoPath, "-t", seconds(endTime - startTime),
                videoOut(videoPath, "_clip", ".mp4"));
    }

    /** The formats that formatVideo makes, in the order of FormatFragment's indices. */
    public List<VideoFormat> getVideoFormats() {
        // The list order matters: a position in this list is the index that the format page uses.
        return Arrays.asList(VideoFormat.MP4, VideoFormat.AVI, VideoFormat.MKV, VideoFormat.GP3, VideoFormat.MOV);
    }

    public void formatVideo(String videoPath, VideoFormat format, AudioExtractCallback callback) {
        String out = videoOut(videoPath, "", format.getSuffix());
        // For 3gp the video is re-encoded as H.264 with AAC sound; the other formats let ffmpeg
        // pick codecs from the extension.
        if (format == VideoFormat.GP3) {
            // ffmpeg's own 3gp codecs take only a few frame sizes
            run(callback, MediaUtil.getDuration(videoPath), "-i", videoPath, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out);
        } else {
            run(callback, MediaUtil.getDuration(videoPath), "-i", videoPath, out);
        }
    }

    /** The videos one after another, each fitted into the first one's frame. */
    public void mergeVideos(List<String> paths, AudioExtractCallback callback) {
        // Every clip is fitted to the first clip's frame. If that frame cannot be read, "0:0"
        // reaches the scale and pad filters.
        String size = videoSize(paths.get(0));
        // The chain scales each clip down inside the frame keeping its aspect, pads it centred,
        // and forces square pixels, 30 fps and yuv420p, so all concat inputs match.
        String fit = "scale=" + size + ":force_original_aspect_ratio=decrease,pad=" + size
                + ":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p";
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        long duration = 0;
        for (int i = 0; i < paths.size(); i++) {
            args.addAll(Arrays.asList("-i", paths.get(i)));
            // For input i this appends "[i:v]…[vi];[i:a]aresample=44100[ai];". Two inputs
            // therefore give the labels v0, a0, v1 and a1.
            graph.append('[').append(i).append(":v]").append(fit).append("[v").append(i).append("];[")
                    .append(i).append(":a]aresample=44100[a").append(i).append("];");
            // Concat needs each clip's video label followed by its audio label, in clip order.
            concat.append("[v").append(i).append("][a").append(i).append(']');
            duration += MediaUtil.getDuration(paths.get(i));
        }
        // With two paths the graph ends "[v0][a0][v1][a1]concat=n=2:v=1:a=1[v][a]", and the two
        // "-map" options pick those outputs.
        graph.append(concat).append("concat=n=").append(paths.size()).append(":v=1:a=1[v][a]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]",
                videoOut(paths.get(0), "_merge", ".mp4")));
        // Progress is measured against the summed length of all clips.
        run(callback, duration, args.toArray(new String[0]));
    }

    /** The video played speed times as fast, picture and sound. */
    public void speedVideo(String videoPath, float speed, AudioExtractCallback callback) {
        // setpts divides the timestamps and atempo changes the sound's tempo by the same factor. A
        // 10000 ms clip at 2x is reported against 5000 ms.
        run(callback, (long) (MediaUtil.getDuration(videoPath) / speed), "-i", videoPath, "-vf", "setpts=PTS/" + speed,
                "-af", "atempo=" + speed, videoOut(videoPath, "_speed", ".mp4"));
    }

    /** The video played backwards, picture and sound. */
    public void reverseVideo(String videoPath, AudioExtractCallback callback) {
        // ffmpeg's reverse and areverse hold the whole clip before writing any output.
        run(callback, MediaUtil.getDuration(videoPath), "-i", videoPath, "-vf", "reverse", "-af", "areverse",
                videoOut(videoPath, "_reverse", ".mp4"));
    }

    /** The video centred on a square canvas of the colour (0xRRGGBB). */
    public void backgroundVideo(String videoPath, int color, AudioExtractCallback callback) {
        // The square's side is max(iw, ih) rounded up to an even number, so 1280x720 gets a
        // 1280x1280 canvas with y=280. The mask drops alpha, so Color.RED (0xFFFF0000) is written
        // as 0xFF0000.
        String pad = String.format("pad=w='ceil(max(iw,ih)/2)*2':h='ceil(max(iw,ih)/2)*2':x=(ow-iw)/2:y=(oh-ih)/2:color=0x%06X,setsar=1",
                color & 0xFFFFFF);
        run(callback, MediaUtil.getDuration(videoPath), "-i", videoPath, "-vf", pad, videoOut(videoPath, "_background", ".mp4"));
    }

    /**
     * The name is the source's base name plus tag and suffix; for example, "trip" with "_clip" and
     * ".mp4" gives "trip_clip.mp4".
     */
    private static String videoOut(String videoPath, String tag, String suffix) {
        return WorkPathUtil.generateVideoFilePathByName(FileUtils.getFileNameNoExtension(videoPath) + tag + suffix);
    }

    private static String seconds(long millis) {
        // Milliseconds become decimal seconds; for example, 2500 becomes "2.5".
        return String.valueOf(millis / 1000f);
    }

    /**
     * "WIDTH:HEIGHT" of the first video stream, even as the encoder needs; "0:0", each clip's own
     * size, when it cannot be read.
     */
    private static String videoSize(String path) {
        // This runs ffprobe as a separate process. Any exception, such as a failed start, a
        // missing line or a parse error, lands in the catch.
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height", "-of", "csv=s=x:p=0", path).start();
            String[] size;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                // With "csv=s=x:p=0", the single line reads like "1920x1080".
                size = reader.readLine().trim().split("x");
            }
            process.waitFor();
            // Each side is rounded down to even; for example, 1281x721 becomes "1280:720".
            return Integer.parseInt(size[0]) / 2 * 2 + ":" + Integer.parseInt(size[1]) / 2 * 2;
        } catch (Exception e) {
            return "0:0";
        }
    }

    private void run(AudioExtractCallback callback, long duration, String... args) {
        // Every caller puts the output path last, so this is the path that onSuccess reports.
        String out = args[args.length - 1];
        mExecutor.execute(() -> EpEditor.execCmd(Arrays.asList(args), duration, new OnEditorListener() {
            @Override
            public void onSuccess() {
                mMainHandler.post(() -> callback.onSuccess(out));
            }

            @Override
            public void onFailure() {
                mMainHandler.post(() -> callback.onFailure(StringUtils.getString(R.string.handle_failure)));
            }

            @Override
            public void onProgress(float progress) {
                // EpEditor reports a fraction, which is turned into a rounded percent; 0.456
                // becomes 46.
                mMainHandler.post(() -> callback.onProgress(Math.round(progress * 100)));
            }
        }));
    }
}
