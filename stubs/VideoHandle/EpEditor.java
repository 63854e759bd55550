package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.MediaUtil;

/**
 * Stand-in for the editing library (VideoHandle, not available here): each call builds an ffmpeg
 * command and runs the machine's ffmpeg in the calling thread. onSuccess only when ffmpeg exits 0
 * and the output exists, else onFailure.
 */
public class EpEditor {

    /** Joins the inputs, each clipped and filtered as set, in list order. */
    public static void audioConcat(List<EpMedia> medias, String outPath, OnEditorListener listener) {
        long duration = 0;
        for (EpMedia media : medias) {
            duration += length(media);
        }
        combine(medias, "concat=n=" + medias.size() + ":v=0:a=1", duration, outPath, listener);
    }

    /** Plays the inputs over each other for as long as the longest one. */
    public static void audioMix(List<EpAudio> audios, String outPath, OnEditorListener listener) {
        long duration = 0;
        for (EpMedia media : audios) {
            duration = Math.max(duration, length(media));
        }
        combine(audios, "amix=inputs=" + audios.size() + ":duration=longest", duration, outPath, listener);
    }

    /** The sound of inPath in the format that outPath's extension names. */
    public static void audioFormatConvert(String inPath, String outPath, OnEditorListener listener) {
        execCmd(Arrays.asList("-i", inPath, "-vn", outPath), MediaUtil.getDuration(inPath), listener);
    }

    /** Runs ffmpeg with these arguments, the output last; duration (ms) scales the progress. */
    public static void execCmd(List<String> args, long duration, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-progress", "pipe:1", "-nostats"));
        cmd.addAll(args);
        File out = new File(args.get(args.size() - 1));
        boolean ok;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time_us=") && duration > 0) {
                        try {
                            long done = Long.parseLong(line.substring(12)) / 1000;
                            listener.onProgress(Math.min(1f, Math.max(0f, done / (float) duration)));
                        } catch (NumberFormatException ignored) {
                            // "N/A" before the first frame
                        }
                    }
                }
            }
            ok = process.waitFor() == 0 && out.isFile();
        } catch (Exception e) {
            ok = false;
        }
        if (ok) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /** The inputs, each clipped and filtered as set, brought together by the filter. */
    private static void combine(List<? extends EpMedia> medias, String filter, long duration, String outPath,
                                OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < medias.size(); i++) {
            EpMedia media = medias.get(i);
            if (media.clipStart >= 0) {
                cmd.addAll(Arrays.asList("-ss", String.valueOf(media.clipStart), "-t", String.valueOf(media.clipLength)));
            }
            cmd.addAll(Arrays.asList("-i", media.path));
            graph.append('[').append(i).append(":a]").append(media.filter == null ? "anull" : media.filter)
                    .append("[a").append(i).append("];");
            labels.append("[a").append(i).append(']');
        }
        graph.append(labels).append(filter).append("[out]");
        cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[out]", outPath));
        execCmd(cmd, duration, listener);
    }

    private static long length(EpMedia media) {
        return media.clipStart >= 0 ? Math.round(media.clipLength * 1000) : MediaUtil.getDuration(media.path);
    }
}
