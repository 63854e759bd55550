/*
 * Checks both choosers. With permission granted, a chosen file is handed to the target screen's
 * static path, and tapping output with nothing chosen is refused with a toast. With the permission
 * flag false, each chooser shows the failure text instead of a list. The entry mode, the
 * permission result and the chosen path all travel through public static fields that each test
 * sets before starting a screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zgjsl.bofangq.R;

import org.junit.Test;

import flc.ast.activity.AudioChangeVoiceActivity;
import flc.ast.activity.ChooseAudioActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoBackPlayActivity;

public class ChooserTest extends MediaCase {

    @Test
    public void theChosenVideoGoesToTheScreenOfTheModeAndNothingChosenIsRefused() {
        String path = video("pick.mp4", 1, "64x48");
        // Mode 2 is the reverse-play tool, so the chosen video goes to VideoBackPlayActivity.
        ChooseVideoActivity.sEnterType = 2;
        ChooseVideoActivity.sHasPermission = true;
        ChooseVideoActivity chooser = start(ChooseVideoActivity.class);
        RecyclerView list = chooser.findViewById(R.id.rvList);
        // The list fills after the screen starts, so the test waits until the one generated video
        // is listed.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(chooser.findViewById(R.id.tvOutPut));
        assertEquals(string(R.string.please_choose_video_text), toast());
        clickItem(list, 0, 0);
        click(chooser.findViewById(R.id.tvOutPut));
        assertEquals(VideoBackPlayActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertEquals(path, VideoBackPlayActivity.sVideoPath);
    }

    @Test
    public void withoutPermissionTheChoosersShowTheFailureText() {
        video("hidden.mp4", 1, "64x48");
        // With the flag false, the screen shows the failure text and hides the list even though a
        // video exists.
        ChooseVideoActivity.sHasPermission = false;
        ChooseVideoActivity video = start(ChooseVideoActivity.class);
        waitUntil(() -> ((TextView) video.findViewById(R.id.tvNoData)).length() > 0);
        assertEquals(string(R.string.permission_failure), ((TextView) video.findViewById(R.id.tvNoData)).getText().toString());
        assertEquals(View.GONE, video.findViewById(R.id.rvList).getVisibility());

        audio("hidden.mp3", 1);
        ChooseAudioActivity.sHasPermission = false;
        ChooseAudioActivity audio = start(ChooseAudioActivity.class);
        waitUntil(() -> ((TextView) audio.findViewById(R.id.tvNoData)).length() > 0);
        assertEquals(string(R.string.permission_failure), ((TextView) audio.findViewById(R.id.tvNoData)).getText().toString());
    }

    @Test
    public void theChosenAudioGoesToTheVoiceChangerAndNothingChosenIsRefused() {
        String path = audio("pick.mp3", 1);
        // Type 12 sends the chosen audio to the voice changer, the same value the home page's
        // voice entry sets.
        ChooseAudioActivity.sEnterType = 12;
        ChooseAudioActivity.sHasPermission = true;
        ChooseAudioActivity chooser = start(ChooseAudioActivity.class);
        RecyclerView list = chooser.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(chooser.findViewById(R.id.tvOutPut));
        assertEquals(string(R.string.please_choose_audio_text), toast());
        clickItem(list, 0, 0);
        // The row's selector must show the choice before output is tapped.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelector).isSelected());
        click(chooser.findViewById(R.id.tvOutPut));
        assertEquals(AudioChangeVoiceActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertEquals(path, AudioChangeVoiceActivity.sAudioPath);
    }
}
