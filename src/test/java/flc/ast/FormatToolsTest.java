/*
 * Runs the format tools on generated media and inspects the outputs with ffprobe. Each of the five
 * container indexes writes clip.<suffix> under FormatRecord. The WAV tool refuses a source that is
 * already WAV and converts a video's sound. Audio extraction makes an MP3 as long as the video,
 * which can be exported only after extracting.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zgjsl.bofangq.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.ExtractAudioActivity;
import flc.ast.activity.VideoAviActivity;
import flc.ast.activity.VideoFormatActivity;
import util.StoragePathUtils;

public class FormatToolsTest extends MediaCase {

    @Test
    public void eachFormatIndexGivesItsContainer() {
        String[] suffixes = {"mp4", "avi", "mkv", "3gp", "mov"};
        // ffprobe's format name, or the brand of the ISO files that share one
        String[] kinds = {"isom", "avi", "matroska,webm", "3gp", "qt"};
        VideoFormatActivity.sVideoPath = video("clip.mp4", 1, "160x120");
        for (int index = 0; index < suffixes.length; index++) {
            // The index is set before each new screen starts; index 0 to 4 matches the suffix at
            // the same position.
            VideoFormatActivity.sFormatIndex = index;
            VideoFormatActivity activity = start(VideoFormatActivity.class);
            click(activity.findViewById(R.id.tvOutPut));
            waitUntil(activity::isFinishing);
            String out = StoragePathUtils.getRootPath() + "/FormatRecord/clip." + suffixes[index];
            String probed = probe(out, "format=format_name:format_tags=major_brand");
            assertTrue(probed, probed.contains(kinds[index]));
        }
        // Five distinct output names leave five files in the format record list.
        RecyclerView list = start(ChangeRecordActivity.class).findViewById(R.id.rvFolderList);
        assertEquals(suffixes.length, list.getAdapter().getItemCount());
    }

    @Test
    public void theSoundOfAVideoIsSavedAsWavAndAWavSourceIsLeftAlone() {
        VideoAviActivity.sVideoPath = audio("already.wav", 1);
        VideoAviActivity activity = start(VideoAviActivity.class);
        click(activity.findViewById(R.id.tvStart));
        // A WAV source opens no dialog on start, and its output is refused.
        assertEquals(null, ShadowDialog.getLatestDialog());
        click(activity.findViewById(R.id.tvOutPut));
        assertEquals(string(R.string.please_change_format_out_put), toast());

        VideoAviActivity.sVideoPath = video("talk.mp4", 2, "160x120");
        activity = start(VideoAviActivity.class);
        click(activity.findViewById(R.id.tvStart));
        waitUntil(activity::isFinishing);
        // The converted file is read from the format record screen and must be named after the
        // video.
        String wav = listed(ChangeRecordActivity.class, R.id.rvFolderList);
        assertTrue(wav.endsWith("/FormatRecord/talk.wav"));
        assertEquals("wav", probe(wav, "format=format_name"));
    }

    @Test
    public void theExtractedMp3HasTheVideosLengthAndIsExportedOnlyOnceMade() {
        ExtractAudioActivity.sVideoPath = video("song.mp4", 3, "160x120");
        ExtractAudioActivity activity = start(ExtractAudioActivity.class);
        click(activity.findViewById(R.id.tvOutPut));
        // Output before extracting is refused; after the success toast, output finishes the screen
        // at once.
        assertEquals(string(R.string.please_extract_audio_text), toast());
        click(activity.findViewById(R.id.tvStart));
        waitUntil(() -> string(R.string.extract_success_hint).equals(toast()));
        click(activity.findViewById(R.id.tvOutPut));
        assertTrue(activity.isFinishing());
        String mp3 = listed(AudioRecordActivity.class, R.id.rvAudioList);
        assertTrue(mp3.endsWith("/AudioRecord/song.mp3"));
        assertEquals("mp3", probe(mp3, "format=format_name"));
        // The 3-second video gives an MP3 of 3000 ms, within 200 ms.
        assertTrue(Math.abs(durationMs(mp3) - 3000) < 200);
    }
}
