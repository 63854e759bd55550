/*
 * Drives the audio tool screens end to end on generated files: clipping with a rename, merging
 * with its move and delete rules, mixing with a preview that is either left or saved, and voice
 * changing. Each test puts its input path in a public static field before starting the screen,
 * then triggers output and waits for the screen to finish. It checks the saved file's length
 * within a tolerance, finding the file through the audio record screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zgjsl.bofangq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import bean.AudioSplitBean;
import flc.ast.activity.AudioChangeVoiceActivity;
import flc.ast.activity.AudioClipsActivity;
import flc.ast.activity.AudioMergeActivity;
import flc.ast.activity.AudioMixActivity;
import flc.ast.activity.AudioPreviewActivity;
import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.ChooseAudioActivity;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.AudioSplitAdapter;
import util.StoragePathUtils;

public class AudioToolsTest extends MediaCase {

    /** The saved file, after the audio record screen has listed it alone under this name. */
    private static String record(String name) {
        String path = listed(AudioRecordActivity.class, R.id.rvAudioList);
        // The suffix check pins both the folder and the output name the screen chose.
        assertTrue(path, path.endsWith("/AudioRecord/" + name));
        return path;
    }

    @Test
    public void theTrackRangeIsCutUnderTheNewNameAndTheFullRangeIsRefused() {
        AudioClipsActivity.sOriAudioPath = audio("tone.mp3", 6);
        AudioClipsActivity activity = start(AudioClipsActivity.class);
        // While the handles still cover the whole track, output is refused with the crop-range
        // toast.
        click(activity.findViewById(R.id.tvOutPut));
        waitUntil(() -> string(R.string.ae_set_crop_range).equals(toast()));

        click(activity.findViewById(R.id.tvName));
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        // An empty name is refused and the dialog must stay open; only a non-empty name closes it.
        click(rename.findViewById(R.id.tvConfirm));
        assertEquals(string(R.string.rename_empty_hint), toast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etName)).setText("cut");
        click(rename.findViewById(R.id.tvConfirm));
        assertFalse(rename.isShowing());

        // Taking drag positions as fractions of the track width on a 6-second source: a drag from
        // the right end starts nearest the end handle and moves it to 3000 ms. A drag from the
        // left edge moves the start handle to one sixth, 1000 ms, so the cut is 3000 - 1000 = 2000
        // ms.
        drag(activity.findViewById(R.id.trackView), 1f, 0.5f);
        drag(activity.findViewById(R.id.trackView), 0f, 1 / 6f);
        click(activity.findViewById(R.id.tvOutPut));
        waitUntil(activity::isFinishing);
        assertTrue(Math.abs(durationMs(record("cut.mp3")) - 2000) < 200);
    }

    /** Taps the add tile, picks the file in the chooser it opens and hands the choice back. */
    private static void addThroughChooser(Activity screen, RecyclerView list, String path) {
        // The add tile is the last item of the list, after the files.
        clickItem(list, list.getAdapter().getItemCount() - 1, R.id.tvAdd);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        ChooseAudioActivity chooser = Robolectric.buildActivity(ChooseAudioActivity.class, request).setup().get();
        RecyclerView choices = chooser.findViewById(R.id.rvList);
        // The chooser fills its list after the screen is built, so the test waits for entries
        // before searching them.
        waitUntil(() -> choices.getAdapter().getItemCount() > 0);
        AudioAdapter adapter = (AudioAdapter) choices.getAdapter();
        int position = 0;
        while (!adapter.getItem(position).getPath().equals(path)) position++;
        clickItem(choices, position, 0);
        click(chooser.findViewById(R.id.tvOutPut));
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result to the screen against the original request. Clearing
        // started activities afterwards keeps a later check from seeing this chooser.
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(screen).clearNextStartedActivities();
        idle();
    }

    @Test
    public void filesAreAddedMovedRemovedAndJoinedIntoTheSumOfTheirLengths() {
        String first = audio("first.mp3", 2);
        String second = audio("second.mp3", 3);
        AudioMergeActivity.sOriAudioPath = first;
        AudioMergeActivity merge = start(AudioMergeActivity.class);
        RecyclerView list = merge.findViewById(R.id.rvAudioList);
        List<AudioSplitBean> items = ((AudioSplitAdapter) list.getAdapter()).items;
        // With one file, moving, output and deleting are each refused with their own toast.
        clickItem(list, 0, R.id.ivVideoSplitChange);
        assertEquals(string(R.string.least_two_video), toast());
        click(merge.findViewById(R.id.tvOutPut));
        assertEquals(string(R.string.least_two_video_text), toast());
        clickItem(list, 0, R.id.ivVideoSplitImage);
        clickItem(list, 0, R.id.ivDelete);
        assertEquals(string(R.string.least_one_data_hint), toast());

        addThroughChooser(merge, list, second);
        assertEquals(second, items.get(1).path);
        // Moving item 0 swaps it with the next, so the order becomes second, first; moving the
        // last item is refused.
        clickItem(list, 0, R.id.ivVideoSplitChange);
        assertEquals(first, items.get(1).path);
        clickItem(list, 1, R.id.ivVideoSplitChange);
        assertEquals(string(R.string.video_last), toast());
        clickItem(list, 1, R.id.ivVideoSplitImage);
        // Deleting needs the confirm step and leaves only second; first is then added back after
        // it.
        clickItem(list, 1, R.id.ivDelete);
        confirm();
        assertEquals(1, items.size());
        addThroughChooser(merge, list, first);

        click(merge.findViewById(R.id.tvOutPut));
        waitUntil(merge::isFinishing);
        // The joined file holds 2 s + 3 s = 5000 ms and is saved under the name first.mp3.
        assertTrue(Math.abs(durationMs(record("first.mp3")) - 5000) < 200);
    }

    @Test
    public void aMixIsPreviewedDeletedWhenLeftAndCopiedWhenSaved() {
        AudioMixActivity.sOriAudioPath = audio("voice.mp3", 2);
        String music = audio("music.mp3", 3);
        AudioMixActivity mix = start(AudioMixActivity.class);
        addThroughChooser(mix, mix.findViewById(R.id.rvAudioList), music);
        // The first pass leaves the preview through back and the second saves, so the record file
        // must be absent after the first pass and present after the second.
        for (boolean save : new boolean[]{false, true}) {
            click(mix.findViewById(R.id.tvOutPut));
            waitUntil(() -> shadowOf(mix).peekNextStartedActivity() != null);
            assertEquals(AudioPreviewActivity.class.getName(), shadowOf(mix).getNextStartedActivity().getComponent().getClassName());
            // The preview is built without an intent, and the test captures its static path before
            // leaving it.
            ActivityController<AudioPreviewActivity> controller = Robolectric.buildActivity(AudioPreviewActivity.class).setup();
            AudioPreviewActivity preview = controller.get();
            String mixed = AudioPreviewActivity.sOriAudioPath;
            assertEquals(string(R.string.audio_preview_text), ((TextView) preview.findViewById(R.id.tvTitle)).getText().toString());
            // Mixing 2 s of voice with 3 s of music gives about 3000 ms, the length of the longer
            // input.
            assertTrue(Math.abs(durationMs(mixed) - 3000) < 200);
            click(preview.findViewById(save ? R.id.tvSave : R.id.ivBack));
            assertTrue(preview.isFinishing());
            controller.destroy();
            assertFalse(new File(mixed).exists());
            assertEquals(save, new File(StoragePathUtils.getRootPath() + "/AudioRecord/voice.mp3").exists());
        }
    }

    @Test
    public void theChangedVoiceKeepsThePlayableLength() {
        AudioChangeVoiceActivity.sAudioPath = audio("speech.mp3", 3);
        AudioChangeVoiceActivity activity = start(AudioChangeVoiceActivity.class);
        ImageView play = activity.findViewById(R.id.ivPlay);
        // The play icon shows icon_zt before the first tap and icon_bf after it.
        assertEquals(R.drawable.icon_zt, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(play);
        assertEquals(R.drawable.icon_bf, shadowOf(play.getDrawable()).getCreatedFromResId());
        RecyclerView voices = activity.findViewById(R.id.rvVoice);
        clickItem(voices, 1, 0);
        // Only the chosen row, index 1, gets the dark fill; row 0 keeps the light one.
        for (int row = 0; row < 2; row++) {
            TextView name = voices.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvName);
            int fill = ((GradientDrawable) name.getBackground()).getColor().getDefaultColor();
            assertEquals(Color.parseColor(row == 1 ? "#121212" : "#EFF5F8"), fill);
        }
        click(activity.findViewById(R.id.tvOutPut));
        waitUntil(activity::isFinishing);
        // The output name joins the source name with voice1, and the file must still hold an audio
        // stream of about 3000 ms.
        String out = record("speech_voice1.mp3");
        assertEquals("audio", probe(out, "stream=codec_type"));
        assertTrue(Math.abs(durationMs(out) - 3000) < 300);
    }
}
